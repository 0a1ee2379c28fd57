package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import com.bumptech.glide.Glide
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.LayoutDiscussionAvatarViewBinding
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * A row of round avatars (of the users who liked a dynamic) overlapping by discussion_space, at
 * most discussion_maxCount of them. With discussion_isLastComplete each avatar is drawn over the
 * one before it, otherwise under it.
 */
class DiscussionAvatarView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ViewGroup(context, attrs) {

    private var maxCount: Int
    /** Avatar radius in px. */
    private val radius: Int
    /** How far each avatar overlaps the previous one, in px. */
    private val space: Int
    private val isLastComplete: Boolean
    private val isShowAnimation: Boolean
    private var data: List<DynamicBean.UserLikeBean> = emptyList()

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DiscussionAvatarView)
        maxCount = typedArray.getInt(R.styleable.DiscussionAvatarView_discussion_maxCount, 5)
        radius = typedArray.getDimensionPixelSize(
            R.styleable.DiscussionAvatarView_discussion_radius, AutoSizeUtils.dp2px(context, 10f)
        )
        space = typedArray.getDimensionPixelSize(R.styleable.DiscussionAvatarView_discussion_space, radius / 2)
        isLastComplete = typedArray.getBoolean(R.styleable.DiscussionAvatarView_discussion_isLastComplete, true)
        isShowAnimation = typedArray.getBoolean(R.styleable.DiscussionAvatarView_discussion_isShowAnimation, false)
        typedArray.recycle()
        isChildrenDrawingOrderEnabled = true
    }

    /**
     * Shows the first avatars of [list], up to the max count. [type] is what the dynamic pages
     * pass (1); it does not change the drawing.
     */
    fun setData(list: List<DynamicBean.UserLikeBean>, type: Int = 0) {
        data = list
        showData()
    }

    fun setMaxCount(maxCount: Int) {
        this.maxCount = maxCount
        showData()
    }

    private fun showData() {
        removeAllViews()
        val inflater = LayoutInflater.from(context)
        for (bean in data.take(maxCount)) {
            val avatar = LayoutDiscussionAvatarViewBinding.inflate(inflater, this, false).root
            addView(avatar, LayoutParams(radius * 2, radius * 2))
            Glide.with(avatar).load(bean.userIcon).circleCrop().into(avatar)
            if (isShowAnimation) {
                avatar.alpha = 0f
                avatar.animate().alpha(1f).setDuration(300).start()
            }
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        val size = radius * 2
        val childSpec = MeasureSpec.makeMeasureSpec(size, MeasureSpec.EXACTLY)
        for (i in 0 until childCount) {
            getChildAt(i).measure(childSpec, childSpec)
        }
        val width = if (childCount == 0) 0 else size + (childCount - 1) * (size - space)
        setMeasuredDimension(
            resolveSize(width + paddingLeft + paddingRight, widthMeasureSpec),
            resolveSize(size + paddingTop + paddingBottom, heightMeasureSpec)
        )
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        val size = radius * 2
        for (i in 0 until childCount) {
            val left = paddingLeft + i * (size - space)
            getChildAt(i).layout(left, paddingTop, left + size, paddingTop + size)
        }
    }

    override fun getChildDrawingOrder(childCount: Int, drawingPosition: Int): Int =
        if (isLastComplete) drawingPosition else childCount - 1 - drawingPosition
}
