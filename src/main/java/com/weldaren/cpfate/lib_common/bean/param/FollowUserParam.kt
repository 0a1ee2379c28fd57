/*
 * Serializable user identifier plus integer operation type; neither property has a default.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class FollowUserParam(
    val userIdentification: String,
    val operationType: Int
)
