/*
 * Binds gallery entries to pages that show an image and, for videos, a video container over it.
 * Only the entry whose position equals mSelectPosition starts playback through the shared
 * VideoPlayListHelper; binding any other entry pauses the helper's current video, so
 * mSelectPosition must be set before the affected item is rebound.
 */
package com.weldaren.cpfate.lib_common.adapter

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.VideoPlayListHelper

class PictureGalleryAdapter(var videoPlayListHelper: VideoPlayListHelper) : BaseQuickAdapter<PictureGalleryEntity, BaseViewHolder>(R.layout.adapter_picture_gallery_item) {

    override fun convert(holder: BaseViewHolder, item: PictureGalleryEntity) {
        GlideManager.loadImage(context, item.path, holder.getView(R.id.iv_photo))
        holder.getView<View>(R.id.fl_video_view).visibility = if (item.fileType == 2) View.VISIBLE else View.GONE
        if (item.fileType == 2 && getItemPosition(item) == mSelectPosition)//在当前页则开始播放
            videoPlayListHelper.play(getItemPosition(item), item.path, holder.getView(R.id.fl_video_view), holder.getView(R.id.prepare_view))
        else
            videoPlayListHelper.pauseVideoView()//暂停当前视频
    }

    /**
     * Defaults to 0, so a video at the first position plays as soon as it is bound.
     */
    var mSelectPosition = 0
}
