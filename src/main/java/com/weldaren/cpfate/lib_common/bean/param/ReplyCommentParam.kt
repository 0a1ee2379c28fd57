/*
 * Holds a reply's content with its comment id, reply id and reply type, and is serializable with
 * kotlinx.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class ReplyCommentParam(
    val commentId: String,
    val content: String,
    val replyId: String,
    val replyType: Int,
)
