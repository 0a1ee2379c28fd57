/*
 * Shows the comment thread of one dynamic post in a bottom sheet, with paging and a way to
 * comment, reply, copy, report or delete. showComments sets dynamicId, page and the post owner's
 * id, shows the sheet and asks viewModel.listComments for a page of 20; renderCommentList replaces
 * the adapter's nodes on page 1 and appends them on later pages. Tapping the input or a reply
 * action fills the shared reply-target fields (current, replyType, replyLevel, commentId, replyId)
 * and opens replyDialog. Its submit path ends in submitText, which reads those fields to choose
 * sendComment or sendReply. Both add the new item to the adapter locally on success instead of
 * reloading the list.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ScreenUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintColor
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showEmptyReply
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicCommentNodeAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicFragmentDialogCommentsBinding
import com.weldaren.cpfate.module_dynamic.dialog.ReplyCommentDialog
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel

class CommentsDialogFragment : BottomSheetDialogFragment() {

    /**
     * Scoped to this fragment, so each sheet instance has its own DynamicViewModel.
     */
    private val viewModel by viewModels<DynamicViewModel>()

    /**
     * Assigned in onCreateView; anything that touches it before the view is created throws.
     */
    private lateinit var mBinding: ModuleDynamicFragmentDialogCommentsBinding

    /**
     * 分页
     */
    private var page = 1

    /**
     * 动态id
     */
    private var dynamicId: String = ""

    /**
     * 动态发布者ID
     */
    private var userIdentification: String = ""

    /**
     * 要回复的评论id
     */
    private var commentId: String = ""

    /**
     * 要回复的id
     */
    private var replyId: String = ""

    /**
     * 当前操作回复的类型
     */
    private var replyType: DynamicReplyType = DynamicReplyType.REPLY_DYNAMIC

    /**
     * 要回复的等级
     */
    private var replyLevel = 0

    /**
     * 当前回复的位置
     */
    private var current = 0

    /**
     * 排序方式
     */
    private var sortType = 1

    /**
     * 回复草稿
     */
    private var draftText: String = ""

    /**
     * setStyle has to run before the dialog is built in onCreateDialog, so it is called here. The
     * frameless style sets the sheet's look.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.ModuleDynamicTransparentBottomSheetStyle)
    }

    /**
     * ADJUST_NOTHING keeps the keyboard from resizing or panning the sheet, and a touch outside
     * the sheet closes it.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.setCanceledOnTouchOutside(true)
        dialog.window!!.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING)
        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated with attachToRoot false, so the layout params are set by hand below to give the
        // root the fixed height.
        val rootView =
            inflater.inflate(R.layout.module_dynamic_fragment_dialog_comments, container, false)
        // The sheet height is fixed at three fifths of ScreenUtils.getScreenHeight(), multiplied before the integer
        // division; for example 2000 gives 1200 and 1001 gives 600.
        val maxHeight = ScreenUtils.getScreenHeight() * 3 / 5
        rootView.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            maxHeight
        )
        // The binding wraps the already inflated root and does not inflate the layout a second
        // time.
        mBinding = ModuleDynamicFragmentDialogCommentsBinding.bind(rootView)
        initView()
        // The loading state stays until requestCommentList succeeds and calls showContent.
        mBinding.stateLayout.showLoading()
        return rootView
    }

    private fun initView() {
        mBinding.bottomLayout.sendButton.visibility = View.VISIBLE
        mBinding.bottomLayout.contentInput.hintColor(
            requireContext(),
            com.weldaren.cpfate.lib_common.R.color.color_d5a864
        )
        mBinding.bottomLayout.contentInput.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner20_33e2bd86)
        // Opens the reply dialog for a top-level comment. The replyType field is not set here: it
        // is still REPLY_DYNAMIC, from its initial value or from replyDialog's dismissBlock.
        mBinding.bottomLayout.contentInput.fastClick {
            prepareReply(
                DynamicReplyType.REPLY_DYNAMIC, null
            )
        }
        // The avatar is loaded only when AccountHelper has account info; otherwise the view keeps
        // its layout default.
        val accountUserInfo = AccountHelper.getAccountUserInfo()
        accountUserInfo?.let {
            GlideManager.loadImage(
                requireContext(),
                it.avatarUrl,
                mBinding.bottomLayout.avatar
            )
        }
        mBinding.ivClose.fastClick { dismiss() }
        initRecyclerView()
    }

    /**
     * Lazy, so it is first built in initRecyclerView. That means after attach, which
     * requireActivity needs.
     */
    private val commentAdapter: DynamicCommentNodeAdapter by lazy {
        DynamicCommentNodeAdapter(requireActivity(), isMe = false,
            object : DynamicCommentNodeAdapter.CommentActionListener {
                override fun onNodeClick(data: BaseNode, position: Int) {
                    // The locals shadow the fields of the same name, so the post owner's id is
                    // read through this@CommentsDialogFragment below.
                    var replyContent = ""
                    var userIdentification = ""
                    var commentId = ""
                    var commentOrReplyType = ""

                    // Comments give type "0" with their commentId, and replies give type "1" with
                    // their commentReplyId. Any other node type leaves all four values empty.
                    when (data) {
                        is NodeCommentBean -> {
                            replyContent = data.bean.content
                            userIdentification = data.bean.userIdentification
                            commentId = data.bean.commentId
                            commentOrReplyType = "0"
                        }

                        is NodeReplyBean -> {
                            replyContent = data.bean.content
                            userIdentification = data.bean.fromUserIdentification
                            commentId = data.bean.commentReplyId
                            commentOrReplyType = "1"
                        }
                    }
                    showCommentDeleteOrCopyDialog(
                        data, position, this@CommentsDialogFragment.userIdentification,
                        userIdentification, replyContent, commentOrReplyType, commentId
                    )
                }

                override fun onReplyAction(
                    replyType: DynamicReplyType,
                    position: Int,
                    data: BaseNode
                ) {
                    // current keeps the tapped adapter position so that sendReply can find the
                    // node again once the server answers.
                    this@CommentsDialogFragment.current = position
                    this@CommentsDialogFragment.replyType = replyType
                    // Any other reply type leaves replyLevel at its previous value.
                    if (replyType == DynamicReplyType.REPLY_SUPER_COMMENT) {
                        // 点击的是一级回复
                        replyLevel = 1
                    } else if (replyType == DynamicReplyType.REPLY_CHILD_COMMENT) {
                        // 回复的二级回复
                        replyLevel = 2
                    }

                    // commentId always names the top-level comment. replyId is that same id for a
                    // comment, or the reply's own commentReplyId for a reply. For example,
                    // replying to reply "r9" under comment "c2" gives commentId c2 and replyId r9.
                    if (data is NodeCommentBean) {
                        commentId = data.bean.commentId
                        replyId = data.bean.commentId
                    } else if (data is NodeReplyBean) {
                        commentId = data.bean.commentId
                        replyId = data.bean.commentReplyId
                    }
                    prepareReply(replyType, data)
                }

            })
    }

    private fun initRecyclerView() {
        mBinding.recyclerView.run {
            removeAnimator()
            layoutManager = LinearLayoutManager(context)
            setHasFixedSize(true)
            isNestedScrollingEnabled = true
            adapter = commentAdapter
            // page is raised before the request, so the next request fetches the following page.
            commentAdapter.loadMoreModule.setOnLoadMoreListener {
                page++
                requestCommentList()
            }
        }
    }

    /**
     * Each call resets page to 1, so renderCommentList treats the first response as a full
     * replacement of the list.
     */
    fun showComments(supportFragmentManager: FragmentManager, bean: DynamicBean) {
        dynamicId = bean.piecesId
        page = 1
        userIdentification = bean.userIdentification
        show(supportFragmentManager, "tag")
        requestCommentList()
    }

    /**
     * Page size is fixed at 20. Only the success path is handled here, and nothing is rendered
     * when data is null.
     */
    private fun requestCommentList() {
        scopeWithLife {
            viewModel.listComments(
                dynamicId,
                page,
                20
            ).asChain()
                .onSuccess {
                    mBinding.stateLayout.showContent()
                    it.data?.let { renderCommentList(it) }
                }.action()
        }
    }

    private fun renderCommentList(bean: BasePageBean<CommentBean>) {
        // An empty first page clears any old nodes and shows the empty-reply state instead of the
        // list.
        if (page <= 1 && bean.list.isEmpty()) {
            commentAdapter.data.clear()
            commentAdapter.notifyDataSetChanged()
            mBinding.stateLayout.showEmptyReply()
            return
        }
        // Each comment is wrapped with an empty reply list, so no replies are shown from this
        // load.
        val commentNodeList = arrayListOf<BaseNode>()
        bean.list.forEach {
            val replyNodeList = arrayListOf<NodeReplyBean>()
            commentNodeList.add(NodeCommentBean(replyNodeList, it))
        }
        // Page 1 replaces everything and scrolls back to the top. Later pages append and end
        // load-more once a page comes back empty.
        if (page == 1) {
            commentAdapter.data.clear()
            commentAdapter.setList(commentNodeList)
            mBinding.recyclerView.scrollToPosition(0)
        } else {
            if (bean.list.isNotEmpty()) {
                commentAdapter.addData(commentNodeList)
                commentAdapter.loadMoreModule.loadMoreComplete()
            } else {
                // loadMoreEnd(true) is reached only when a page after the first comes back with no
                // items.
                commentAdapter.loadMoreModule.loadMoreEnd(true)
            }
        }
    }

    /**
     * 发布评论
     */
    private fun sendComment(id: String, text: String) {
        scopeWithDialog {
            viewModel.addComment(
                id,
                text
            ).asChain()
                .onSuccess {
                    // isSelf is true when the current user owns the post.
                    val isSelf = userIdentification == AccountHelper.getUserId()
                    // Built locally from the id the server returned (or "" when none came back),
                    // with the current time and the account's name and avatar.
                    val comment = CommentBean(
                        isSelf,
                        it.data ?: "",
                        ArrayList(),
                        text,
                        TimeUtils.getNowString(),
                        AccountHelper.getAvatar(),
                        AccountHelper.getUserName(),
                        false,
                        0,
                        userIdentification = AccountHelper.getUserId()
                    )

                    // If the list was empty, the state layout may be showing the empty view, so it
                    // switches back to content before the insert.
                    if (commentAdapter.data.size <= 0) {
                        mBinding.stateLayout.showContent()
                    }
                    // Inserted at index 0 and scrolled to, so the new comment appears at the top.
                    commentAdapter.addData(0, NodeCommentBean(arrayListOf(), comment))
                    mBinding.recyclerView.scrollToPosition(0)

                    hideReplyDialog()
                    it.msg.showToast()
                }.action()
        }
    }

    /**
     * 发布回复
     */
    private fun sendReply(commentId: String, content: String, replyId: String, level: Int) {
        // On success the reply dialog is closed first. The node at the saved position current then
        // decides where the new reply goes.
        scopeWithDialog {
            viewModel.replyComment(
                commentId,
                content,
                replyId,
                level
            ).asChain()
                .onSuccess {
                    hideReplyDialog()
                    // Replying to a reply addresses the new reply to that reply's author and puts
                    // it under the enclosing comment.
                    when (commentAdapter.getItem(current)) {
                        is NodeReplyBean -> {
                            // 回复的二级评论
                            val reply = commentAdapter.getItem(current) as NodeReplyBean
                            val comment = CommentReplyBean(
                                fromUserName = AccountHelper.getUserName(),
                                fromUserIcon = AccountHelper.getAvatar(),
                                content = content,
                                toUserName = reply.bean.fromUserName,
                                toUserIcon = reply.bean.fromUserIcon,
                                createTime = TimeUtils.getNowString(),
                                commentId = commentId,
                                commentReplyId = it.data ?: "",
                                fromUserIdentification = AccountHelper.getUserId()
                            )
                            // Walks back from current to the nearest comment node above it in the
                            // flat list. For example, with a comment at 3 and its replies at 4 and
                            // 5, current 5 checks 5, 4 and 3 and inserts under 3 as its first
                            // child.
                            for (i in current downTo 0) {
                                if (commentAdapter.getItem(i) is NodeCommentBean) {
                                    commentAdapter.nodeAddData(
                                        commentAdapter.getItem(i),
                                        0,
                                        NodeReplyBean(comment)
                                    )
                                    break
                                }
                            }
                        }

                        is NodeCommentBean -> {
                            // 评论的一级评论 [不用修改展开数量] - 回复数量
                            val reply = commentAdapter.getItem(current) as NodeCommentBean
                            val comment = CommentReplyBean(
                                authorStatus = userIdentification == AccountHelper.getUserId(),
                                fromUserName = AccountHelper.getUserName(),
                                fromUserIcon = AccountHelper.getAvatar(),
                                content = content,
                                toUserName = reply.bean.fromUserName,    // 回复一级评论没用
                                toUserIcon = reply.bean.fromUserIcon,    // 回复一级评论没用
                                createTime = TimeUtils.getNowString(),
                                commentId = commentId,
                                commentReplyId = it.data ?: "",
                                fromUserIdentification = AccountHelper.getUserId()
                            )
                            // The new reply becomes the tapped comment's first child, and the
                            // comment's replyNum goes up by one.
                            reply.list.add(0, NodeReplyBean(comment))
                            reply.bean.replyNum++
                            commentAdapter.nodeAddData(reply, 0, NodeReplyBean(comment))
                        }

                        else -> {
                        }
                    }
                }.action()
        }
    }

    /**
     * Chooses the request from replyType: REPLY_DYNAMIC posts a comment on dynamicId, and any
     * other type sends a reply with the stored commentId, replyId and replyLevel.
     */
    private fun submitText(text: String) {
        if (replyType == DynamicReplyType.REPLY_DYNAMIC) {
            sendComment(dynamicId, text)
        } else {
            sendReply(commentId, text, replyId, replyLevel)
        }
    }

    /**
     * Shows the reply dialog if it is not already open and sets its hint. Only REPLY_SUPER_COMMENT
     * gets a "回复 name" hint from the node; every other type gets the default comment hint.
     */
    private fun prepareReply(type: DynamicReplyType, node: BaseNode?) {
        if (!replyDialog.isShowing) {
            replyDialog.show()
        }
        if (type == DynamicReplyType.REPLY_SUPER_COMMENT) {
            when (node) {
                is NodeCommentBean -> replyDialog.setHint(
                    "回复 ${
                        node.bean.fromUserName
                    }"
                )

                is NodeReplyBean -> replyDialog.setHint(
                    "回复 ${node.bean.fromUserName}"
                )

                else -> {}
            }
        } else {
            replyDialog.setHint(resources.getString(com.weldaren.cpfate.lib_common.R.string.comment_hint))
        }
    }

    /**
     * Closing the sheet resets draftText and sortType. The reply-target fields keep their values
     * until the next reply action.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resetReplyState()
    }

    /**
     * 手动关闭
     */
    private fun hideReplyDialog() {
        // Dismisses only when the dialog is showing, so calling it on a closed dialog does
        // nothing.
        if (replyDialog.isShowing) replyDialog.dismiss()
    }

    /**
     * Puts both values back to their initial ones.
     */
    private fun resetReplyState() {
        draftText = ""
        sortType = 1
    }

    /**
     * Lazy, and one instance is reused for every reply. Its dismissBlock puts replyType back to
     * REPLY_DYNAMIC, so the next tap on the input posts a top-level comment.
     */
    private val replyDialog: ReplyCommentDialog by lazy {
        ReplyCommentDialog(requireContext(),
            dismissBlock = {
                replyType = DynamicReplyType.REPLY_DYNAMIC
            },
            block = {
                CommonUtils.onReply(requireContext()) {
                    // The text given to this callback by CommonUtils.onReply is sent through
                    // submitText.
                    submitText(it)
                }
            })
    }

    /**
     * 评论的举报、删除、复制操作
     * @param replyUserIdentification 回复的用户 id
     */
    private fun showCommentDeleteOrCopyDialog(
        holder: BaseNode,
        position: Int,
        commentOwnerUserIdentification: String,
        replyUserIdentification: String,
        commentReplyText: String,
        commentOrReplyType: String,   // 评论或回复评论的type
        replyId: String          // 评论的id  或   回复的id
    ) {
        // Action codes used by both buttons: 1 report, 2 delete, 3 copy, 0 none. The lambdas read
        // these vars at click time, so setting them after dialog.show() still works.
        var btn1State = 0
        var btn2State = 0

        // The replyId parameter here shadows the field and holds either a comment id or a reply
        // id, matching commentOrReplyType.
        val dialog = CommonDialog(requireContext(), {
            when (btn1State) {
                // Report opens the report page through ARouter with the item id and its type, "0"
                // for a comment or "1" for a reply.
                1 -> {
                    // 举报
                    ARouter.getInstance().build("/personal/report/act")
                        .withString("comment_or_reply_id", replyId)
                        .withString("comment_or_reply_type", commentOrReplyType)
                        .withString("report_type", "sys_comment_reply_report_type")
                        .withBoolean("reportHasNextLevel", true)
                        .navigation()
                }

                // Delete uses the adapter's itemHelper with the id and position that match the
                // node type.
                2 -> {
                    // 删除回复
                    when (holder) {
                        is NodeCommentBean -> {
                            commentAdapter.itemHelper.deleteComment(
                                holder.bean.commentId,
                                position
                            ) {
                                // After a comment is deleted, the empty-reply state is shown if no
                                // nodes remain.
                                if (commentAdapter.data.size <= 0) mBinding.stateLayout.showEmptyReply()
                            }
                        }

                        is NodeReplyBean -> {
                            commentAdapter.itemHelper.deleteReply(
                                holder.bean.commentReplyId,
                                position
                            ) {

                            }
                        }
                    }
                }

                // Copy puts the comment or reply text on the clipboard.
                3 -> {
                    CommonUtils.copyContentToClipboard(requireContext(), commentReplyText)
                    "复制成功".showToast()
                }
            }
        }, {
            // Same dispatch as button 1, keyed on btn2State.
            when (btn2State) {
                1 -> {
                    // 举报
                    ARouter.getInstance().build("/personal/report/act")
                        .withString("comment_or_reply_id", replyId)
                        .withString("comment_or_reply_type", commentOrReplyType)
                        .withString("report_type", "sys_comment_reply_report_type")
                        .withBoolean("reportHasNextLevel", true)
                        .navigation()
                }

                2 -> {
                    // 删除回复
                    when (holder) {
                        is NodeCommentBean -> {
                            commentAdapter.itemHelper.deleteComment(
                                holder.bean.commentId,
                                position
                            ) {
                                if (commentAdapter.data.size <= 0) mBinding.stateLayout.showEmptyReply()
                            }
                        }

                        is NodeReplyBean -> {
                            commentAdapter.itemHelper.deleteReply(
                                holder.bean.commentReplyId,
                                position
                            ) {

                            }
                        }
                    }
                }

                3 -> {
                    CommonUtils.copyContentToClipboard(requireContext(), commentReplyText)
                    "复制成功".showToast()
                }
            }
        })
        // The buttons are set up after the dialog is shown, based on who owns the post and who
        // wrote the item.
        dialog.show()
        // The post owner can delete any item. They get copy and delete for their own items, and
        // report and delete for items by others.
        if (commentOwnerUserIdentification == AccountHelper.getUserId()) {
            if (replyUserIdentification == AccountHelper.getUserId()) {
                // 自己的帖子  自己的回复
                btn1State = 3
                btn2State = 2
                dialog.setButton1Text("复制")
                dialog.setButton2Text("删除")
                dialog.setButton2TextColor(com.weldaren.cpfate.lib_common.R.color.color_ec433b)
            } else {
                btn1State = 1
                btn2State = 2
                dialog.setButton1Text("举报")
                dialog.setButton2Text("删除")
                dialog.setButton2TextColor(com.weldaren.cpfate.lib_common.R.color.color_ec433b)
                dialog.setButton1TextColor(com.weldaren.cpfate.lib_common.R.color.color_ec433b)
            }
        } else {
            // On someone else's post, a user can copy and delete their own item but can only
            // report items by others.
            if (replyUserIdentification == AccountHelper.getUserId()) {
                // 他人的帖子  自己的回复
                btn1State = 3
                btn2State = 2
                dialog.setButton1Text("复制")
                dialog.setButton2Text("删除")
                dialog.setButton2TextColor(com.weldaren.cpfate.lib_common.R.color.color_ec433b)
            } else {
                // 他人的帖子  他人的回复
                btn1State = 1
                dialog.setButton1Text("举报")
                dialog.setButton1TextColor(com.weldaren.cpfate.lib_common.R.color.color_ec433b)
                // Button 2 is hidden and btn2State stays 0, so only report is offered.
                dialog.setHintButton2()
            }
        }

    }
}
