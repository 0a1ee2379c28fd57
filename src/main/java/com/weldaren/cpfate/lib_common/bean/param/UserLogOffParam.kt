/*
 * Serializable parameters for user log-off: phone number, captcha, logout reason and its id.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UserLogOffParam(
    val phoneNumber: String,
    val captcha: String,
    val logoutReason: String,
    val logoutReasonId: String
)
