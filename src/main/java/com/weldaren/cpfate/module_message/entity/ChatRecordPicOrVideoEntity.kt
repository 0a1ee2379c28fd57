/*
 * Wraps one image or video IM message as a row of a sectioned list, with header, editing and
 * selection flags that the list can change. Every path getter casts the message attachment to
 * ImageAttachment or VideoAttachment, so video getters need a video message and image getters an
 * image message, or the cast throws.
 */
package com.weldaren.cpfate.module_message.entity

import com.chad.library.adapter.base.entity.SectionEntity
import com.netease.nimlib.sdk.msg.attachment.ImageAttachment
import com.netease.nimlib.sdk.msg.attachment.VideoAttachment
import com.netease.nimlib.sdk.msg.constant.AttachStatusEnum
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * FilePath: com.weldaren.cpfate.module_message.entity
 */
data class ChatRecordPicOrVideoEntity(
        override val isHeader: Boolean,
        var originMessage: IMMessage,   //原始消息体
        val type: Int = 0,
        val duration: String = "",  // video duration
        val time: String = "",
        var isEditingStatus: Boolean = false,   //默认不是编辑状态
        var isChoose: Boolean = false   //是否选中
) : SectionEntity {

    /**
     * Counts as downloaded only when the transfer status is transferred and a non-empty local path
     * exists; if either is missing, the result is false.
     */
    val isVideoHasDownloaded: Boolean get() {
        if (originMessage.attachStatus == AttachStatusEnum.transferred) {
            if (!(originMessage.attachment as VideoAttachment).path.isNullOrEmpty())
                return true
        }
        return false
    }

    val isImageHasDownloaded: Boolean get() {
        if (originMessage.attachStatus == AttachStatusEnum.transferred) {
            if (!(originMessage.attachment as ImageAttachment).path.isNullOrEmpty())
                return true
        }
        return false
    }

    /**
     * A null path becomes an empty string, so an empty result means there is no local file.
     */
    val videoPath get() = (originMessage.attachment as VideoAttachment).path
            ?: ""

    // thumbPath 不存在时 拿地址
    val videoThumbPath: String get() {
        // Tries thumbPath, then path, then an empty string; a blank thumbPath with a path set
        // returns the full video path.
        return if (!(originMessage.attachment as VideoAttachment).thumbPath.isNullOrEmpty())
            (originMessage.attachment as VideoAttachment).thumbPath
        else if (!(originMessage.attachment as VideoAttachment).path.isNullOrEmpty())
            (originMessage.attachment as VideoAttachment).path
        else
            ""
    }

    val imagePath get() = (originMessage.attachment as ImageAttachment).path
            ?: ""

    val imageThumbPath: String get() {
        return if (!(originMessage.attachment as ImageAttachment).thumbPath.isNullOrEmpty())
            (originMessage.attachment as ImageAttachment).thumbPath
        else if (!(originMessage.attachment as ImageAttachment).path.isNullOrEmpty())
            (originMessage.attachment as ImageAttachment).path
        else
            ""
    }

}
