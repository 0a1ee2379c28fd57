/*
 * Shows one post, identified by the "piecesId" intent extra, as a list header above a paged,
 * two-level list of comments and their replies. initView builds the title bar, the list with its
 * two headers, the video helper and the bottom input bar; initData then requests the post detail
 * and the first page of comments. User actions (likes, deletes, comments, replies) call
 * DynamicViewModel through scopeWithDialog, and on success they reload the detail or the comment
 * list, and some also post a "refreshDynamic" event. The adapter callbacks and showReplyInput
 * store commentType, commentId and replyType, and submitComment reads them later when the reply
 * dialog sends its text.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.PagingStateActivity
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_common.databinding.AdapterDynamicItemBinding
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.VideoPlayListHelper
import com.weldaren.cpfate.lib_common.vm.DynamicViewModel
import com.weldaren.cpfate.lib_common.widget.DynamicImageVideoView
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.DynamicCommentNodeAdapter
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalActivityDynamicDetailBinding
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalHeaderDynamicDetailCommentViewBinding
import com.weldaren.cpfate.module_personal.ui.dialog.ReplyDialog
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import java.io.Serializable
import kotlin.math.abs
import com.weldaren.cpfate.lib_common.R as CommonR

/**
 * 动态详情-已废弃，使用动态module下的DynamicDetailActivity
 */
@Deprecated("use dynamic module DynamicDetailActivity")
class DynamicDetailActivity :
    PagingStateActivity<ModulePersonalActivityDynamicDetailBinding>() {

    override fun getRefreshLayout(): RefreshLayout {
        return mBinding.refreshLayout
    }

    /**
     * Reading commentAdapter here creates the lazy adapter if it does not exist yet, so the
     * load-more module is always available to the paging base class.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return commentAdapter.loadMoreModule
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModulePersonalActivityDynamicDetailBinding {
        return ModulePersonalActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * Assigned only in createDynamicHeader; setHeaderData and showLikeView return early until
     * then, so a detail response cannot crash on an unset binding.
     */
    internal lateinit var headerBinding: AdapterDynamicItemBinding
    internal lateinit var headerCommentTotalBinding: ModulePersonalHeaderDynamicDetailCommentViewBinding
    internal var selectedPosition = 0

    //回复类型
    internal var replyType = 0
    /**
     * Inflated only when a later comment page comes back empty, and removed again at the start of
     * every comment reload so footers do not pile up.
     */
    private lateinit var footerView: View
    internal var piecesId = ""
    /**
     * Selects the submit path: 1 adds a new comment to the post, any other value (2 from
     * showReplyInput) sends a reply using commentId, replyId and replyType.
     */
    internal var commentType = 1
    internal var commentId = ""
    internal var replyId = ""
    internal var pageNum = 1
    /**
     * Page size used when fetching the hidden replies of one comment, large enough that a single
     * page normally returns all of them.
     */
    internal var loadMoreLimit = 10000
    /**
     * Cleared together with pageNum in resetPaging on every comment reload.
     */
    internal var commentText = ""

    private val videoPlayListHelper by lazy { VideoPlayListHelper(this, false, this) }
    /**
     * Each row callback passes a type code. Type 1 replies to a comment, type 2 opens the
     * copy/delete dialog, type 3 likes a comment or reply, and type 4 loads more replies. Items of
     * other node classes are ignored for each code.
     */
    internal val commentAdapter: DynamicCommentNodeAdapter by lazy {
        DynamicCommentNodeAdapter(object : DynamicCommentNodeAdapter.ICommentListener {
            override fun onClick(item: Any, type: Int, position: Int) {
                when (type) {
                    // Replying to a top-level comment: commentId and replyType = 1 are stored
                    // first, then showReplyInput(2, …) sets commentType to 2 so submitComment
                    // takes the reply path.
                    1 -> {
                        if (item is NodeCommentBean) {
                            commentId = item.bean.commentId
                            replyType = 1
                            showReplyInput(2, position)
                        }
                    }
                    2 -> {
                        if (item is NodeCommentBean) {
                            val bean = item.bean
                            // Delete is wired only when the comment's author matches the logged-in
                            // user; for everyone else the delete handler is empty and
                            // showCustomDialog is told to disable the second button.
                            if (bean.userIdentification == AccountHelper.userId) {
                                showCustomDialog({
                                    copyText(bean.content)
                                }, {
                                    requestCommentDelete(item, bean.commentId, position)
                                }, false)
                            } else {
                                showCustomDialog({
                                    copyText(bean.content)
                                }, {}, true)
                            }
                        } else if (item is NodeReplyBean) {
                            // Replies never get a working delete action here, only copy.
                            val bean = item.bean
                            showCustomDialog({
                                copyText(bean.content)
                            }, {}, true)
                        }
                    }
                    3 -> {
                        if (item is NodeCommentBean) {
                            // The first argument tells doLikeToComment what is liked: 3 for a
                            // top-level comment id, 4 for a reply id.
                            requestCommentDoLike(3, item.bean.commentId, position)
                        } else if (item is NodeReplyBean) {
                            requestCommentDoLike(4, item.bean.replyId, position)
                        }
                    }
                    4 -> {
                        if (item is NodeReplyMoreBean) {
                            // pageNum is one counter shared by every "more replies" node and is
                            // reset to 1 whenever the comment list reloads, so the first tap here
                            // asks for page 1, which holds every reply (loadMoreLimit per page).
                            requestCommentReplies(item, pageNum++, loadMoreLimit)
                        }
                    }
                }
            }

            // The clip is stored with a null label, so only the plain text is put on the
            // clipboard.
            private fun copyText(text: String) {
                val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                clipboard.setPrimaryClip(ClipData.newPlainText(null, text))
            }
        })
    }

    /**
     * The first callback closes the dialog; the second receives the typed text and hands it to
     * submitComment, which picks the comment or reply request.
     */
    private val replyDialog: ReplyDialog by lazy {
        ReplyDialog(this, {
            dismissReplyDialog()
        }, { str ->
            submitComment(str)
        })
    }

    internal val viewModel by viewModels<DynamicViewModel>()

    override fun initView(savedInstanceState: Bundle?) {

        // The status bar is made transparent, so the title bar below is padded by the status-bar
        // height to keep its content from sliding under it.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .init()
        val mHead = mBinding.titleLayout
        mHead.tvTitle.text = mHead.resources.getString(R.string.module_personal_dynamic_detail)
        mHead.btnBack.fastClick {
            finish()
        }
        mHead.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        mHead.setBackgroundResource(CommonR.color.color_ffffff)

        initRecyclerView()

        //初始化视频播放监听
        videoPlayListHelper.initVideoView()

        initBottomView()

        initKeyboardListener()

    }

    /**
     * Each comment page asks for 5 top-level comments; the loading state stays on screen until
     * requestDetail succeeds or fails.
     */
    override fun initData() {
        setPageSize(5)
        mBinding.stateLayout.showLoading()
        piecesId = intent.getStringExtra("piecesId").orEmpty()
        // Without a post id there is nothing to load, so the error state is shown and neither the
        // detail nor the comment request is sent.
        if (piecesId.isEmpty()) {
            LogUtils.d("缺少碎片ID")
            mBinding.stateLayout.showError()
            return
        }
        //请求顶部动态数据
        requestDetail(piecesId)
        //请求评论数据
        requestCommentList(true)
    }

    /**
     * Shows a toast when the post does not accept comments and returns the view model's isComment
     * flag, so every entry point (bottom bar, header message button, submit) can stop with one
     * call.
     */
    private fun canComment(): Boolean {
        if (!viewModel.isComment) {
            showToast(StringUtils.getString(CommonR.string.not_reply_toast_text))
        }
        return viewModel.isComment
    }

    /**
     * Posts an empty string on the "refreshDynamic" key; only the event itself matters to its
     * subscribers, not the payload.
     */
    internal fun postRefresh() {
        LiveEventBus.get<String>("refreshDynamic").post("")
    }

    /**
     * Called on every comment reload, so the shared "more replies" page counter always restarts at
     * 1 for the new list.
     */
    internal fun resetPaging() {
        commentText = ""
        pageNum = 1
    }

    // region Network

    //评论点赞
    internal fun requestCommentDoLike(type: Int, id: String, position: Int) {
        scopeWithDialog {
            viewModel
                .doLikeToComment(type, id)
                .asChain()
                .onSuccess {
                    // The comment list is reloaded so the row shows the new like state.
                    requestCommentList(true)
                }
                .action()
        }
    }

    //点赞/取消
    private fun requestDoLike(id: String, data: DynamicBean) {
        // A successful like or unlike reloads the whole detail, which runs setHeaderData and
        // showLikeView again with the new like count and status.
        scopeWithDialog {
            viewModel
                .doLike(id)
                .asChain()
                .onSuccess {
                    requestDetail(data.piecesId)
                }
                .action()
        }
    }

    //只对我显示/取消显示
    private fun requestSetOnlyOwn(id: String, data: DynamicBean) {
        // After the visibility change the header is reloaded so tvOnlyOwn reflects it, and the
        // refresh event is posted for subscribers of that key.
        scopeWithDialog {
            viewModel
                .setOnlyOwn(id)
                .asChain()
                .onSuccess {
                    requestDetail(data.piecesId)
                    postRefresh()
                }
                .action()
        }
    }

    //动态删除
    private fun requestDynamicDelete(id: String) {
        // The refresh event is posted before finish(), because the deleted post can no longer be
        // shown here.
        scopeWithDialog {
            viewModel
                .delete(id)
                .asChain()
                .onSuccess {
                    postRefresh()
                    finish()
                }
                .action()
        }
    }

    //评论添加
    private fun requestCommentAdd(id: String, text: String) {
        // After a new comment the dialog is closed, the list reloads from its first page, and the
        // refresh event is posted because the post's comment count changed.
        scopeWithDialog {
            viewModel
                .commentAdd(id, text)
                .asChain()
                .onSuccess {
                    dismissReplyDialog()
                    requestCommentList(true)
                    postRefresh()
                }
                .action()
        }
    }

    //评论回复
    private fun requestReplyComment(commentID: String, text: String, replyId: String, type: Int) {
        // Unlike requestCommentAdd, a successful reply reloads the comment list but posts no
        // refresh event.
        scopeWithDialog {
            viewModel
                .replyComment(commentID, text, replyId, type)
                .asChain()
                .onSuccess {
                    dismissReplyDialog()
                    requestCommentList(true)
                }
                .action()
        }
    }

    /**
     * Runs in scopeWithLife, without the dialog used by user actions. Success fills the header and
     * switches the state layout to content; failure or error switches it to the error state.
     */
    internal fun requestDetail(id: String) {
        scopeWithLife {
            viewModel
                .getDetail(id)
                .asChain()
                .onSuccess {
                    setHeaderData(it.data)
                    mBinding.stateLayout.showContent()
                }
                .onFailOrError {
                    mBinding.stateLayout.showError()
                }
                .action()
        }
    }

    /**
     * Used for pull-to-refresh and list reloads (isRefresh true) and for load-more (false). The
     * footer is removed and paging fields are reset before the paging state is set from isRefresh,
     * and only then are mPageNum and mPageSize read for the request.
     */
    private fun requestCommentList(isRefresh: Boolean) {
        if (::footerView.isInitialized) {
            commentAdapter.removeFooterView(footerView)
        }
        resetPaging()
        setPageCurrentState(isRefresh)
        scopeWithLife {
            viewModel
                .commentList(piecesId, mPageNum, mPageSize)
                .asChain()
                .onSuccess {
                    showCommentList(it.data)
                }
                .action()
        }
    }

    //评论回复查看更多
    internal fun requestCommentReplies(item: NodeReplyMoreBean, pageNo: Int, pageSize: Int) {
        // pageNo and pageSize come from the type 4 callback (pageNum++ and loadMoreLimit); the
        // result goes to CommentReplyListCallback along with the tapped node and this activity.
        scopeWithLife {
            viewModel
                .commentReplyList(item.id, pageNo, pageSize)
                .asChain()
                .onSuccess(CommentReplyListCallback(item, this@DynamicDetailActivity))
                .action()
        }
    }

    /**
     * On success only the row at position is removed from the adapter; the list is not reloaded
     * from the server.
     */
    internal fun requestCommentDelete(item: NodeCommentBean, id: String, position: Int) {
        scopeWithDialog {
            viewModel
                .deleteComment(id)
                .asChain()
                .onSuccess {
                    commentAdapter.remove(position)
                }
                .action()
        }
    }

    //endregion

    internal fun submitComment(inputStr: String) {
        if (!canComment()) {
            return
        }
        // commentType is whatever showReplyInput stored last: 1 comments on the post itself, 2
        // replies to the comment stored in commentId.
        if (commentType == 1) {
            requestCommentAdd(piecesId, inputStr)
        } else {
            requestReplyComment(commentId, inputStr, replyId, replyType)
        }
    }

    /**
     * Turns each CommentBean into a NodeCommentBean whose children are its replies. For example, a
     * comment with 2 entries in commentReplyList becomes one parent node with two NodeReplyBean
     * children.
     */
    internal fun showCommentList(data: PageList<CommentBean>) {
        // When the first page comes back with no comments the method returns here, so the adapter
        // is neither cleared nor updated.
        if (mPageNum <= 1 && data.data.size <= 0) {
            return
        }
        val nodes = arrayListOf<NodeCommentBean>()
        data.data.forEach { bean ->
            val childData = arrayListOf<NodeReplyBean>()
            if (bean.commentReplyList.isNotEmpty()) {
                bean.commentReplyList.forEach {
                    childData.add(NodeReplyBean(it))
                }
            }
            nodes.add(NodeCommentBean(childData, bean))
        }
        // Page 1 replaces the whole list. A later page that has items is appended. A later empty
        // page ends load-more (the true argument) and adds the bottom footer.
        if (mPageNum == 1) {
            commentAdapter.data.clear()
            commentAdapter.setList(nodes)
        } else {
            if (data.data.size > 0) {
                commentAdapter.addData(nodes)
            } else {
                commentAdapter.loadMoreModule.loadMoreEnd(true)
                commentAdapter.addFooterView(createFooter())
            }
        }
    }

    /**
     * Binds every header view from one DynamicBean; it runs again after each like or only-own
     * change because those reload the detail.
     */
    internal fun setHeaderData(data: DynamicBean) {
        if (!::headerBinding.isInitialized) {
            return
        }
        headerBinding.apply {
            GlideManager.loadImage(
                this@DynamicDetailActivity,
                data.userIcon,
                CommonR.mipmap.img_def_avatar_min,
                ivAvatar
            )
            tvNickName.text = data.userName
            tvCreateTime.text = DateUtils.getDateDistanceStr(data.createTime)
            //内容+话题
            tvContent.text = data.content
            tvContent.apply {
                setMovementMethodDefault()
                setNeedForceEventToParent(true)
                enableScroller = false
                mToExpandHintColor = ContextCompat.getColor(context, CommonR.color.color_d3ac66)
                setOnExpandShrinkClick { }
                // The expand state is set before setText, and the text is rebuilt by
                // CommonUtils.getTopicStringNew, so the plain content assigned above is replaced.
                mCurrState = 1 //初始状态
                setText(CommonUtils.getTopicStringNew(data.content), TextView.BufferType.NORMAL)
            }
            tvLikeNum.text = data.likeCount.toString()
            tvMsgNum.text = data.commentCount.toString()
            //用户属性：年龄、城市、职业
            val attrs = resources.getString(CommonR.string.user_attrs_division_spec)
            // Age, city and profession fill the placeholders of the user_attrs_division_spec
            // format string, in that order.
            tvUserAttr.text = String.format(attrs, data.age, data.cityName, data.professionName)

            // 地点
            if (data.isShowLocation) {
                ivLocation.isVisible = true
                tvLocationText.isVisible = true
                tvSpace.isVisible = true
                // With a city and a non-empty position the label reads "City · Position"; with an
                // empty position only the city name is shown.
                if (data.position.isNotEmpty()) {
                    tvLocationText.text = "${data.cityName} · ${data.position}"
                } else {
                    tvLocationText.text = data.cityName
                }
            } else {
                ivLocation.visibility = View.GONE
                // The location text becomes INVISIBLE rather than GONE, so it still takes up its
                // space while the icon and spacer are removed.
                tvLocationText.visibility = View.INVISIBLE
                tvSpace.visibility = View.GONE
            }

            showLikeView(data)

            // The message icon and count turn grey when the post does not accept comments,
            // matching the toast from canComment.
            if (data.isComment) {
                ivMsg.setImageResource(CommonR.mipmap.img_msg_black)
                tvMsgNum.color(this@DynamicDetailActivity, CommonR.color.color_333333)
            } else {
                ivMsg.setImageResource(CommonR.mipmap.img_msg_not_edit)
                tvMsgNum.color(this@DynamicDetailActivity, CommonR.color.color_999999)
            }

            //已评论数量
            setCommentTotal(data.commentCount)
            //只对我可见
            tvOnlyOwn.isVisible = data.isOnlyOwn

            //展示图片/视频
            imageVideoView.apply {
                //监听事件
                mOnItemClick = MediaClickListener(data)
                //图片
                if (data.fileType == 1) {
                    // fileType 1 means images: with files the media view shows them, and the video
                    // container stays hidden. An empty file list hides both.
                    if (data.fileList.isEmpty()) {
                        visibility = View.GONE
                        flVideo.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        flVideo.visibility = View.GONE
                        setPath(data.fileList, false, 2)
                    }
                } else if (data.fileType == 2) {
                    //视频
                    if (data.fileList.isEmpty()) {
                        visibility = View.GONE
                        flVideo.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        // For videos only the first file is played, and its entry is cast to
                        // DynamicBean.ImageBean to read the path, so a non-empty list is required,
                        // which the branch above checks.
                        setPath(data.fileList, true, 3)
                        //初始化播放视频
                        val data1 = data.fileList
                        videoPlayListHelper.play(
                            0,
                            (data1[0] as DynamicBean.ImageBean).path,
                            flVideo,
                            prepareView
                        )
                    }
                } else {
                    // Any fileType other than 1 or 2 hides both the media view and the video
                    // container.
                    visibility = View.GONE
                    flVideo.visibility = View.GONE
                }
            }

            //更多按钮
            ivMoreBtn.fastClick {
                // Both button labels are passed as empty strings, and showMoreDialog sets them as
                // the dialog's texts.
                showMoreDialog(data, "", "")
            }

            //头像
            ivAvatar.fastClick {

            }
        }
    }

    /**
     * Does nothing until createCommentHeader has bound the count header. A total of 0 or less
     * shows its empty layout, and the number fills the all_recommend format string.
     */
    private fun setCommentTotal(total: Int) {
        if (::headerCommentTotalBinding.isInitialized) {
            headerCommentTotalBinding.emptyLayout.isVisible = (total <= 0)
            val str = StringUtils.getString(CommonR.string.all_recommend)
            headerCommentTotalBinding.totalText.text = String.format(str, total)
        }
    }

    //显示点赞数量
    internal fun showLikeView(data: DynamicBean) {
        if (!::headerBinding.isInitialized) {
            return
        }
        headerBinding.apply {
            // With no likes the avatar row becomes INVISIBLE (keeping its space) and the "n likes"
            // text is removed; any positive count shows both.
            if (data.likeCount <= 0) {
                discussAvatarView.visibility = View.INVISIBLE
                tvLikeNumText.visibility = View.GONE
            } else {
                discussAvatarView.visibility = View.VISIBLE
                tvLikeNumText.visibility = View.VISIBLE
                tvLikeNumText.text = String.format(StringUtils.getString(CommonR.string.num_do_like), data.likeCount)
            }

            tvLikeNum.text = data.likeCount.toString()
            // At most 3 liker avatars are shown; an empty list clears any avatars left from the
            // previous bind.
            if (data.likeUserList.isEmpty()) {
                discussAvatarView.removeAllViews()
            } else {
                discussAvatarView.setData(data.likeUserList, 1)
                discussAvatarView.setMaxCount(3)
            }
            if (data.likeStatus) {
                ivLike.setImageResource(CommonR.mipmap.img_liked)
            } else {
                ivLike.setImageResource(CommonR.mipmap.img_liked_black)
            }
            // The click handler is set again on every bind, so it always sends the like request
            // with the latest DynamicBean.
            clLikeBtn.fastClick {
                requestDoLike(data.piecesId, data)
            }
        }
    }

    /**
     * The avatar is loaded only when an account user exists; otherwise the view keeps whatever it
     * shows from its layout.
     */
    private fun initBottomView() {
        val userInfo = AccountHelper.accountUserInfo
        if (userInfo != null) {
            GlideManager.loadImage(this, userInfo.avatarUrl, mBinding.commentAvatar)
        }

        mBinding.commentBtn.fastClick {
            if (!canComment()) {
                return@fastClick
            }
            if (mBinding.commentContent.text.toString().isEmpty()) {
                showToast(StringUtils.getString(CommonR.string.no_input_recommend_toast_text))
            }
        }
        // Tapping the input field does not edit it in place; it opens the reply dialog in
        // new-comment mode (type 1).
        mBinding.commentContent.fastClick {
            if (!canComment()) {
                return@fastClick
            }
            showReplyInput(1)
        }
    }

    /**
     * The order matters: the adapter is attached and the post header is added before the
     * comment-count header, so the post is always the first row.
     */
    private fun initRecyclerView() {
        mBinding.recyclerView.let {
            it.removeAnimator()
            it.layoutManager = LinearLayoutManager(this)
            it.setHasFixedSize(true)
            it.isNestedScrollingEnabled = true
            it.adapter = commentAdapter

            //添加头部
            commentAdapter.addHeaderView(createDynamicHeader())
            commentAdapter.addHeaderView(createCommentHeader())
        }
        commentAdapter.apply {
            // Load-more asks for the next page (isRefresh false) and pull-to-refresh reloads from
            // the first page (true); both go through requestCommentList.
            loadMoreModule.setOnLoadMoreListener {
                requestCommentList(false)
            }
        }
        mBinding.refreshLayout.setOnRefreshListener(com.scwang.smart.refresh.layout.listener.OnRefreshListener { requestCommentList(true) })
    }

    /**
     * Only logs whether the keyboard is shown and its height, taken as the absolute difference of
     * the rect's bottom and top.
     */
    private fun initKeyboardListener() {
        razerdp.util.KeyboardUtils.observerKeyboardChange(this) { rect, isShow ->
            LogUtils.d("isShow:$isShow,kbHeight:${abs(rect.bottom - rect.top)}")
        }
    }

    /**
     * Inflated without a parent, and the binding is kept in headerCommentTotalBinding so
     * setCommentTotal can update it later.
     */
    private fun createCommentHeader(): View {
        val headerView = LayoutInflater.from(this)
            .inflate(R.layout.module_personal_header_dynamic_detail_comment_view, null, false)
        headerCommentTotalBinding = ModulePersonalHeaderDynamicDetailCommentViewBinding.bind(headerView)
        return headerView
    }

    /**
     * Each call inflates a new view and overwrites footerView, which requestCommentList removes
     * before the next load.
     */
    private fun createFooter(): View {
        footerView = LayoutInflater.from(this)
            .inflate(CommonR.layout.layout_bottom_corner_white, null, false)
        return footerView
    }

    /**
     * Reuses the common list-item layout for the post. Its comment area is hidden, and the item is
     * wrapped in a FrameLayout with 19dp padding on every side, which becomes the list header.
     */
    private fun createDynamicHeader(): View {
        val headerView = LayoutInflater.from(this)
            .inflate(CommonR.layout.adapter_dynamic_item, null)
        headerBinding = AdapterDynamicItemBinding.bind(headerView)
        headerBinding.clComment.isVisible = false
        return FrameLayout(this).apply {
            addView(headerView)
            val padding = AutoSizeUtils.dp2px(this@DynamicDetailActivity, 19f)
            setPadding(padding, padding, padding, padding)
            // The header's message button opens the new-comment input, after the same canComment
            // check as the bottom bar.
            headerBinding.clMsgBtn.fastClick {
                if (!canComment()) {
                    return@fastClick
                }
                showReplyInput(1)
            }
        }
    }

    //回复
    internal fun showReplyInput(type: Int, position: Int = 0) {
        // position and type are stored before the dialog is shown, so a later submitComment uses
        // this mode even though the dialog instance is reused.
        selectedPosition = position
        commentType = type
        // The lazy dialog is shown only when it is not already visible, so repeated taps do not
        // call show() twice.
        if (!replyDialog.isShowing) {
            replyDialog.show()
        }
        when (type) {
            1 -> {
                replyDialog.setHint(resources.getString(R.string.module_personal_comment_hint))
            }
            // Type 2 builds the hint from the adapter item at position, e.g. "回复 " followed by its
            // fromUserName. Other item classes leave the previous hint in place.
            2 -> {
                val bean = commentAdapter.getItem(position)
                if (bean is NodeCommentBean) {
                    replyDialog.setHint("回复 ${bean.bean.fromUserName}")
                } else if (bean is NodeReplyBean) {
                    replyDialog.setHint("回复 ${bean.bean.fromUserName}")
                }
            }
        }
    }

    /**
     * Button 1 leads to the only-own confirmation and button 2 to the delete confirmation. Texts
     * are set after show(), and when the post is not the user's own, setHintButton1 is applied to
     * the first button.
     */
    internal fun showMoreDialog(data: DynamicBean, content1: String, content2: String) {
        val dialog = CommonDialog(
            this,
            {
                showOnlyOwnDialog(data)
            },
            {
                showDeleteDialog(data)
            })
        dialog.show()
        dialog.setButton1Text(content1)
        dialog.setButton2Text(content2)
        if (!data.isMyself) {
            dialog.setHintButton1()
        }
    }

    /**
     * Delete runs only after the confirm button of the SimpleDialog built from the view model's
     * deleteDialogBean is pressed.
     */
    internal fun showDeleteDialog(data: DynamicBean) {
        SimpleDialog(
            this,
            viewModel.deleteDialogBean,
            onRightClick = {
                requestDynamicDelete(data.piecesId)
            }).show()
    }

    /**
     * Safe to call when the dialog is already closed, because it checks isShowing first; both the
     * dialog's own close action and successful submits use it.
     */
    internal fun dismissReplyDialog() {
        if (replyDialog.isShowing) {
            replyDialog.dismiss()
        }
    }

    /**
     * Button 1 is labelled "复制" (copy) and button 2 "删除" (delete). When isDisable is true,
     * setHintButton2 is applied to the delete button.
     */
    internal fun showCustomDialog(
        content1Event: () -> Unit,
        content2Event: () -> Unit,
        isDisable: Boolean
    ) {
        CommonDialog(
            this,
            content1Event,
            content2Event
        ).apply {
            show()
            setButton1Text("复制")
            setButton2Text("删除")
            if (isDisable) setHintButton2()
        }
    }

    /**
     * The only-own request is sent only after the confirm button of the dialog built from
     * onlyOwnDialogBean is pressed.
     */
    internal fun showOnlyOwnDialog(data: DynamicBean) {
        SimpleDialog(
            this,
            viewModel.onlyOwnDialogBean,
            onRightClick = {
                requestSetOnlyOwn(data.piecesId, data)
            }).show()
    }

    /**
     * When the video helper's back() returns true, back is consumed there and the activity stays
     * open; otherwise the normal back handling runs.
     */
    override fun onBackPressed() {
        if (videoPlayListHelper.back()) {
            return
        }
        super.onBackPressed()
    }

    companion object
}
