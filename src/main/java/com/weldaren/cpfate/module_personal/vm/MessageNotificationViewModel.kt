/*
 * Reads the user's notification settings from the NIM SDK and turns them into four switch rows for
 * the notification screen. Three rows come from per-account notify flags in FriendService, and the
 * first comes from MixPushService's push-detail setting. Row titles come, by position, from a
 * string array.
 */
package com.weldaren.cpfate.module_personal.vm

import com.blankj.utilcode.util.StringUtils
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.ui.page.MessageNotificationFragment.MessageNotificationBean

class MessageNotificationViewModel : BaseViewModel() {

    /**
     * The string array must hold at least four entries, or the indexing below throws.
     */
    fun buildNotificationItems(): List<MessageNotificationBean> {
        val us = NIMClient.getService(FriendService::class.java).isNeedMessageNotify(
            ImConst.INTERACTIVE
        )
        val pt = NIMClient.getService(FriendService::class.java).isNeedMessageNotify(
            ImConst.SYSTEM
        )
        val sl = NIMClient.getService(FriendService::class.java).isNeedMessageNotify(
            ImConst.WALLET
        )
        // This value is inverted for the first row, so that row is on when push notifications show
        // message detail.
        val detailed =
            NIMClient.getService(MixPushService::class.java).isPushShowNoDetail

        val messageNotificationArr =
            StringUtils.getStringArray(R.array.module_personal_message_notification)
        val list = mutableListOf<MessageNotificationBean>().apply {
            // The empty tag marks this row as not belonging to any account, unlike the three rows
            // below, which carry their ImConst value.
            add(
                MessageNotificationBean(
                    messageNotificationArr[0],
                    !detailed,
                    ""
                )
            )
            add(
                MessageNotificationBean(
                    messageNotificationArr[1],
                    us,
                    ImConst.INTERACTIVE
                )
            )
            add(
                MessageNotificationBean(
                    messageNotificationArr[2],
                    pt,
                    ImConst.SYSTEM
                )
            )
            add(
                MessageNotificationBean(
                    messageNotificationArr[3],
                    sl,
                    ImConst.WALLET
                )
            )
        }
        return list
    }
}
