/*
 * Serializable single-field holder for a non-null user identification string.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UserIdParam(val userIdentification: String)
