/*
 * Deferred delete for one comment, run as a no-argument function, the confirm action
 * CommentNodeListener builds for its dialog.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean

internal class DeleteItemAction(
    private val type: Int,
    private val activity: DynamicDetailActivity,
    private val bean: NodeCommentBean,
    private val id: String,
    private val position: Int
) : () -> Unit {
    override fun invoke() {
        // The type 1 check is repeated here, so any other type makes the call a no-op.
        if (type != 1) return
        activity.requestCommentDelete(bean, id, position)
    }
}
