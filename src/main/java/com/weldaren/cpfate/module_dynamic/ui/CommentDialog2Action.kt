/*
 * Performs the action currently set for the comment dialog's second button, the way
 * CommentDialog1Action does for the first. btn2State is read on each invoke, so a value set after
 * construction still applies. Value 1 opens the report route, 2 deletes through the activity
 * adapter's itemHelper and reloads the detail, and 3 copies content and shows a toast; other
 * values are ignored.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.toast.showToast
import kotlin.jvm.internal.Ref

internal class CommentDialog2Action(
    private val btn2State: Ref.IntRef,
    private val id: String,
    private val type: String,
    private val data: BaseNode,
    private val activity: DynamicDetailActivity,
    private val position: Int,
    private val content: String
) : Function0<Unit> {

    override fun invoke() {
        // 1: report, 2: delete, 3: copy
        when (btn2State.element) {
            1 -> {
                // The comment or reply is reported by its id and type, with reportHasNextLevel
                // set.
                ARouter.getInstance()
                    .build("/personal/report/act")
                    .withString("comment_or_reply_id", id)
                    .withString("comment_or_reply_type", type)
                    .withString("report_type", "sys_comment_reply_report_type")
                    .withBoolean("reportHasNextLevel", true)
                    .navigation()
            }
            2 -> {
                // Delete depends on the node's class: a NodeCommentBean uses commentId, a
                // NodeReplyBean uses commentReplyId, and any other node does nothing.
                when (data) {
                    is NodeCommentBean -> {
                        activity.mAdapter
                            .itemHelper
                            .deleteComment(
                                data.bean.commentId,
                                position,
                                CommentDialog2Refresh1(activity)
                            )
                    }
                    is NodeReplyBean -> {
                        activity.mAdapter
                            .itemHelper
                            .deleteReply(
                                data.bean.commentReplyId,
                                position,
                                CommentDialog2Refresh2(activity)
                            )
                    }
                }
            }
            3 -> {
                // The copied content is the string passed in, not re-read from data.
                CommonUtils.copyContentToClipboard(activity, content)
                "复制成功".showToast()
            }
        }
    }
}
