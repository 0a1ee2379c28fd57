package com.weldaren.cpfate.lib_common.bean.response

/**
 * When a key is missing from the serialized input, the property takes its default value here:
 * zero, false or an empty string.
 */
@kotlinx.serialization.Serializable
data class MyInfoBean(

    var fansNum: Int = 0,
    var followNum: Int = 0,
    var godlessStatus: Boolean = false,
    var goddessStatus: Boolean = false,
    var realStatus: Boolean = false,
    var sex: Int = 0, //0男1女

    var userIcon: String = "",
    var originalUserIcon: String = "",
    var waitingUserIcon: String = "",
    var waitingOriginalUserIcon: String = "",
    var userIdentification: String = "",
    var userName: String = "",
    var vipStatus: Boolean = false,
    var visitorNum: Int = 0,
    var walletRemai: Double = 0.0,
    var invalidTime: String = "",
    // 未读闪现瞬息数量
    var readFlashMomentNum: Int = 0,
    // vip剩余到期时间
    var expireDays: String = "",
    var expireHint: Boolean = false
) {

    /**
     * Only a sex value of 0 counts as male, so 1 or any other value reads as not male.
     */
    val isMale: Boolean
        get() = sex == 0


    /**
     * A non-empty waitingUserIcon takes precedence, so "" and "a.png" give "a.png".
     */
    val avatarUrl: String
        get() = waitingUserIcon.ifEmpty { userIcon }

    /**
     * Uses the same fallback rule as avatarUrl, applied to the original icons.
     */
    val originalAvatarUrl: String
        get() = waitingOriginalUserIcon.ifEmpty { originalUserIcon }

    /**
     * This amounts to goddessStatus OR godlessStatus, so either flag being true is enough.
     */
    val goddess: Boolean
        get() = if (!goddessStatus) {
            godlessStatus
        } else {
            goddessStatus
        }
}
