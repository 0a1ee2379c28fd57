/*
 * Routes actions on comment tree nodes to the detail activity. A node click reads the content,
 * owner id and id from either a top-level comment or a reply, then opens the delete-or-copy dialog
 * along with the post author's id. A reply action records the reply type, position, depth index
 * and target ids on the activity, then opens the reply dialog for that node.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.module_dynamic.adapter.DynamicCommentNodeAdapter

class CommentNodeActionListener(
        private val activity: DynamicDetailActivity
) : DynamicCommentNodeAdapter.CommentActionListener {

    override fun onNodeClick(data: BaseNode, i: Int) {
        // Any node that is neither a comment nor a reply keeps these empty strings and is still
        // passed to the dialog.
        var commentId = ""
        var content = ""
        var userIdentification = ""
        var s = ""
        when (data) {
            is NodeCommentBean -> {
                content = data.bean.content
                userIdentification = data.bean.userIdentification
                commentId = data.bean.commentId
                // s marks the node kind and is passed as the sixth dialog argument: "0" for a
                // top-level comment, "1" for a reply.
                s = "0"
            }
            is NodeReplyBean -> {
                content = data.bean.content
                userIdentification = data.bean.fromUserIdentification
                commentId = data.bean.commentReplyId
                s = "1"
            }
        }
        activity.showCommentDeleteOrCopyDialog(
                data, i,
                activity.dynamicViewModel.authorId,
                userIdentification, commentId, s, content
        )
    }

    override fun onReplyAction(replyType: DynamicReplyType, i: Int, data: BaseNode) {
        activity.replyType = replyType
        activity.replyPosition = i
        when (replyType) {
            // replyIndex is 1 for a top-level comment and 2 for a child comment; any other reply
            // type leaves its previous value in place.
            DynamicReplyType.REPLY_SUPER_COMMENT ->
                activity.replyIndex = 1
            DynamicReplyType.REPLY_CHILD_COMMENT ->
                activity.replyIndex = 2
            else -> {}
        }
        when (data) {
            is NodeCommentBean -> {
                activity.replyTargetId = data.bean.commentId
                // For a comment node both fields hold the comment id. For a reply node the target
                // is the parent commentId and replyToUserId holds the reply's own id.
                activity.replyToUserId = data.bean.commentId
                LogUtils.d("commentId:${activity.replyTargetId}")
            }
            is NodeReplyBean -> {
                activity.replyTargetId = data.bean.commentId
                activity.replyToUserId = data.bean.commentReplyId
            }
        }
        activity.showReplyDialog(replyType, data)
    }
}
