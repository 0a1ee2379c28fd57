/*
 * Serializable result with a message, success flag and access token; fields missing from the input
 * keep these empty defaults.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class CommonBean(
        var msg: String = "",
        var isOk: Boolean = false,
        var accessToken: String = ""
)
