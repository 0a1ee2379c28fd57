/*
 * Handles a successful comment-page response by ending the activity's loading page state and then
 * handing the page bean to the activity for rendering.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class CommentListCallback(
        private val activity: DynamicDetailActivity
) : (SuccessResult<BasePageBean<CommentBean>>) -> Unit {

    override fun invoke(it: SuccessResult<BasePageBean<CommentBean>>) {
        activity.pageStateWithComplete()
        // When data is null the page state is still completed, but no list is rendered.
        it.data?.let { data -> activity.renderCommentList(data) }
    }
}
