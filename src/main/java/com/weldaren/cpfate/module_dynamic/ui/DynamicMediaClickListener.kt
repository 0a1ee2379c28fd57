/*
 * Handles taps on the detail's image and video view for one dynamic. Image taps open the gallery,
 * the play button starts playback through the activity's player helper, and video-container taps
 * do nothing.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.widget.FrameLayout
import android.widget.ImageView
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import xyz.doikki.videocontroller.component.PrepareView

class DynamicMediaClickListener(
        private val bean: DynamicBean,
        private val activity: DynamicDetailActivity,
        private val  view: DynamicImageVideoView
) :
        DynamicImageVideoView.OnVideoAndImageClick {

    override fun onImageClick(
            position: Int,
            path: String,
            imageView: ImageView
    ) {
        // Opens the gallery at the tapped position with a one-item list holding this dynamic; the
        // path and imageView arguments are not used.
        PictureGalleryActivity.create(position, bean, arrayListOf(bean), false, false)
    }

    override fun onPlayClick() {
        // Always plays the first file's path at index 0 into the view's video frame and prepare
        // view; if fileList is empty, the [0] access throws IndexOutOfBoundsException.
        activity.dkPlayerHelper.videoPlay(
                0, bean.fileList[0].path,
                view.flVideo, view.prepareView
        )
    }

    override fun onVideoClick(
            position: Int,
            path: String,
            container: FrameLayout,
            dynamicVideo: PrepareView
    ) {
    }
}
