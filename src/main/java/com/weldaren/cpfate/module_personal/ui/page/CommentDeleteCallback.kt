/*
 * Removes the deleted comment at its adapter position, toasts the server message, and then reloads
 * the dynamic's detail through requestDetail with piecesId.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 删除评论成功回调
 */
class CommentDeleteCallback(private val activity: DynamicDetailActivity, private val position: Int) :
    (SuccessResult<String>) -> Unit {

    override fun invoke(it: SuccessResult<String>) {
        activity.commentAdapter.removeAt(position)
        it.msg.showToast()
        activity.requestDetail(activity.piecesId)
    }
}
