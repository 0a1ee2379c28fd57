/*
 * Groups seven Boolean privacy flags into one data class that kotlinx.serialization can encode, so
 * every flag is sent together in one payload.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePrivacyConfigParam(
    val isShieldConcats: Boolean,
    val isHideDistance: Boolean,
    val isHideOnline: Boolean,
    val isHideNearby: Boolean,
    val sameSexChat: Boolean,
    val sameSexLookDescribe: Boolean,
    val isDisplayWechat: Boolean
)
