/*
 * Holds a serializable boolean result and an invalidTime string.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Fields missing from decoded input take these defaults.
 */
@Serializable
data class PayVipOrderResult(
    var result: Boolean = false,
    var invalidTime: String = "",
)
