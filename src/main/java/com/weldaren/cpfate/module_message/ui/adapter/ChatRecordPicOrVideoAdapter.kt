/*
 * Binds a sectioned grid of chat pictures and videos, where header entries show a time label and
 * the other entries show a thumbnail with a selection marker. The base section adapter routes
 * header entries to convertHeader and the rest to convert, and both hand off to protected helpers.
 * A thumbnail falls back to a stock drawable when it has no local thumb path. The selection marker
 * is shown only in editing mode.
 */
package com.weldaren.cpfate.module_message.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseSectionQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.material.imageview.ShapeableImageView
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_message.R
import com.weldaren.cpfate.module_message.entity.ChatRecordPicOrVideoEntity

class ChatRecordPicOrVideoAdapter :
                BaseSectionQuickAdapter<ChatRecordPicOrVideoEntity, BaseViewHolder>(R.layout.module_message_item_chat_record_pic_or_video_header,
                                                                                    R.layout.module_message_item_chat_record_pic_or_video_list){

    /**
     * Clicks on the thumbnail view go to the adapter's child click listener rather than its item
     * click listener.
     */
    init {
        addChildClickViewIds(R.id.iv_avatar)
    }

    override fun convert(holder: BaseViewHolder, item: ChatRecordPicOrVideoEntity) {
        convertPicOrVideo(holder, item)
    }

    override fun convertHeader(helper: BaseViewHolder, item: ChatRecordPicOrVideoEntity) {
        convertTimeHeader(helper, item)
    }

    protected fun convertTimeHeader(helper: BaseViewHolder, item: ChatRecordPicOrVideoEntity) {
        helper.setText(R.id.tv_time, item.time)
    }

    protected fun convertPicOrVideo(holder: BaseViewHolder, item: ChatRecordPicOrVideoEntity) {
        // 0: picture, 1: video
        when(item.type) {
            // Pictures hide the duration overlay; if a picture has no thumbnail yet, the message's
            // attachment status picks either the download-failed or the default placeholder.
            0 -> {
                holder.setGone(R.id.ll_video_duration, true)
                if (item.imageThumbPath.isNotEmpty()) {
                    holder.getView<ImageView>(R.id.iv_avatar)
                            .load(item.imageThumbPath)
                } else {
                    if (item.originMessage.getAttachStatus() === AttachStatusEnum.fail) {
                        holder.getView<ShapeableImageView>(R.id.iv_avatar)
                            .setImageResource(com.netease.nim.uikit.R.drawable.nim_image_download_failed)
                    } else {
                        holder.getView<ShapeableImageView>(R.id.iv_avatar)
                            .setImageResource(com.netease.nim.uikit.R.drawable.nim_image_default)
                    }
                }
            }

            // Videos show the duration overlay and never check the attachment status, so a missing
            // thumbnail always gets the default placeholder.
            1 -> {
                holder.setGone(R.id.ll_video_duration, false)
                if (item.videoThumbPath.isNotEmpty()) {
                    holder.getView<ImageView>(R.id.iv_avatar)
                            .load(item.videoThumbPath)
                } else {
                    holder.getView<ShapeableImageView>(R.id.iv_avatar)
                        .setImageResource(com.netease.nim.uikit.R.drawable.nim_image_default)
                }
                holder.setText(R.id.tv_duration, item.duration)
            }
        }

        // The marker's selected state is set on every bind, and the marker is hidden whenever
        // isEditingStatus is false.
        holder.getView<TextView>(R.id.rb_choose)
            .isSelected = item.isChoose
        holder.setGone(R.id.rb_choose, !item.isEditingStatus)
    }
}
