/*
 * Routes the comment list adapter's callbacks back into DynamicDetailActivity. Likes and deletes
 * become activity requests, and reply taps store the target comment and reply ids before opening
 * the input. "More replies" taps drive the activity's reply paging. The listener keeps no state of
 * its own: paging uses the activity's pageNum and commentText fields, and commentText holds the id
 * of the comment expanded last.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.chad.library.adapter.base.entity.node.BaseNode
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.module_personal.adapter.DynamicCommentNodeAdapter

internal class CommentNodeListener(private val activity: DynamicDetailActivity) : DynamicCommentNodeAdapter.Listener {
    override fun onCommentAction(position: Int, id: String, type: Int) {
        activity.requestCommentDoLike(type, id, position)
    }

    override fun onReplyAction(position: Int, commentId: String, replyId: String, type: Int, type2: Int) {
        // These fields are set before showReplyInput is called, so they already hold this reply's
        // target when the input opens.
        activity.commentId = commentId
        activity.replyId = replyId
        activity.replyType = type
        activity.showReplyInput(type2, position)
    }

    override fun onMoreReplies(data: NodeReplyMoreBean) {
        if (data.expand) {
            // Expanding the same comment again loads its next page of replies
            if (activity.commentText == data.id) {
                // For example, expanding comment A twice gives pageNum 1 and then 2, and expanding
                // B afterwards resets it to 1.
                activity.pageNum = activity.pageNum + 1
            } else {
                activity.pageNum = 1
            }
            activity.commentText = data.id
            activity.requestCommentReplies(data, activity.pageNum, activity.loadMoreLimit)
        } else {
            // Collapsing hands paging reset to the activity instead of changing pageNum here.
            activity.resetPaging()
        }
    }

    override fun onNodeAction(node: BaseNode, type: Int, id: String, position: Int) {
        // Only type 1 is handled. The cast below throws ClassCastException if the node is not a
        // NodeCommentBean.
        if (type != 1) return
        (node as NodeCommentBean).let {
            // The third argument is true when the comment's author is not the current account.
            activity.showCustomDialog(
                DeleteItemPrompt(activity, it),
                DeleteItemAction(type, activity, it, id, position),
                it.bean.userIdentification != AccountHelper.userId
            )
        }
    }
}
