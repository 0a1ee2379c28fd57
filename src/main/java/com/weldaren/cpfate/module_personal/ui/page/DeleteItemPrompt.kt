package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean

/**
 * First button ("复制") of a comment's copy/delete prompt: copies the comment's text.
 */
internal class DeleteItemPrompt(
    private val activity: DynamicDetailActivity,
    private val bean: NodeCommentBean
) : () -> Unit {
    override fun invoke() {
        CopyCommentAction(activity, bean).invoke()
    }
}
