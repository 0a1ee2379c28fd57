/*
 * Serializable data class whose only field is the comment id string.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommentDeleteParam(
     val commentId:String
)
