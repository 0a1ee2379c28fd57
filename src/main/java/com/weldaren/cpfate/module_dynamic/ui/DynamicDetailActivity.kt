/*
 * Shows one dynamic post above its paged comment list and handles liking, commenting, replying and
 * the owner's menu actions. initView builds the title, the RecyclerView with two header views, the
 * bottom bar and a keyboard listener; initData then reads the post id and starts the detail and
 * first-page comment requests. Detail results are bound into headerBinding by setHeaderData, and
 * comment pages go through renderCommentList into DynamicCommentNodeAdapter. Most writes (like,
 * comment, reply) are followed by detailReq, so counts shown come from a fresh server fetch. The
 * reply fields on the activity are filled before the reply dialog opens and read later by reply().
 */
package com.weldaren.cpfate.module_dynamic.ui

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
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.PagingStateActivity
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.lib_core.base.appViewModel
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.utils.DkVideoPlayerHelper
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.adapter.DynamicCommentNodeAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicActivityDynamicDetailBinding
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicAdapterDynamicItemBinding
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicHeaderDynamicDetailCommentViewBinding
import com.weldaren.cpfate.module_dynamic.dialog.ReplyCommentDialog
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils
import razerdp.util.KeyboardUtils

class DynamicDetailActivity : PagingStateActivity<ModuleDynamicActivityDynamicDetailBinding>() {
    /**
     * Binding of the post card; set by getHeaderDetail while the RecyclerView is set up, and until
     * then setHeaderData and setLikeView bind nothing.
     */
    var headerBinding: ModuleDynamicAdapterDynamicItemBinding? = null
    /**
     * Binding of the "all comments" header that holds the total text and the empty-state layout;
     * set by createCommentHeaderView.
     */
    var headerCommentTotalBinding: ModuleDynamicHeaderDynamicDetailCommentViewBinding? = null
    /**
     * replyPosition, replyIndex, replyTargetId and replyToUserId are passed unchanged to sendReply
     * when replyType is not REPLY_DYNAMIC.
     */
    var replyPosition = 0
    var replyIndex = 0
    /**
     * Message from the penalty check's error 102, shown in a dialog when the bottom comment button
     * is pressed; null falls back to an empty string there.
     */
    private var forbiddenReason: String? = null
    /**
     * Footer added when a later page comes back empty; kept so the next commentListReq can remove
     * it before loading again.
     */
    private var footerView: View? = null
    var piecesId = ""
    var replyType = DynamicReplyType.REPLY_DYNAMIC
    var replyTargetId = ""
    var replyToUserId = ""
    /**
     * Assigned on each bound detail response; reading it before the first one throws
     * UninitializedPropertyAccessException.
     */
    lateinit var dynamicData: DynamicBean

    val dynamicViewModel by viewModels<DynamicViewModel>()
    private val appViewModel: AppViewModel by appViewModel()
    /**
     * Stays true unless checkPenalty reports error code 102.
     */
    private var canComment = true

    //视频帮助类
    val dkPlayerHelper by lazy {
        // Created on first use, which is the first setHeaderData with a bound header.
        DkVideoPlayerHelper(this, false, this)
    }

    //评论适配器
    val mAdapter by lazy {
        // CommentNodeActionListener stores the reply target before showing the dialog; reply()
        // runs later from the dialog's callback and reads these fields.
        return@lazy DynamicCommentNodeAdapter(this, true, CommentNodeActionListener(this))
    }

    //回复对话框
    private val replyDialog by lazy {
        // The send callback passes the typed text to reply(), which reads the reply target fields
        // set beforehand.
        ReplyCommentDialog(this, { resetPageState() }, { reply(it) })
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleDynamicActivityDynamicDetailBinding {
        return ModuleDynamicActivityDynamicDetailBinding.inflate(layoutInflater)
    }

    /**
     * The header views are added in initRecyclerView, so headerBinding and
     * headerCommentTotalBinding exist once this returns.
     */
    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()

        //初始化标题
        mBinding.titleLayout.apply {
            tvTitle.text = resources.getString(R.string.dynamic_detail)
            btnBack.fastClick { finish() }
            // Top padding equals the status bar height because the status bar was made transparent
            // just above.
            setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
            setBackgroundResource(R.color.color_ffffff)
        }
        initRecyclerView()
        initBottomView()
        initKeyboardListener()
    }

    /**
     * Shows loading first; the detail request switches the state layout to content or error, while
     * the comment request never changes it.
     */
    override fun initData() {
        mBinding.stateLayout.showLoading()
        piecesId = intent.getStringExtra("piecesId") ?: ""
        // Without an id no request is made and the error state stays.
        if (piecesId.isEmpty()) {
            LogUtils.d("缺少碎片ID")
            mBinding.stateLayout.showError()
            return
        }
        // The detail and first-page comment requests run independently, so either may finish
        // first.
        detailReq(piecesId)
        commentListReq(true)
        // Only error code 102 turns commenting off here; other errors leave canComment true.
        appViewModel.checkPenalty(1, onSuccess = {

        }, errorBlock = { code, msg ->
            if (code == 102) {
                canComment = false
                forbiddenReason = msg
            }
        })
    }

    /**
     * 请求动态详情
     */
    fun detailReq(pieces: String) {
        // A successful response with null data still switches to content, leaving the header
        // unbound.
        scopeWithLife {
            dynamicViewModel.fetchPieces(pieces)
                    .asChain()
                    .onSuccess {
                        it.data?.let { bean -> setHeaderData(bean) }
                        mBinding.stateLayout.showContent()
                    }
                    .onFailOrError {
                        showToast(it.msg)
                        mBinding.stateLayout.showError()
                    }
                    .action()
        }
    }

    /**
     * refresh true asks for the first page (pull-to-refresh, initData) and false for the next page
     * (load-more listener).
     */
    private fun commentListReq(refresh: Boolean) {
        // Removes the end footer from a previous empty page so a new one is not stacked on it.
        if (footerView != null) {
            mAdapter.removeFooterView(footerView!!)
        }
        resetPageState()
        // mPageNum and mPageSize come from PagingStateActivity and are read below after this call
        // updates the paging state.
        setPageCurrentState(refresh)
        scopeWithLife {
            dynamicViewModel.listComments(piecesId, mPageNum, mPageSize)
                    .asChain()
                    .onSuccess {
                        it.data?.let { page -> renderCommentList(page) }
                    }
                    .action()
        }
    }

    /**
     * 请求删除动态
     * @param id String
     */
    private fun dynamicDeleteReq(id: String) {
        // On success the activity closes, since the shown post no longer exists.
        scopeWithDialog {
            dynamicViewModel.deletePieces(id)
                    .asChain()
                    .onSuccess {
                        finish()
                    }
                    .action()
        }
    }

    /**
     * 请求点赞动态
     * @param id String
     */
    private fun doLikeReq(id: String) {
        // The like toggle is not applied locally; a success refetches the detail so setLikeView
        // redraws from server data.
        scopeWithLife {
            dynamicViewModel.doPiecesLike(id)
                    .asChain()
                    .onSuccess {
                        detailReq(id)
                    }
                    .action()
        }
    }

    /**
     * 回复评论
     */
    fun reply(content: String) {
        // checkCanReply already shows the toast, so a refused reply just ends here.
        if (checkCanReply()) {
            if (replyType == DynamicReplyType.REPLY_DYNAMIC) {
                // A top-level comment hides the empty-state layout at once, then refetches the
                // detail so the count and header update.
                mAdapter.itemHelper.sendComment(piecesId, content) {
                    headerCommentTotalBinding!!.emptyLayout.visibility = View.GONE
                    dismissReplyDialog()
                    detailReq(piecesId)
                    mAdapter.itemHelper.sendRefreshEvent(4)
                }
            } else {
                // A reply to a comment goes to replyTargetId and replyToUserId; replyIndex and
                // replyPosition tell the item helper where the reply belongs in the list.
                mAdapter.itemHelper.sendReply(replyTargetId, content, replyToUserId, replyIndex, replyPosition) {
                    dismissReplyDialog()
                    detailReq(piecesId)
                    mAdapter.itemHelper.sendRefreshEvent(4)
                }
            }
        }
    }

    /**
     * 提交不感兴趣
     */
    fun addPiecesNotInterest() {
        // Uses scopeWithDialog like deletion and closes the screen once the post is marked.
        scopeWithDialog {
            dynamicViewModel.addPiecesNotInterest(piecesId)
                    .asChain()
                    .onSuccess {
                        finish()
                    }
                    .action()
        }
    }

    /**
     * Handles three cases: empty first page clears the list; page 1 replaces it; a later page
     * appends or, when empty, ends load-more and adds the footer. Example: page 3 returning zero
     * items calls loadMoreEnd(true) and adds one footer, kept in footerView.
     */
    fun renderCommentList(bean: BasePageBean<CommentBean>) {
        // 如果是第一页且没有数据，直接清空评论列表并返回
        if (mPageNum <= 1 && bean.list.isEmpty()) {
            mAdapter.data.clear()
            mAdapter.notifyDataSetChanged()
            return
        }

        // 将评论列表转换为带有嵌套回复的节点树
        val nodeList = bean.list.map { comment ->
            // 为每个评论创建一个空的回复列表
            val replyList = arrayListOf<NodeReplyBean>()
            // Each comment is wrapped with an empty reply list, so replies are not built from this
            // response.
            NodeCommentBean(replyList, comment)
        }
        if (mPageNum == 1) {
            mAdapter.data.clear()
            mAdapter.setList(nodeList)
        } else if (bean.list.isNotEmpty()) {
            mAdapter.addData(nodeList)
        } else {
            mAdapter.loadMoreModule.loadMoreEnd(true)
            mAdapter.addFooterView(createFooterView())
        }
    }

    /**
     * Stores the bean for later actions and rebinds every header view from it; called after each
     * detail fetch, so it must set every view state, both visible and hidden.
     */
    fun setHeaderData(bean: DynamicBean) {
        dynamicData = bean
        headerBinding?.let { binding ->
            GlideManager.loadImage(this, bean.userIcon, if (bean.sex == 1) R.mipmap.img_def_avatar_lady_min else R.mipmap.img_def_avatar_male_min, binding.ivAvatar)
            binding.userBasicInfoView.setUserName(bean.userName, false)
            binding.userBasicInfoView.isVip(bean.vipStatus)
            binding.userBasicInfoView.setStatus(bean.sex == 0, bean.realStatus, bean.godlessStatus)
            binding.tvCreateTime.text = DateUtils.getDateDistanceStr(bean.createTime)
            // The creation time is hidden whenever SystemGlobalInfo.isVerifyEnvironment is true.
            binding.tvCreateTime.isVisible = !SystemGlobalInfo.isVerifyEnvironment
            binding.tvContent.text = bean.content
            binding.tvContent.setMovementMethodDefault()
            binding.tvContent.setNeedForceEventToParent(true)
            binding.tvContent.enableScroller = false
            binding.tvContent.mToExpandHintColor = ContextCompat.getColor(binding.tvContent.context, R.color.color_d3ac66)
            binding.tvContent.setOnExpandShrinkClick {

            }
            binding.tvContent.mCurrState = 1
            // This second setText replaces the plain text set above with the result of
            // CommonUtils.getTopicStringNew.
            binding.tvContent.setText(CommonUtils.getTopicStringNew(bean.content), TextView.BufferType.NORMAL)
            binding.tvLikeNum.text = bean.likeCount.toString()
            binding.tvMsgNum.text = bean.commentCount.toString()
            // Age, city and profession fill the three placeholders of user_attrs_division_spec in
            // that order.
            binding.tvUserAttr.text = String.format(resources.getString(R.string.user_attrs_division_spec), bean.age, bean.cityName, bean.professionName)
            if(bean.isShowLocation){
                binding.ivLocation.visibility = View.VISIBLE
                binding.tvLocationText.visibility = View.VISIBLE
                binding.tvSpace.visibility = View.VISIBLE
                // With piecesCityName "A" and position "B" the text is "A · B"; with an empty
                // position only "A".
                if (bean.position.isNotEmpty()) {
                    binding.tvLocationText.text = bean.piecesCityName + " · " + bean.position
                } else {
                    binding.tvLocationText.text = bean.piecesCityName
                }
            }else{
                binding.ivLocation.visibility = View.GONE
                // The location text becomes INVISIBLE, so it keeps its space, while the icon and
                // spacer become GONE.
                binding.tvLocationText.visibility = View.INVISIBLE
                binding.tvSpace.visibility = View.GONE
            }
            setLikeView(bean)
            // isComment only switches the icon and count color; it does not block the comment
            // button.
            if (bean.isComment) {
                binding.ivMsg.setImageResource(R.mipmap.img_msg_black)
                binding.tvMsgNum.color(this, R.color.color_333333)
            } else {
                binding.ivMsg.setImageResource(R.mipmap.img_msg_not_edit)
                binding.tvMsgNum.color(this, R.color.color_999999)
            }
            setCommentTotal(bean.commentCount)

            // Restores the only-own label on every rebind; showOnlyOwnDialog updates it directly
            // after a toggle.
            binding.tvOnlyOwn.visibility = if (bean.isOnlyOwn) View.VISIBLE else View.GONE
            binding.imageVideoView.apply {
                dkPlayerHelper.setFullScreenListener()
                mOnItemClick = DynamicMediaClickListener(bean, this@DynamicDetailActivity, this)
                // fileType 1 shows the file grid with the video frame hidden; fileType 2 also
                // starts the first file's path in flVideo; any other value, or an empty file list,
                // hides the whole media view.
                if (bean.fileType == 1) {
                    if (bean.fileList.isEmpty()) {
                        visibility = View.GONE
                        binding.imageVideoView.flVideo.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        binding.imageVideoView.flVideo.visibility = View.GONE
                        setPath(bean.fileList, false, 2)
                    }
                } else if (bean.fileType == 2) {
                    if (bean.fileList.isEmpty()) {
                        visibility = View.GONE
                        binding.imageVideoView.flVideo.visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        setPath(bean.fileList, true, 3)
                        dkPlayerHelper.videoPlay(0, bean.fileList[0].path, this.flVideo, this.prepareView)
                    }
                } else {
                    visibility = View.GONE
                    binding.imageVideoView.flVideo.visibility = View.GONE
                }
            }

            binding.ivMoreBtn.fastClick {
                // The menu listener gets the bean from this bind, so it acts on the data last
                // fetched.
                MoreMenuClickListener(bean, this).invoke(binding.ivMoreBtn)
            }

            binding.ivAvatar.fastClick {
            }
        }
    }

    private fun setCommentTotal(count: Int) {
        headerCommentTotalBinding?.let {
            // A count of zero or less shows the empty-state layout; the total text is updated
            // either way.
            it.emptyLayout.visibility = if (count <= 0) View.VISIBLE else View.GONE
            it.totalText.text = String.format(StringUtils.getString(R.string.all_recommend), count)
        }
    }

    /**
     * Redraws the like row from the bean; the click listener is replaced on each call, so it
     * always uses this bean's piecesId.
     */
    fun setLikeView(bean: DynamicBean) {
        headerBinding?.let { binding ->
            if (bean.likeCount <= 0) {
                binding.discussAvatarView.visibility = View.INVISIBLE
                binding.tvLikeNumText.visibility = View.GONE
            } else {
                binding.discussAvatarView.visibility = View.VISIBLE
                binding.tvLikeNumText.visibility = View.VISIBLE
                binding.tvLikeNumText.text = String.format(StringUtils.getString(R.string.num_do_like), bean.likeCount)
            }
            binding.tvLikeNum.text = bean.likeCount.toString()
            if (bean.likeUserList.isEmpty()) {
                binding.discussAvatarView.removeAllViews()
            } else {
                // setMaxCount(3) caps how many liker avatars are drawn.
                binding.discussAvatarView.setData(bean.likeUserList, 1)
                binding.discussAvatarView.setMaxCount(3)
            }
            if (bean.likeStatus) {
                binding.ivLike.setImageResource(R.mipmap.img_like_pink)
            } else {
                binding.ivLike.setImageResource(R.mipmap.img_liked_black)
            }
            binding.clLikeBtn.fastClick {
                doLikeReq(bean.piecesId)
            }
        }
    }

    /**
     * 检查是否可以回复
     * @return Boolean
     */
    private fun checkCanReply(): Boolean {
        // Shows the toast when replying is not allowed, and returns whether it is.
        if (!dynamicViewModel.commentEnabled) {
            showToast(StringUtils.getString(R.string.not_reply_toast_text))
        }
        // commentEnabled is read again here, so the return and the toast agree as long as it does
        // not change in between.
        return dynamicViewModel.commentEnabled
    }


    /**
     * Builds a two-button dialog whose actions depend on who owns the post (topUserId) and who
     * wrote the item (fromUserId), compared with AccountHelper.userId.
     */
    fun showCommentDeleteOrCopyDialog(node: BaseNode, index: Int, topUserId: String, fromUserId: String, correlationId: String, type: String, content: String) {
        var button1Type = 0
        var button2Type = 0
        // The lambdas read button1Type and button2Type when clicked, so assigning them after the
        // dialog is built still takes effect.
        val commonDialog = CommonDialog(this, {
            mAdapter.itemHelper.handleCommentAction(button1Type, content, type, node, index, correlationId)
        }, {
            mAdapter.itemHelper.handleCommentAction(button2Type, content, type, node, index, correlationId)
        })
        commonDialog.show()
        // Example: post owner viewing someone else's comment gets report (type 1) and delete (type
        // 2); a writer viewing their own gets copy (type 3) and delete, whoever owns the post.
        if (topUserId == AccountHelper.userId) {
            if (fromUserId == AccountHelper.userId) {
                button1Type = 3
                button2Type = 2
                commonDialog.setButton1Text("复制")
                commonDialog.setButton2Text("删除")
                commonDialog.setButton2TextColor(R.color.color_ec433b)
            } else {
                button1Type = 1
                button2Type = 2
                commonDialog.setButton1Text("举报")
                commonDialog.setButton1TextColor(R.color.color_ec433b)
                commonDialog.setButton2Text("删除")
                commonDialog.setButton2TextColor(R.color.color_ec433b)
            }
        } else {
            if (fromUserId == AccountHelper.userId) {
                button1Type = 3
                button2Type = 2
                commonDialog.setButton1Text("复制")
                commonDialog.setButton2Text("删除")
                commonDialog.setButton2TextColor(R.color.color_ec433b)
            } else {
                // Neither owner nor writer: only report is offered, setHintButton2 is called and
                // button2Type stays 0.
                button1Type = 1
                commonDialog.setButton1Text("举报")
                commonDialog.setButton1TextColor(R.color.color_ec433b)
                commonDialog.setHintButton2()
            }
        }
    }

    /**
     * Reuses one dialog, so a second call while it is open only changes the hint; it does not set
     * replyType or the reply target fields.
     */
    fun showReplyDialog(type: DynamicReplyType, node: BaseNode?) {
        if (!replyDialog.isShowing) {
            replyDialog.show()
        }
        // For REPLY_SUPER_COMMENT the hint names the author of the tapped node; a null node or
        // another node type leaves the earlier hint unchanged.
        if (type == DynamicReplyType.REPLY_SUPER_COMMENT) {
            if (node is NodeCommentBean) {
                replyDialog.setHint("回复 ${node.bean.fromUserName}")
            } else if (node is NodeReplyBean) {
                replyDialog.setHint("回复 ${node!!.bean.fromUserName}")
            }
        } else {
            replyDialog.setHint(resources.getString(R.string.comment_hint))
        }
    }

    private fun dismissReplyDialog() {
        if (replyDialog.isShowing) {
            replyDialog.dismiss()
        }
    }

    /**
     * Turning only-own off happens at once, while turning it on asks for confirmation first; both
     * update tvOnlyOwn from the result the helper reports.
     */
    fun showOnlyOwnDialog(bean: DynamicBean) {
        if (bean.isOnlyOwn) {//取消仅自己可见
            mAdapter.itemHelper.toggleOnlyOwn(bean) { resultSet ->
                headerBinding.let { binding ->
                    binding!!.tvOnlyOwn.visibility = if (resultSet) View.VISIBLE else View.GONE
                }
            }
        } else {//仅自己可见
            SimpleDialog(this, dynamicViewModel.createOnlyOwnDialog()) {
                mAdapter.itemHelper.toggleOnlyOwn(bean) { resultSet ->
                    headerBinding!!.tvOnlyOwn.visibility = if (resultSet) View.VISIBLE else View.GONE
                }
            }.show()
        }
    }

    fun showDeleteDialog(bean: DynamicBean) {
        // Deletion runs only after the user confirms in the dialog.
        SimpleDialog(this, dynamicViewModel.createDeleteDynamicDialog()) {
            dynamicDeleteReq(bean.piecesId)
        }.show()
    }

    /**
     * 显示更多对话框
     * @param bean DynamicBean
     */
    fun showMoreDialog(bean: DynamicBean, button1Text: String, button2Text: String) {
        val commonDialog = CommonDialog(this, MoreDialog1Action(bean, this), MoreDialog2Action(bean, this))
        commonDialog.show()
        commonDialog.setButton1Text(button1Text)
        commonDialog.setButton2Text(button2Text)
    }

    /**
     * 初始化底部评论
     */
    private fun initBottomView() {
        // Loads the signed-in user's avatar into the bottom bar only when account info is
        // available.
        AccountHelper.getAccountUserInfo()?.let {
            GlideManager.loadImage(this, it.avatarUrl, mBinding.commentAvatar)
        }
        // Checks run in order: the view model's commentEnabled (toast), then the penalty result
        // (dialog with forbiddenReason), then an empty-input toast.
        mBinding.commentBtn.fastClick {
            if (!checkCanReply()) {
                return@fastClick
            }
            if (!canComment) {
                SimpleDialog(this, SimpleDialog.SimpleBean(contentText = forbiddenReason ?: "", rightText = "好的，知道了"), true).show()
                return@fastClick
            }
            if (mBinding.commentContent.text.toString().isEmpty()) {
                showToast(StringUtils.getString(R.string.no_input_recommend_toast_text))
            }
        }

        // Tapping the input opens the reply dialog for a top-level comment.
        mBinding.commentContent.fastClick {
            if (!checkCanReply()) {
                return@fastClick
            }
            showReplyDialog(DynamicReplyType.REPLY_DYNAMIC, null)
        }

    }

    private fun initRecyclerView() {
        mBinding.recyclerView.apply {
            this.removeAnimator()
            this.layoutManager = LinearLayoutManager(this@DynamicDetailActivity)
            this.setHasFixedSize(true)
            this.isNestedScrollingEnabled = true
            adapter = mAdapter
            // The post card is added before the comment total header, so it is the first row in
            // the list.
            mAdapter.addHeaderView(getHeaderDetail())
            mAdapter.addHeaderView(createCommentHeaderView())
            // Load-more asks for the next page; pull-to-refresh reloads both the post and the
            // first page.
            mAdapter.loadMoreModule.setOnLoadMoreListener {
                commentListReq(false)
            }
        }

        mBinding.refreshLayout.apply {
            setOnRefreshListener {
                detailReq(piecesId)
                commentListReq(true)
            }
        }
    }

    private fun createCommentHeaderView(): View {
        // Inflated with no parent, since the adapter attaches it as a header.
        val view = LayoutInflater.from(this).inflate(com.weldaren.cpfate.module_dynamic.R.layout.module_dynamic_header_dynamic_detail_comment_view, null, false)
        headerCommentTotalBinding = ModuleDynamicHeaderDynamicDetailCommentViewBinding.bind(view)
        return view
    }

    private fun createFooterView(): View {
        // Saved to footerView so commentListReq can find and remove it.
        val view = LayoutInflater.from(this).inflate(R.layout.layout_bottom_corner_white, null, false)
        footerView = view
        return view
    }

    /**
     * Wraps the post card in a FrameLayout with 19dp padding on every side, converted to pixels by
     * AutoSizeUtils, and wires its comment button.
     */
    private fun getHeaderDetail(): View {
        val frameLayout = FrameLayout(this).apply {
            val view = LayoutInflater.from(this@DynamicDetailActivity).inflate(com.weldaren.cpfate.module_dynamic.R.layout.module_dynamic_adapter_dynamic_item, null, false)
            headerBinding = ModuleDynamicAdapterDynamicItemBinding.bind(view)
            addView(view)
            setPadding(
                    AutoSizeUtils.dp2px(this@DynamicDetailActivity, 19.0f),
                    AutoSizeUtils.dp2px(this@DynamicDetailActivity, 19.0f),
                    AutoSizeUtils.dp2px(this@DynamicDetailActivity, 19.0f),
                    AutoSizeUtils.dp2px(this@DynamicDetailActivity, 19.0f)
            )
        }
        // Same as tapping the bottom input: a top-level comment after the commentEnabled check.
        headerBinding!!.clMsgBtn.fastClick {

            if (!checkCanReply()) {
                return@fastClick
            }
            showReplyDialog(DynamicReplyType.REPLY_DYNAMIC, null)
        }
        return frameLayout
    }

    /**
     * Supplies the base class with this adapter's load-more module.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return mAdapter.loadMoreModule
    }

    /**
     * Supplies the base class with the pull-to-refresh layout.
     */
    override fun getRefreshLayout(): RefreshLayout {
        return mBinding.refreshLayout
    }

    private fun resetPageState() {
    }

    /**
     * 初始化键盘监听
     */
    private fun initKeyboardListener() {
        // On hide the input's hint goes back to comment_hint; the logged height is the absolute
        // difference between the reported rect's bottom and top.
        KeyboardUtils.observerKeyboardChange(this) { r, show ->
            LogUtils.d("isShow:${show},kbHeight:${Math.abs(r.bottom - r.top)}")
            if (!show) {
                mBinding.commentContent.hint = resources.getString(R.string.comment_hint)
            }
        }
    }

}
