/*
 * Serializable data class that carries a single password string and nothing else.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class ChangePwdParam(
    val password: String
)
