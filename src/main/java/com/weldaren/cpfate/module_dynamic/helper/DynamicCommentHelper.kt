/*
 * Runs a dynamic's comment-section actions against the server and mirrors each result in the local
 * node list. Each public method launches a coroutine on the activity via scopeWithLife or
 * scopeWithDialog, calls the DynamicViewModel, and only inside onSuccess mutates the affected
 * bean, updates DynamicCommentNodeAdapter and usually toasts the server's msg. Positions passed in
 * index the adapter's data list. Changes visible outside this screen are broadcast on
 * refreshDynamic.
 */
package com.weldaren.cpfate.module_dynamic.helper

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.adapter.DynamicCommentNodeAdapter
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel

// 动态评论相关的操作：点赞、评论、回复、删除
class DynamicCommentHelper(val activity: FragmentActivity, val adapter: DynamicCommentNodeAdapter) {

    /**
     * Obtained through the activity's viewModels, so it is the same DynamicViewModel instance the
     * activity gets, which is where authorId is read from.
     */
    private val viewModel by activity.viewModels<DynamicViewModel>()

     /**
      * Posts a CallbackEvent of the given type; in this class 1 follows deleting the dynamic, 2
      * the only-own toggle and 3 a like change.
      */
     fun sendRefreshEvent(type:Int){
        //发送动态刷新事件
        LiveEventBus.get("refreshDynamic", CallbackEvent::class.java)
                .post(CallbackEvent(type))
    }

     /**
      * Likes or unlikes a comment or reply and, after the server accepts it, flips the node's
      * local like state; type goes straight to the view model.
      */
     fun likeComment(
            type: Int,
            id: String,
            position: Int,
            hasHead:Boolean,
    ) {
        activity.scopeWithLife {
            viewModel.likeComment(type, id).asChain().onSuccess {
                // Toggled locally instead of reloaded: liked with 5 becomes unliked with 4,
                // unliked with 5 becomes liked with 6. Comments count in likeNum, replies in
                // replyLikeNum; any other node type is left unchanged.
                adapter.getItem(position).let {
                    if (it is NodeCommentBean) {
                        if (it.bean.likeStatus) {
                            it.bean.likeStatus = false
                            it.bean.likeNum--
                        } else {
                            it.bean.likeStatus = true
                            it.bean.likeNum++
                        }
                    } else if (it is NodeReplyBean) {
                        if (it.bean.likeStatus) {
                            it.bean.likeStatus = false
                            it.bean.replyLikeNum--
                        } else {
                            it.bean.likeStatus = true
                            it.bean.replyLikeNum++
                        }
                    }
                }
                // getItem uses the data index but notifyItemChanged uses adapter rows, so with a
                // header data position 3 redraws row 4.
                if (hasHead) adapter.notifyItemChanged(position + 1)
                else adapter.notifyItemChanged(position)
                it.msg.showToast()
            }.action()
        }
    }

     /**
      * data.isOnlyOwn flips only after success; block receives the new value, then refresh type 2
      * is posted.
      */
     fun toggleOnlyOwn(data: DynamicBean, block: (Boolean) -> Unit) {
        activity.scopeWithDialog {
            viewModel.setOnlyOwn(data.piecesId).asChain()
                    .onSuccess {
                        it.msg.showToast()
                        data.isOnlyOwn = !data.isOnlyOwn

                        block(data.isOnlyOwn)

                        sendRefreshEvent(2)
                    }.action()
        }
    }

     /**
      * Inserts the new comment as the first adapter item, built from the signed-in account; a
      * failed request leaves the dialog open because dismissDialog runs only on success.
      */
     fun sendComment(id: String, text: String, dismissDialog: () -> Unit) {
        activity.scopeWithDialog {
            viewModel.addComment(id, text).asChain().onSuccess {
                val isMe = viewModel.authorId == AccountHelper.userId
                // The comment id is the returned data, or an empty string when none comes back;
                // the node starts with no replies.
                adapter.addData(0, NodeCommentBean(arrayListOf(), CommentBean(
                        isMe,
                        it.data ?: "",
                        ArrayList(),
                        text,
                        TimeUtils.getNowString(),
                        AccountHelper.avatar,
                        AccountHelper.userName,
                        userIdentification = AccountHelper.userId
                )))
                dismissDialog()
                it.msg.showToast()
            }.action()
        }
    }

     /**
      * position is the tapped node: a reply, whose parent comment is then searched for, or a
      * comment replied to directly. The dialog closes before the list is updated.
      */
     fun sendReply(commentId: String, content: String, replyId: String, replyType: Int, position: Int, dismissDialog: () -> Unit) {
        activity.scopeWithDialog {
            viewModel.replyComment(commentId, content, replyId, replyType).asChain().onSuccess { result ->
                dismissDialog()
                adapter.getItem(position).let {
                    if (it is NodeReplyBean) {
                        //调用接口 如果成功 加入到对应的位置

                        val item = adapter.getItem(position) as NodeReplyBean
                        // From-user name and icon are copied from the tapped reply; the to-user
                        // fields and fromUserIdentification come from the signed-in account.
                        val commentReplyBean = CommentReplyBean(
                                commentId = commentId,
                                toUserName = AccountHelper.userName,
                                toUserIcon = AccountHelper.avatar,
                                createTime = TimeUtils.getNowString(),
                                content = content,
                                replyId = result.data ?: "",
                                fromUserIcon = item.bean.fromUserIcon,
                                fromUserName = item.bean.fromUserName,
                                fromUserIdentification = AccountHelper.userId
                        )

                        // Walks upward to the nearest comment node and adds the reply as its first
                        // child. With a comment at 3 and replies at 4 and 5, tapping 5 checks 5,
                        // 4, then 3 and inserts there; return@onSuccess stops at the first match,
                        // and without one nothing is added.
                        for (i in (position downTo 0)) {
                            adapter.getItem(i).let { nodeEntity ->
                                if (nodeEntity is NodeCommentBean) {
                                    adapter.nodeAddData(adapter.getItem(i), 0, NodeReplyBean(commentReplyBean))
                                    return@onSuccess
                                }
                            }
                        }

                    } else if (it is NodeCommentBean) {
                        //调用接口 如果成功 加入到对应的位置

                        val item = adapter.getItem(position) as NodeCommentBean
                        // Unlike the reply branch, this also sets authorStatus when the signed-in
                        // user wrote the dynamic.
                        val commentReplyBean = CommentReplyBean(
                                authorStatus = viewModel.authorId == AccountHelper.userId,
                                commentId = commentId,
                                toUserName = AccountHelper.userName,
                                toUserIcon = AccountHelper.avatar,
                                createTime = TimeUtils.getNowString(),
                                content = content,
                                replyId = result.data ?: "",
                                fromUserIcon = item.bean.fromUserIcon,
                                fromUserName = item.bean.fromUserName,
                                fromUserIdentification = AccountHelper.userId
                        )

                        item.list.add(0, NodeReplyBean(commentReplyBean))
                        item.bean.replyNum++
                        adapter.nodeAddData(item, 0, NodeReplyBean(commentReplyBean))
                    }
                }
            }.action()
        }
    }

     /**
      * Inserts the fetched page as the first children of data.node; block runs only when the
      * response carries data, even for an empty list.
      */
     fun loadReplies(data: NodeReplyMoreBean, pageNo: Int, pageSize: Int, block: () -> Unit) {
        activity.scopeWithLife {
            viewModel.listCommentReplies(data.id, pageNo, pageSize).asChain().onSuccess { r ->
                r.data?.let { it ->
                    adapter.nodeAddData(data.node, 0, it.list.map {
                        NodeReplyBean(it)
                    })
                    block()
                }
            }.action()
        }
    }

     /**
      * After success removes the row at position and toasts; the optional block runs last.
      */
     fun deleteComment(commentId: String, position: Int, block: (() -> Unit)?) {
        activity.scopeWithDialog {
            viewModel.deleteComment(commentId).asChain().onSuccess {
                adapter.removeAt(position)
                it.msg.showToast()
                block?.invoke()
            }.action()
        }
    }

     fun deleteReply(commentReplyId: String, position: Int, block: () -> Unit) {
        LogUtils.d("position:$position")
        activity.scopeWithDialog {
            viewModel.deleteCommentReply(commentReplyId).asChain().onSuccess {
                adapter.removeAt(position)
                it.msg.showToast()
                block()
            }.action()
        }
    }

    /**
     * Runs a comment/reply menu button: 1 reports the comment or reply (correlationId, type "0"
     * comment / "1" reply), 2 deletes the tapped node, 3 copies content.
     */
    fun handleCommentAction(buttonType: Int, content: String, type: String, node: BaseNode, position: Int, correlationId: String) {
        when (buttonType) {
            1 -> ARouter.getInstance()
                .build("/personal/report/act")
                .withString("comment_or_reply_id", correlationId)
                .withString("comment_or_reply_type", type)
                .withString("report_type", "sys_comment_reply_report_type")
                .withBoolean("reportHasNextLevel", true)
                .navigation()
            // Deletion picks the endpoint by node type; other node types and unknown buttonType
            // values do nothing.
            2 -> when (node) {
                is NodeCommentBean -> deleteComment(node.bean.commentId, position, null)
                is NodeReplyBean -> deleteReply(node.bean.commentReplyId, position) {}
            }
            3 -> {
                CommonUtils.copyContentToClipboard(activity, content)
                "复制成功".showToast()
            }
        }
    }

    /**
     * run is suspend, so it must be called from a coroutine; on success it updates data in place,
     * calls block to redraw, then posts refresh type 3.
     */
    private class DynamicLikeAction(private val helper: DynamicCommentHelper, private val data: DynamicBean, val block: () -> Unit) {
        suspend fun run() {
            helper.viewModel.doPiecesLike(data.piecesId).asChain().onSuccess {
                // Unlike: count drops by one and every entry for the current user is removed by
                // building a filtered copy of likeUserList.
                if (data.likeStatus) {
                    data.likeStatus = false
                    data.likeCount--
                    data.likeUserList = data.likeUserList.filter {
                        it.userIdentification != AccountHelper.userId
                    } as ArrayList<DynamicBean.UserLikeBean>
                } else {
                    // Like: count rises by one and the current user's avatar entry is added; an
                    // empty list is replaced by a new one-element list rather than appended to.
                    data.likeStatus = true
                    data.likeCount++

                    if (data.likeUserList.isEmpty()) {
                        data.likeUserList = arrayListOf(
                                DynamicBean.UserLikeBean(userIdentification = AccountHelper.userId, userIcon = AccountHelper.avatar)
                        )
                    } else {
                        data.likeUserList.add(DynamicBean.UserLikeBean(userIdentification = AccountHelper.userId, userIcon = AccountHelper.avatar))
                    }
                }
                block()
                helper.sendRefreshEvent(3)
            }.action()
        }
    }

    private class DynamicDeleteAction(private val helper: DynamicCommentHelper, private val id: String) {
      suspend fun run() {
            helper.viewModel.deletePieces(id).asChain().onSuccess {
                it.msg.showToast()
                // The refresh event goes out before the activity finishes, so listeners learn of
                // the deletion although this screen closes.
                helper.sendRefreshEvent(1)
                helper.activity.finish()
            }.action()
      }
    }
}
