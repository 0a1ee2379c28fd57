/*
 * Reacts to taps on a dynamic's media: an image tap opens PictureGalleryActivity at the tapped
 * position, with this dynamic as both the current item and the only list entry, while play and
 * video taps do nothing.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.widget.FrameLayout
import android.widget.ImageView
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import xyz.doikki.videocontroller.component.PrepareView

class MediaClickListener(private val bean: DynamicBean) :
    DynamicImageVideoView.OnVideoAndImageClick {

    override fun onPlayClick() {

    }

    override fun onImageClick(position: Int, path: String, imageView: ImageView) {
        PictureGalleryActivity.create(position, bean, arrayListOf(bean), false, false)
    }

    override fun onVideoClick(
        position: Int,
        path: String,
        container: FrameLayout,
        dynamicVideo: PrepareView
    ) {

    }
}
