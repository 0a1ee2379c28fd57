/*
 * Builds a button from an inflated layout holding an image view and a text view, styled from XML
 * attributes read once in the constructor. The attribute drawable is kept in imgRes so the two
 * enable methods can swap in a gray image and later restore it. Both methods write isClick, which
 * onTouchEvent reads to decide whether to tint the image while pressed; the tint is added on down
 * and cleared on up or cancel.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutCommonImageButtonBinding
import com.weldaren.cpfate.lib_common.extend.color

/**
 *
 * 自定义绘制按钮
 * 可设置样式 title：文字 、文字大小、文字颜色、背景图片、文字是否加粗
 */
class CommonImageBtn @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) :
    ConstraintLayout(context, attributeSet) {

    /**
     * Gates only the press tint in onTouchEvent; setAuthBtnClickable changes just this flag, so
     * the view can still receive clicks while the tint stays off.
     */
    private var isClick = true
    private val mBinding =
        LayoutCommonImageButtonBinding.bind(inflate(context, R.layout.layout_common_image_button, this))
    /**
     * Stays null when the attribute is absent, in which case enabling cannot restore an image.
     */
    private var imgRes: Drawable? = null

    init {
        val typedArray =
            context.obtainStyledAttributes(attributeSet, R.styleable.CommonImageBtn)
        // 按钮文字
        val titleText = typedArray.getString(R.styleable.CommonImageBtn_common_image_btn_text)
        mBinding.textView.text = titleText

        // 按钮文字颜色
        val titleColor =
            typedArray.getColor(
                R.styleable.CommonImageBtn_common_image_btn_text_color,
                mBinding.textView.currentTextColor
            )
        // If the attribute is absent the text colour from the layout is kept.
        mBinding.textView.setTextColor(titleColor)

        // 按钮文字大小
        val titleSize =
            typedArray.getDimensionPixelSize(
                R.styleable.CommonImageBtn_common_image_btn_text_size,
                18
            )
        // The fallback 18 is already pixels, since getDimensionPixelSize returns its default
        // unchanged, so without the attribute the text is 18 px rather than 18 sp.
        mBinding.textView.setTextSize(TypedValue.COMPLEX_UNIT_PX, titleSize.toFloat())

        // 按钮背景图片
        imgRes =
            typedArray.getDrawable(R.styleable.CommonImageBtn_common_image_btn_src)
        imgRes?.let { drawable ->
            mBinding.imageView.setImageDrawable(drawable)
        }

        // 按钮是否字体加粗 默认加粗
        val isTextBold =
            typedArray.getBoolean(R.styleable.CommonImageBtn_common_image_btn_text_is_bold, true)
        if (isTextBold) {
            mBinding.textView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
        } else {
            mBinding.textView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
        }
        typedArray.recycle()
    }

    val titleTextView get() = mBinding.textView

    /**
     * Disabling also clears isClickable and shows the light gray image with 666666 text; enabling
     * restores imgRes with white text only when imgRes is non-null, otherwise the gray image and
     * gray text remain.
     */
    fun setBtnClickable(enable: Boolean) {
        isClick = enable
        isClickable = enable
        if (!enable) {
            mBinding.imageView.apply {
                setImageResource(R.mipmap.img_common_btn_light_gray)
                mBinding.textView.color(context, R.color.color_666666)
            }
        } else {
            imgRes?.let {
                mBinding.imageView.setImageDrawable(it)
                mBinding.textView.color(context, R.color.color_ffffff)
            }
        }
    }

    /**
     * 授权按钮可点击状态切换
     */
    fun setAuthBtnClickable(enable: Boolean) {
        // Unlike setBtnClickable, isClickable is left as it is, the darker gray image is used and
        // the text is white in both states.
        isClick = enable
        if (!enable) {
            mBinding.imageView.apply {
                setImageResource(R.mipmap.img_common_btn_gray)
                mBinding.textView.color(context, R.color.color_ffffff)
            }
        } else {
            imgRes?.let {
                mBinding.imageView.setImageDrawable(it)
                mBinding.textView.color(context, R.color.color_ffffff)
            }
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {

        if (isClick) {
            when (event?.action) {
                MotionEvent.ACTION_DOWN -> {
                    // An existing tint mode is kept and ADD is used only when none is set, so the
                    // translucent white tint brightens the image while pressed.
                    mBinding.imageView.imageTintMode = mBinding.imageView.imageTintMode ?: PorterDuff.Mode.ADD
                    mBinding.imageView.imageTintList =
                        ColorStateList.valueOf(ContextCompat.getColor(context, R.color.color_13_ffffff))
                }

                MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                    mBinding.imageView.imageTintList = null
                }
            }
        }
        // The return value always comes from ConstraintLayout's own handling, so isClick has no
        // effect on click dispatch.
        return super.onTouchEvent(event)
    }

}
