/*
 * Shows the first cover of a dynamic post as a cell in a staggered grid, sized to that cover's
 * width and height. setData chooses the video or image branch by fileType and hides the whole view
 * when coverPlan is empty. It also toggles the play icon and the image count badge. setImageSize
 * then replaces the image view's layout params with a match-parent width and a computed height.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoStaggeredBinding
import com.weldaren.cpfate.lib_core.utils.load

import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 瀑布流图片和视频布局
 */
class DynamicImageVideoView3 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * Because attachToRoot is true, the inflated layout becomes this view's child and inflate
     * returns this view, so bind finds the children by id inside it.
     */
    private var mBinding = LayoutDynamicImageVideoStaggeredBinding.bind(
        LayoutInflater.from(context).inflate(R.layout.layout_dynamic_image_video_staggered, this, true)
    )

    fun setData(bean: DynamicBean) {
        // Only fileType 2 takes the video branch; any other value is treated as images.
        if (bean.fileType == 2) {
            // 视频
            if (bean.coverPlan.isNotEmpty()) {
                setImageSize(bean.coverPlan[0])
                mBinding.imageView.load(bean.coverPlan[0].path)
                isVisible = true
            } else {
                // With no cover the whole cell is hidden, but the play icon and the count are
                // still updated below.
                isVisible = false
            }
            mBinding.ivPlayerBtn.isVisible = true
            mBinding.tvImageNum.isVisible = false
        } else {
            // 图片
            if (bean.coverPlan.isNotEmpty()) {
                setImageSize(bean.coverPlan[0])
                mBinding.imageView.load(bean.coverPlan[0].path)
                isVisible = true
            } else {
                isVisible = false
            }
            mBinding.ivPlayerBtn.isVisible = false
            // The badge shows only for more than one file, so fileNum 3 gives "+3", while 0 or 1
            // hides it.
            if (bean.fileNum <= 1) {
                mBinding.tvImageNum.isVisible = false
            } else {
                mBinding.tvImageNum.isVisible = true
                mBinding.tvImageNum.text = "+${bean.fileNum}"
            }
        }
    }

    /**
     * 按图片宽高调整瀑布流中图片的高度
     */
    private fun setImageSize(bean: DynamicBean.ImageBean) {
        // Zero or negative dimensions fall back to the same fixed 282dp height used for very tall
        // portrait images.
        if (bean.width <= 0 || bean.height <= 0) {
            // 宽高数据不存在时按固定高度展示
            mBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            mBinding.imageView.layoutParams = FrameLayout.LayoutParams(-1, AutoSizeUtils.dp2px(mBinding.imageView.context, 282f))
            return
        }
        // 宽高比值
        val widthHeight = bean.width.toFloat() / bean.height
        // 宽大于等于高 横图
        if (bean.width >= bean.height && bean.width > 0) {
            // For a landscape image the ratio is at least 1. For example, 1080x540 gives 2, so the
            // height is dp2px(212)/2, while 1000x600 gives about 1.67 and scales the height to match.
            val itemHeight = (AutoSizeUtils.dp2px(context, 212f) / widthHeight).toInt()
            mBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
            mBinding.imageView.layoutParams = FrameLayout.LayoutParams(-1, itemHeight)
        } else if (bean.width < bean.height && bean.width > 0) {
            // 宽小于高 竖图
            if (widthHeight < 0.75) {
                // 按固定高度展示
                mBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                // When the ratio is below 0.75, this fixed 282dp height is the one applied.
                mBinding.imageView.layoutParams = FrameLayout.LayoutParams(-1, AutoSizeUtils.dp2px(mBinding.imageView.context, 282f))
            } else {
                // Ratios from 0.75 up to just under 1 give heights between about 282dp and 212dp.
                // For 900x1000 the ratio is 0.9, so the height is dp2px(212)/0.9, about 236dp.
                val itemHeight = (AutoSizeUtils.dp2px(context, 212f) / widthHeight).toInt()
                mBinding.imageView.scaleType = ImageView.ScaleType.CENTER_CROP
                mBinding.imageView.layoutParams = FrameLayout.LayoutParams(-1, itemHeight)
            }
        }
    }
}
