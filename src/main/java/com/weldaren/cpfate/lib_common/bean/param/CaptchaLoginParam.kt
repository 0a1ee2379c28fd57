/*
 * Serializable data holding a captcha string alongside a phone number string.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CaptchaLoginParam(
    val captcha: String,
    val phoneNumber: String
)
