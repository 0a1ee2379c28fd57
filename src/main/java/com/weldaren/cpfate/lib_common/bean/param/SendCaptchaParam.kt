/*
 * Serializable data class wrapping one non-null phone string for kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class SendCaptchaParam(val phone: String)
