/*
 * Flips the like state of the comment or reply at a given position after the like request
 * succeeds, changing its count by one, then redraws that row and toasts the message.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 评论点赞回调
 */
class CommentDoLikeCallback(private val activity: DynamicDetailActivity, private val position: Int) :
    (SuccessResult<CommonBean>) -> Unit {

    override fun invoke(it: SuccessResult<CommonBean>) {
        val commentNode = activity.commentAdapter.getItem(position)
        // Top-level comments keep their count in likeNum and replies in replyLikeNum; any other
        // node type is left unchanged, but the row is still redrawn.
        if (commentNode is NodeCommentBean) {
            if (commentNode.bean.likeStatus) {
                commentNode.bean.likeStatus = false
                commentNode.bean.likeNum--
            } else {
                commentNode.bean.likeStatus = true
                commentNode.bean.likeNum++
            }
        } else if (commentNode is NodeReplyBean) {
            if (commentNode.bean.likeStatus) {
                commentNode.bean.likeStatus = false
                commentNode.bean.replyLikeNum--
            } else {
                commentNode.bean.likeStatus = true
                commentNode.bean.replyLikeNum++
            }
        }
        // The row refreshed is position plus one, so data item 2 redraws row 3.
        activity.commentAdapter.notifyItemChanged(position + 1)
        it.msg.showToast()
    }
}
