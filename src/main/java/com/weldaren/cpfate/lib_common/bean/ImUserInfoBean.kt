/*
 * Holds chat-related status flags for the current user and the other user as a serializable bean;
 * every property has a default, so fields absent from the data keep false, 0, empty or null. The
 * helper methods read these fields but never change them: they derive an integer distance, account
 * state from userStatus codes, and the private-chat ban from hasPrivate and closureTime.
 */
package com.weldaren.cpfate.lib_common.bean

import java.math.BigDecimal
import kotlinx.serialization.Serializable

@Serializable
data class ImUserInfoBean(
    var beBlocked: Boolean = false,
    var block: Boolean = false,
    var follow: Boolean = false,
    var godlessStatus: Boolean = false,
    var hasGoddessNoSubmitEffective: Boolean = false,
    var isHide: Boolean = false,
    var isOnline: Boolean = false,
    var myGoddessAuditStatus: Int = 0,
    var myGoddessStatus: Boolean = false,
    var myRealStatus: Boolean = false,
    var mySex: Int = 0,
    var myVipStatus: Boolean = false,
    var onlineTimeStamp: Long = 0,
    var distance: String = "",
    var isHideOnline: Boolean = false,
    var hideDistance: Boolean = false,
    var otherRealStatus: Boolean = false,
    var otherSex: Int = 0,
    var otherUserIdentification: String = "",
    var otherVipStatus: Boolean = false,
    var realStatus: Boolean = false,
    var remarkName: String = "",
    var sameSexChat: Int = 0,
    var sameSexLookDescribe: Int = 0,
    var sendIntegralNum: Int = 0,
    var useFreePrivateChatNum: Int = 0,
    var userFriendInfoVo: UserFriendInfoVo = UserFriendInfoVo(),
    var userStatus: Int = 0,
    var vipPrivilegeNum: Int = 0,
    var vipStatus: Boolean = false,
    var autoSubtractFreeNum: Boolean = false,

    val hasPrivate: Int?=null, // 1有私聊权限，0没有私聊权限
    val closureTime: String?= null // 封禁到期时间
) {

    /**
     * privateChatSend defaults to true, unlike the Boolean flags on the outer bean, which all
     * default to false.
     */
    @Serializable
    data class UserFriendInfoVo(
        var friendApplyStatus: Int = 0,
        var friendStatus: Int = 0,
        var otherFriendApplyStatus: Int = 0,
        var privateChatSend: Boolean = true
    )

    /**
     * 获取距离Int
     */
    fun getDistancesInt(): Int {
        if (distance.isNotEmpty()) {
            // Non-numeric text makes BigDecimal throw NumberFormatException; toInt drops the
            // fraction, so "2.7" gives 2.
            return BigDecimal(distance).toInt()
        }
        return 0
    }

    fun isLogoff(): Boolean {
        return userStatus == 3
    }

    fun isFreeze(): Boolean {
        return userStatus == 4 || userStatus ==1
    }

    //是否被禁止私聊
    fun isBeFrozenToTalk(): Boolean {
        // Null means the value was not supplied and counts as not banned; only an explicit 0 does.
        return hasPrivate != null && hasPrivate == 0
    }

    //封禁到期时间
    fun getFrozenToTalkTime(): String {
        // A null closureTime yields an empty string, so callers always get a non-null value.
        return closureTime ?: ""
    }
}
