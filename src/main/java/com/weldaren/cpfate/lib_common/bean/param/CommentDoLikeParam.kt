/*
 * Holds an integer likeType and a string likeTargetId, serializable with kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommentDoLikeParam(
    val likeType:Int,
    val likeTargetId:String
)
