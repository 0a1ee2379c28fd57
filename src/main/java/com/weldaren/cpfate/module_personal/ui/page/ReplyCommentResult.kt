/*
 * Success callback for posting a reply. It closes the reply dialog and inserts the new reply, with
 * the current account's name and avatar, at the top of the selected comment's node, so it appears
 * without a reload.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class ReplyCommentResult(
    private val activity: DynamicDetailActivity,
    private val commentId: String,
    private val content: String
) : (SuccessResult<String>) -> Unit {
    override fun invoke(result: SuccessResult<String>) {
        activity.dismissReplyDialog()
        // selectedPosition must point at a NodeCommentBean item, or this cast throws.
        val bean = activity.commentAdapter.getItem(activity.selectedPosition) as NodeCommentBean
        val replyBean = CommentReplyBean(
            fromUserIcon = AccountHelper.avatar,
            fromUserName = AccountHelper.userName,
            content = content,
            commentId = commentId,
            replyId = result.data ?: "",
            createTime = StringUtils.getString(R.string.current)
        )
        // The reply is inserted at index 0, so it shows above the replies already loaded.
        bean.list.add(0, NodeReplyBean(replyBean))
        // The count is raised by hand to match the inserted reply; for example, 3 becomes 4.
        bean.bean.replyNum += 1
        activity.commentAdapter.notifyDataSetChanged()
    }
}
