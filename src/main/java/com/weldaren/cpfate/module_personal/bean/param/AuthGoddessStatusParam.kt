/*
 * Pairs an authPath string and a videoPath string for serialization.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

/**
 * Neither property has a default, so decoding requires both keys.
 */
@Serializable
data class AuthGoddessStatusParam(
    val authPath: String,
    val videoPath: String
)
