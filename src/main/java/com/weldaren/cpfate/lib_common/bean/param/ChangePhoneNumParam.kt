/*
 * Serializable data class that pairs a captcha string with a phone number string.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class ChangePhoneNumParam(
    val captcha: String,
    val phoneNumber: String
)
