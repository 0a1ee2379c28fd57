/*
 * Holds one custom chat message, with its extra fields in a nested ExBean, and builds a short
 * display string for it. getRecentDisplayString chooses the text by messageType and, for some
 * types, puts a sender name in front. getUserName finds that name from ex.accId through the NIM
 * UIKit user info provider and falls back to ex.userName.
 */
package com.netease.nim.uikit.business.session.viewholder.custom

import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.uinfo.UserInfoHelper
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.constant.ImConst
import java.io.Serializable

/**
 * Every property has a default, so a bean can be built with no arguments.
 */
data class MessageCustomBean(
    val myAccid: String = "",
    val otherUserIdentification: String = "",
    val messageType: Int = 0,
    val message: String = "",
    val ex: ExBean = ExBean(),
    val createTime: String = "",
    val createTimeStamp: Long = 0L,
    val fileUrl :String = ""
) : Serializable {
    /**
     * Order matters here: type 6 is checked before the myAccid test, so it always shows the gift
     * label. The myAccid test runs before every other type check, so it overrides them.
     */
    fun getRecentDisplayString(): String {
        if (messageType == 6) {
            return "[礼物 " + ex.giftName + "]"
        } else if (myAccid == ImConst.INTERACTIVE) {
            return getUserName() + message
        } else if (messageType == 62 || messageType == 63 || messageType == 7) {
            return getUserName() + message
        } else if (messageType == 23 || messageType == 13 || messageType == 12) {
            return getUserName() + "送了你一个礼物"
        } else if (messageType == 15) {//充值成功
            return "你有一个充值成功的订单"
        } else if (messageType == 16) {//充值失败
            return "你有一个未充值成功的订单"
        } else if (messageType == 26) {
            return "你有一个开通会员成功的订单"
        } else if (messageType == 59) {
            return "你有一个开通会员失败的订单"
        } else if (messageType == 66) {
            return "你有一个会员续费成功的订单"
        } else if (messageType == 67) {
            return "你有一个会员续费失败的订单"
        } else if (messageType == 69 || messageType == 70) {
            return message + " " + ex.integral + "\u5a9b\u5708\u5e01"
        } else if (messageType == 49 || messageType == 50) {
            // On a non-null String this acts as isEmpty, so empty text shows a bracketed
            // placeholder instead.
            return if (message.isNullOrEmpty()) "[图片消息]" else message
        } else if (messageType == 51 || messageType == 52) {
            return if (message.isNullOrEmpty()) "[视频消息]" else message
        } else {
            return message
        }
    }

    private fun getUserName(): String {
        // The looked-up object only serves as an existence check; the name itself comes from
        // getUserTitleName for a P2P session.
        val userInfo = NimUIKit.getUserInfoProvider().getUserInfo(ex.accId) as NimUserInfo?
        if (ex.accId.isNotEmpty() && userInfo != null) {
            return UserInfoHelper.getUserTitleName(
                ex.accId,
                SessionTypeEnum.P2P
            )
        }
        // The fallback may be empty, in which case callers show only the message text after it.
        return ex.userName
    }

    /**
     * ExBean must also be Serializable so the outer bean can be serialized; follow is the one var
     * field, so only it can change after creation.
     */
    data class ExBean(
        val accId: String = "",
        val userIdentification: String = "",
        val userName: String = "",
        val userIcon: String = "",
        val sex: Int = 0,
        val pieceId: String = "",
        val likeId: String = "",
        val commentId: String = "",
        val duration: String = "",
        val orderId: String = "",
        val integral: String = "",
        val giftId: String = "",
        val giftName: String = "",
        val giftPath: String = "",
        val photoUrl: String = "",
        val content: String = "",
        val coverPlan: String = "",
        val fileType: Int = 0,
        val vipStatus: Boolean = false,
        val realStatus: Boolean = false,
        val goddessStatus: Boolean = false,
        val messageBlackTag: Boolean = false,
        var follow: Boolean = false,
        val msgIcon: String = "",
        val jumpType: Int = 0,
        val msgHref: String = ""
    ) : Serializable
}
