/*
 * Holds one reply to a comment as a serializable record. It extends the tree-list BaseNode as a
 * leaf, so it can sit under a parent entry in a node-based list.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.node.BaseNode
import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding works even when a field is missing; createTime is the
 * only property that can hold null.
 */
@Serializable
 data class CommentReplyBean(

    var authorStatus: Boolean = false,

    var commentId: String = "",

    var commentReplyId: String="",

    var content: String = "",

    var fromUserGodless: Boolean = false,

    var fromUserIcon: String = "",

    var fromUserName: String = "",

    var fromUserReal: Boolean = false,

    var fromUserVip: Boolean = false,

    var likeStatus: Boolean = false,

    var replyLikeNum: Int = 0,

    var toUserGodless: Boolean = false,

    var toUserIcon: String = "",

    var toUserName: String = "",

    var toUserReal: Boolean = false,

    var toUserVip: Boolean = false,

    var createTime: String? = ""

    ,
    var replyId: String = "",

    var replyType:Int = 0,

    var fromUserIdentification: String = "",

    var toUserIdentification: String = ""


):BaseNode(){
    /**
     * Returning null gives this node no children, so the tree list shows each reply as a leaf.
     */
    override val childNode: MutableList<BaseNode>?
        get() = null
}
