/*
 * Serializable response carrying one dictValue string, defaulting to empty when absent.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class GreetBean(
    val dictValue: String = "",
)
