/*
 * Holds a piecesId with a page number and page size, serializable with kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommentListParam(
    val piecesId:String,
    val pageNum:Int,
    val pageSize:Int,
)
