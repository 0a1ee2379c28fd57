/*
 * Fills this FrameLayout with one of seven inflated layouts, chosen by the video flag and the file
 * count, then loads each file's path into the matching ImageView through the core load extension.
 * Every setData call starts from an empty container, so the same view can be bound again with new
 * data.
 */
package com.weldaren.cpfate.lib_common.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.core.view.isVisible

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoHasFiveImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoHasFourImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoHasSixImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoHasThreeImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoHasTwoImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoOnlyOneImageBinding
import com.weldaren.cpfate.lib_common.databinding.LayoutDynamicImageVideoOnlyVideoBinding
import com.weldaren.cpfate.lib_core.utils.load

/**
 * 动态列表的图片/视频宫格：按文件数换用一张到六张图的布局，视频只显示封面和播放按钮
 */
class DynamicImageVideoView2 @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    /**
     * A video shows the first file as its cover. Images use the grid for their count; past six,
     * only the first six are shown. An empty list hides the view.
     */
    fun setData(files: List<DynamicBean.ImageBean>, isVideo: Boolean) {
        // Drops the previous layout first; without this a second bind would stack a new grid on
        // top of the old one.
        removeAllViews()
        // Visibility is set before the empty check, so an empty bind also hides a grid left from
        // an earlier bind.
        isVisible = files.isNotEmpty()
        if (files.isEmpty()) return
        val inflater = LayoutInflater.from(context)
        if (isVideo) {
            // Only files[0] is used for a video and any other entries are ignored; attachToRoot is
            // true, so the layout becomes this view's child.
            LayoutDynamicImageVideoOnlyVideoBinding.inflate(inflater, this, true).ivThumb.load(files[0].path)
            return
        }
        // Each branch lists its image views in layout order, so index i in the list pairs with
        // files[i].
        val images: List<ImageView> = when (files.size) {
            1 -> listOf(LayoutDynamicImageVideoOnlyOneImageBinding.inflate(inflater, this, true).ivImage)
            2 -> LayoutDynamicImageVideoHasTwoImageBinding.inflate(inflater, this, true).run {
                listOf(ivImage1, ivImage2)
            }
            3 -> LayoutDynamicImageVideoHasThreeImageBinding.inflate(inflater, this, true).run {
                listOf(ivImage1, ivImage2, ivImage3)
            }
            4 -> LayoutDynamicImageVideoHasFourImageBinding.inflate(inflater, this, true).run {
                listOf(ivImage1, ivImage2, ivImage3, ivImage4)
            }
            5 -> LayoutDynamicImageVideoHasFiveImageBinding.inflate(inflater, this, true).run {
                listOf(ivImage1, ivImage2, ivImage3, ivImage4, ivImage5)
            }
            else -> LayoutDynamicImageVideoHasSixImageBinding.inflate(inflater, this, true).run {
                // Counts of six and more land here; with 9 files only files[0] to files[5] are
                // loaded, because the loop below walks the six views, not the files.
                listOf(ivImage1, ivImage2, ivImage3, ivImage4, ivImage5, ivImage6)
            }
        }
        // Iterates the views, not the files, and each branch has no more views than files, so
        // files[i] is always in range.
        images.forEachIndexed { i, imageView -> imageView.load(files[i].path) }
    }
}
