/*
 * Handles a successful add-comment request by building a CommentBean locally from the typed text,
 * the current account and the current time, then inserting it at the top of
 * DynamicDetailActivity's comment list. The empty-state layout is hidden first when the list was
 * empty, and the reply dialog is closed before the server message is toasted.
 */
package com.weldaren.cpfate.module_personal.ui.page

import androidx.core.view.isVisible
import com.blankj.utilcode.util.TimeUtils
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 评论成功回调
 */
class CommentAddCallback(
    private val activity: DynamicDetailActivity,
    private val text: String
) : (SuccessResult<String>) -> Unit {

    override fun invoke(it: SuccessResult<String>) {
        // True when the signed-in user wrote the dynamic; dynamicAuthorId is set by DetailCallback
        // when the detail loads.
        val isAuthor =
            activity.viewModel.dynamicAuthorId == AccountHelper.userId
        val commentBean = CommentBean(
            isAuthor,
            it.data ?: "",
            ArrayList(),
            content = text,
            TimeUtils.getNowString(),
            AccountHelper.avatar,
            AccountHelper.userName,
            userIdentification = AccountHelper.userId,
        )
        if (activity.commentAdapter.data.size <= 0) {
            activity.headerCommentTotalBinding.emptyLayout.isVisible = false
        }
        activity.commentAdapter.addData(0, NodeCommentBean(ArrayList<NodeReplyBean>(), commentBean))
        activity.dismissReplyDialog()
        it.msg.showToast()
    }
}
