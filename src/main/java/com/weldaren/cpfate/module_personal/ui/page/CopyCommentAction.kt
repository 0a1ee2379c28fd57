/*
 * Copies a top-level comment's content to the clipboard through CommonUtils, with the activity as
 * context, then shows a fixed success toast.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 复制评论
 */
class CopyCommentAction(
    private val activity: DynamicDetailActivity,
    private val bean: NodeCommentBean
) : () -> Unit {

    override fun invoke() {
        CommonUtils.copyContentToClipboard(
            activity,
            bean.bean.content
        )
        "复制成功".showToast()
    }
}
