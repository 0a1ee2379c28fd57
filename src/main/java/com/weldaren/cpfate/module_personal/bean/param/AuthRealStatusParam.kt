/*
 * Pairs a userPath string and an authPath string for serialization.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoded input must supply both keys.
 */
@Serializable
data class AuthRealStatusParam(
    val userPath: String,
    val authPath: String
)
