/*
 * Draws a filled line mDividerHeight pixels thick under each visible child, inset 20dp from both
 * sides, and reserves room for it through item offsets. With needTopLine set, a full-width line is
 * also drawn along the top edge of the first child. The Context constructor takes its colour from
 * a resource and keeps the default height of 1px.
 */
package com.weldaren.cpfate.lib_common.widget.recycler

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.Rect
import android.view.View
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.weldaren.cpfate.lib_common.R
import me.jessyan.autosize.utils.AutoSizeUtils

class LineDividerDecoration : RecyclerView.ItemDecoration {
    private var mOrientation = 0
    private var mDividerColor = 0
    private var mDividerHeight = 1
    private var mPaint: Paint
    var needTopLine = false
    /**
     * Set only by the Context constructor; onDraw falls back to the RecyclerView's context for the
     * dp conversion.
     */
    private var mContext: Context? = null

    constructor(orientation: Int, height: Int, dividerColor: Int) : super() {
        mOrientation = orientation
        mDividerColor = dividerColor
        mDividerHeight = height
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = mDividerColor
    }

    constructor(context: Context, orientation: Int) : super() {
        mOrientation = orientation
        mDividerColor = ContextCompat.getColor(context, R.color.color_e3e3e3)
        mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
        mPaint.color = mDividerColor
        mContext = context
    }

    override fun onDraw(canvas: Canvas, parent: RecyclerView, state: RecyclerView.State) {
        canvas.save()

        // 计算分隔线位置并绘制
        val childCount = parent.childCount
        // The top line is drawn only when at least two children are on screen.
        if (needTopLine && childCount > 1) {
            val child = parent.getChildAt(0)
            val left = 0
            val top = child.top
            val right = parent.width
            val bottom = top + mDividerHeight
            canvas.drawRect(left.toFloat(), top.toFloat(), right.toFloat(), bottom.toFloat(), mPaint)
        }
        // Each line fills the band from child.bottom to child.bottom plus mDividerHeight, which is
        // the space getItemOffsets reserves below the child in a vertical list.
        for (i in 0 until childCount) {
            val child = parent.getChildAt(i)
            val left = 0 + AutoSizeUtils.dp2px(mContext ?: parent.context, 20f)
            val top = child.bottom
            val right = parent.width - AutoSizeUtils.dp2px(mContext ?: parent.context, 20f)
            val bottom = child.bottom + mDividerHeight
            canvas.drawRect(
                left.toFloat(),
                top.toFloat(),
                right.toFloat(),
                bottom.toFloat(),
                mPaint
            )
        }
        canvas.restore()
    }

    override fun getItemOffsets(
        outRect: Rect,
        view: View,
        parent: RecyclerView,
        state: RecyclerView.State
    ) {
        // A vertical list reserves mDividerHeight below each item; any other orientation value
        // reserves it on the right instead.
        if (mOrientation == LinearLayoutManager.VERTICAL) {
            outRect[0, 0, 0] = mDividerHeight
        } else {
            outRect[0, 0, mDividerHeight] = 0
        }
    }
}
