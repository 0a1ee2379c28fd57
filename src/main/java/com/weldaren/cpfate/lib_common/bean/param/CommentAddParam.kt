/*
 * Serializable holder for a pieces id and comment content, with mutable var fields.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommentAddParam(
    var piecesId:String,
    var content:String
)
