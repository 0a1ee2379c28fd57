/*
 * Serializable data pairing a user identification string with an integer unlock mode.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class AddUnlockParam(
    val userIdentification: String,
    val unlockMode: Int
)
