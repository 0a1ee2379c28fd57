/*
 * Serializable data carrying a user identification plus integer set and operation types.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class BlockOrHideUserParam(
    val setType: Int,
    val userIdentification: String,
    val operationType: Int
)
