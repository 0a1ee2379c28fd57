/*
 * Holds a commentId with a page number and page size, serializable with kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommentReplyListParam(
    val commentId:String,
    val pageNum:Int,
    val pageSize:Int,
)
