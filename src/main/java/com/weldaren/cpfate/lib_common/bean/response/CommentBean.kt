/*
 * Holds one comment with its nested replies, the commenter's details and like and reply counts;
 * every property has a default, so kotlinx.serialization can decode input that leaves fields out.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Serializing commentReplyList requires CommentReplyBean to be serializable as well.
 */
@Serializable
data class CommentBean(
    var authorStatus: Boolean = false,//: 是否是作者（true/false）
    var commentId: String = "",//: 评论id
    var commentReplyList: ArrayList<CommentReplyBean> = ArrayList(),//: 评论下的回复列表
    var content: String = "", //: 评论内容
    var createTime: String = "",//: 评论时间
    var fromUserIcon: String = "",//: 评论人头像
    var fromUserName: String = "",//: 评论人姓名
    var godlessStatus: Boolean = false,
    var likeNum: Int = 0,//: 评论点赞数量
    var likeStatus: Boolean = false, //: 是否已点赞
    var piecesId: String = "",//: 时刻id
    var realStatus: Boolean = false,//: 评论人是否实名（true/false）
    var replyNum: Int = 0,//: 评论下回复数量
    var userIdentification: String = "",
    var vipStatus: Boolean = false
)
