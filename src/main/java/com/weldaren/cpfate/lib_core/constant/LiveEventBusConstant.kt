/*
 * Collects event keys and broadcast action names that senders and receivers share, so both sides
 * match on the same string.
 */
package com.weldaren.cpfate.lib_core.constant

object LiveEventBusConstant {

    /**
     * The key for the post-login event is a bare name, while the broadcast actions below use the
     * package-style action prefix.
     */
    const val LEB_POST_LOGIN = "lebPostLogin"


    //登出通知
    const val LOGOUT_BROAD_CAST_ACTION = "com.weldaren.cpfate.action.logout"

    //被踢下线通知
    const val KICKED_OFFLINE_BROAD_CAST = "com.weldaren.cpfate.action.KickedOffline"

    //封停账号 永久
    const val BLOCKED_BROAD_CAST_ACTION = "com.weldaren.cpfate.action.blocked"

    //冻结账号 临时
    const val FROZEN_BROAD_CAST_ACTION = "com.weldaren.cpfate.action.frozen"

    //ip 被封
    const val IP_BLOCKED_BROAD_CAST_ACTION = "com.weldaren.cpfate.action.ip_blocked"


    //相册上传图片超限
    const val ALBUM_UPLOAD_IMG_OVERSTEP = "album_upload_img_overstep"

    //充值vip 结果
    const val RECHARGE_VIP_RESULT = "recharge_vip_result"

    //充值钻石结果
    const val RECHARGE_DIAMOND_RESULT = "recharge_diamond_result"

    // 刷新女神预约等信息
    const val REFRESH_DEBUTANTE_ITEM = "refresh_debutante_item"

    //已读阅后即焚图片id
    const val READ_BURN_PHOTO_ID = "read_burn_photo_id"

    //准备删除消息通知
    const val READY_DELETE_MESSAGE = "ready_delete_message"

    //消息免打扰通知
    const val MESSAGE_MUTE_ACCOUNT = "message_mute_account"

}
