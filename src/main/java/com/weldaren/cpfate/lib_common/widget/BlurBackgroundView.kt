/*
 * Full-size background image with a tinted mask on top; the image is loaded through Glide either
 * blurred or as is, or set from a resource.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.blankj.utilcode.util.ScreenUtils
import com.bumptech.glide.load.MultiTransformation
import com.bumptech.glide.request.RequestOptions
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.LayoutBlurBackgroundViewBinding
import com.weldaren.cpfate.lib_core.utils.load
import jp.wasabeef.glide.transformations.BlurTransformation
import jp.wasabeef.glide.transformations.CropTransformation

class BlurBackgroundView @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null) : FrameLayout(context, attributeSet) {

    /**
     * Passing this as root without attachToRoot attaches the inflated layout to this FrameLayout.
     */
    private val mBinding: LayoutBlurBackgroundViewBinding = LayoutBlurBackgroundViewBinding.bind(LayoutInflater.from(context).inflate(R.layout.layout_blur_background_view, this))

    fun loadBlurImage(imageUrl: String) {
        // Blurs with radius 25 after downsampling by 4, then crops the result to the screen's
        // width and height.
        mBinding.ivImage.load(imageUrl) {
            apply(RequestOptions.bitmapTransform(MultiTransformation(BlurTransformation(25, 4), CropTransformation(ScreenUtils.getScreenWidth(), ScreenUtils.getScreenHeight()))))
        }
    }

    fun loadImage(imageUrl: String) {
        mBinding.ivImage.load(imageUrl)
    }


    /**
     * The mask is drawn as the background of viewBlurMask, so the resource can be a color or a
     * drawable.
     */
    fun setMaskColor(resId: Int) {
        mBinding.viewBlurMask.setBackgroundResource(resId)
    }

    fun setImageBg(resId: Int) {
        mBinding.ivImage.setImageResource(resId)
    }

}
