/*
 * Shows a full-screen, vertically paging feed of dynamic posts. The posts load page by page
 * through DynamicViewModel, using filter values that onCreate reads from the host activity's
 * intent. onCreateView builds the title bar, the pager, the player and the bottom comment bar,
 * then shows a loading dialog and asks for the first page. Each page selection starts or releases
 * video playback, updates the comment bar for that item and puts the author's id into the
 * activity-scoped CommonViewModel. Later pages come from the adapter's preload callback or a pull
 * on the load-more footer. Both of these raise page and call loadDynamicList.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.LogUtils
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.page.gift.GiftListDialog
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.lib_common.utils.ViewPagerUtil
import com.weldaren.cpfate.lib_common.vm.CommonViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.adapter.TikTokAdapter
import com.weldaren.cpfate.module_dynamic.databinding.ModuleDynamicFragmentTiktokItemBinding
import com.weldaren.cpfate.module_dynamic.helper.VideoPlayManager
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.weldaren.cpfate.module_dynamic.widget.video.component.TiktokControlView
import com.scwang.smart.refresh.footer.ClassicsFooter

/**
 * TikTok 样式的动态浏览页
 */
class DynamicTiktokFragment : BaseFragment() {

    /**
     * Non-null view of _binding. It is valid only between onCreateView and onDestroyView, because
     * onDestroyView sets _binding to null and the !! then throws.
     */
    private val binding get() = _binding!!
    private var _binding: ModuleDynamicFragmentTiktokItemBinding? = null
    /**
     * Scoped to this fragment, while commonViewModel is shared with the host activity and its
     * other fragments.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()
    private val commonViewModel by activityViewModels<CommonViewModel>()
    /**
     * Built lazily, so requireContext runs only on first use. That first use is initVideoPlayer
     * inside onCreateView, after the fragment is attached.
     */
    private val videoPlayManager by lazy {
        VideoPlayManager(requireContext(), this)
    }
    /**
     * The preload hook calls loadNextPage when the adapter's preloadHelper fires, so the feed
     * extends itself as the user nears the end.
     */
    private val adapter by lazy {
        TikTokAdapter(null).apply {
            preloadHelper.onPreload = {
                loadNextPage()
            }
        }
    }
    private val commentDialogFragment by lazy {
        CommentsDialogFragment()
    }
    /**
     * Shown once by showLoadingAndLoad and dismissed by the first success that carries data, or by
     * a failure of any request.
     */
    private val loadingDialog by lazy {
        DialogFactory.getLoadingDialog(requireActivity())
    }

    // 传参属性（带 getter）
    var piecesId: String = ""
    /**
     * These defaults match the fallbacks that onCreate passes to getIntExtra, so an intent without
     * these extras leaves the values unchanged.
     */
    var queryType: Int = 2
        private set
    var sex: Int = 2
        private set
    var cityId: String = ""
        private set
    var topicContent: String = ""
        private set
    var topicType: Int = -1
        private set
    var searchKey: String = ""
        private set

    /**
     * Page number sent with each request. loadNextPage raises it before the request, and a failure
     * lowers it again, never below 1.
     */
    private var page = 1
    /**
     * Index of the last item that playVideo started; it anchors preload pausing and resuming.
     */
    private var currentPosition = 0
    /**
     * Index of the page shown last. It stays 0 until the first onPageSelected, and the comment bar
     * and the more menu read it.
     */
    private var selectedPosition = 0

    companion object {
        @JvmStatic
        fun newInstance(): DynamicTiktokFragment = DynamicTiktokFragment()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment manager adds the returned root view itself.
        _binding = ModuleDynamicFragmentTiktokItemBinding.inflate(inflater, container, false)
        val view = binding.root
        binding.titleView.apply {
            this.btnBack.setImageResource(R.mipmap.img_back_white)
            this.ivRightBtn.apply {
                visibility = View.VISIBLE
                setImageResource(R.mipmap.img_more_white)
            }
        }

        binding.titleView.btnBack.fastClick {
            finish()
        }

        binding.titleView.ivRightBtn.fastClick {
            showMoreDialog()
        }

        // The pager and adapter are set up first, so the first page of data lands in an attached
        // adapter. The player is also set up before any onPageSelected can ask it to play.
        initViewPager()
        initVideoPlayer()
        initBottomView()
        showLoadingAndLoad()
        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment does not hold the destroyed view; later uses of
        // binding would throw.
        _binding = null
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reads the filters from the activity intent, not from fragment arguments. A missing
        // string extra becomes an empty string, and missing int extras become 2, 2 and -1.
        requireActivity().intent.apply {
            // piecesId starts from the intent, and each non-empty page replaces it with the id of
            // its last item.
            piecesId = getStringExtra("piecesId") ?: ""
            queryType = getIntExtra("queryType", 2)
            sex = getIntExtra("sex", 2)
            cityId = getStringExtra("cityId") ?: ""
            topicContent = getStringExtra("topicContent") ?: ""
            topicType = getIntExtra("topicType", -1)
            searchKey = getStringExtra("searchKey") ?: ""
        }
    }

    private fun showLoadingAndLoad() {
        loadingDialog.show()
        loadDynamicList()
    }

    private fun initBottomView() {
        // Opens the comment sheet for the selected item if it allows comments. Any exception while
        // getting or casting the item, for example before data has arrived, is only logged.
        binding.bottomInput.contentInput.fastClick { _ ->
            try {
                val item = (adapter.getItem(selectedPosition) as DynamicBean)
                if (item.isComment) {
                    commentDialogFragment.showComments(childFragmentManager, adapter.getItem(selectedPosition))
                } else {
                    showToast("作者已设置禁止评论")
                }
            } catch (ex: Exception) {
                LogUtils.d("数据还没加载好")
            }
        }
        // Checks that the selected item allows comments and that the input has text, showing a
        // toast and returning if either check fails.
        binding.bottomInput.sendButton.fastClick { _ ->
            val item = adapter.data.getOrNull(selectedPosition) ?: return@fastClick
            if (!item.isComment) {
                showToast("作者已设置禁止评论")
                return@fastClick
            }

            // 未输入评论内容时提示
            if (binding.bottomInput.contentInput.text.toString().isEmpty()) {
                showToast(StringUtils.getString(R.string.no_input_recommend_toast_text))
                return@fastClick
            }
        }
        // 加载用户头像
        AccountHelper.getAccountUserInfo()?.let {
            GlideManager.loadImage(requireContext(), it.avatarUrl, binding.bottomInput.avatar)
        }
    }

    private fun initViewPager() {
        // Pull-to-refresh is off, so this layout only provides the load-more footer.
        binding.refreshLayout.setEnableRefresh(false)
        // Top padding equal to the status bar height keeps page content below the status bar.
        binding.viewPager.setPadding(0, BarUtils.getStatusBarHeight(), 0, 0)
        ViewPagerUtil.run { binding.viewPager.desensitization() }

        adapter.setUserActionListener(object : TikTokAdapter.UserActionListener {
            override fun onReply(userId: String, bean: DynamicBean) {
                // 直接拉起
                commentDialogFragment.showComments(childFragmentManager, bean)
            }

            override fun onGivingGifts(userId: String, pId: String, bean: DynamicBean, invoke: (DynamicBean) -> Unit) {
                // After a gift is sent, its coin count is added to the bean, and the updated bean
                // is handed back through invoke so the caller can redraw.
                GiftListDialog(requireActivity(), userId, true, 4, pId) { _, _, coinCount ->
                    bean.sendGiftCoinCount += coinCount
                    invoke(bean)
                }.show()
            }

            override fun onFollow(userId: String, invoke: (Boolean) -> Unit) {
                followReq(userId, invoke)
            }

            override fun onLike(pId: String, bean: DynamicBean, invoke: (DynamicBean) -> Unit) {
                doLikeReq(pId, bean, invoke)
            }

            override fun onLookUserInfo(userId: String, bean: DynamicBean) {
                // The arguments are not used here. commonViewModel already holds the selected
                // author's id, set in onPageSelected.
                commonViewModel.setCurrentToUserDetail()
            }
        })
        // Keeps up to four pages on each side laid out beyond the visible one.
        binding.viewPager.offscreenPageLimit = 4
        binding.viewPager.adapter = adapter
        binding.viewPager.overScrollMode = View.OVER_SCROLL_NEVER
        binding.viewPager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            // 上次所在位置
            private var lastPosition = 0
            private var isScrollingUp = false

            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {
                super.onPageScrolled(position, positionOffset, positionOffsetPixels)
                if (position == lastPosition) return

                isScrollingUp = position < lastPosition
            }

            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                selectedPosition = position
                // Only items whose fileType is 2 are played, and any other type releases the
                // player. post waits until the pager has laid out, so the item's views can be
                // found.
                if ((adapter.getItem(position) as DynamicBean).fileType == 2) {
                    binding.viewPager.post {
                        playVideo(position)
                    }
                } else {
                    videoPlayManager.release2()
                }

                // 切换用户后所对应的底部输入框需要重新设置
                val item = adapter.getItem(position) as DynamicBean
                val view = binding.bottomInput
                if (item.isComment) {
                    view.contentInput.hint = resources.getString(R.string.comment_hint)
                    view.sendButton.setImageResource(R.mipmap.img_reply)
                } else {
                    view.contentInput.hint = resources.getString(R.string.not_reply_toast_text)
                    view.sendButton.setImageResource(R.mipmap.img_reply_not)
                }

                // Putting the author's id into the shared view model, with isRefresh set, prepares
                // its views to reload for the newly selected user.
                val userId = (adapter.getItem(position) as DynamicBean).userIdentification
                commonViewModel.apply {
                    this.userId = userId
                    isRefresh = true
                    setLoadingViews(true)
                }
            }

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                // While dragging, preloading resumes; when scrolling goes idle it pauses. Both use
                // the last played index and the last direction.
                if (state == ViewPager2.SCROLL_STATE_DRAGGING) {
                    lastPosition = binding.viewPager.currentItem
                }
                when (state) {
                    ViewPager2.SCROLL_STATE_IDLE -> videoPlayManager.pausePreload(currentPosition, isScrollingUp)
                    else -> videoPlayManager.resumePreload(currentPosition, isScrollingUp)
                }
            }
        })

        binding.refreshLayout.apply {
            // A finish duration of 0 hides the footer as soon as a load completes.
            this.setRefreshFooter(ClassicsFooter(requireContext()).apply { setFinishDuration(0) })
            // Auto load-more is off, so more pages come only from a pull on the footer or from the
            // preload callback.
            setEnableAutoLoadMore(false)
            setEnableOverScrollBounce(false)
            setOnLoadMoreListener(com.scwang.smart.refresh.layout.listener.OnLoadMoreListener { _ ->
                if (!adapter.preloadHelper.isPreLoading()) {
                    LogUtils.d("上拉加载更多")
                    loadNextPage()
                }
            })
        }
    }

    /**
     * The request uses the raised page number; loadDynamicList lowers it again if the request
     * fails.
     */
    private fun loadNextPage() {
        page++
        loadDynamicList()
    }

    private fun initVideoPlayer() {
        videoPlayManager.setupPlayer()
    }

    /**
     * 播放指定位置的视频
     */
    private fun playVideo(position: Int) {
        try {
            // An exception from a bad index, a missing or mistyped view, or an empty fileList is
            // logged, and currentPosition keeps its old value.
            val data = adapter.data[position]
            val view = adapter.getViewByPosition(position, com.weldaren.cpfate.module_dynamic.R.id.tiktok_player_view) as TiktokControlView
            val playContainer = adapter.getViewByPosition(position, com.weldaren.cpfate.module_dynamic.R.id.container) as FrameLayout
            // Plays the first file's path inside the item's container, with the item's control
            // view attached.
            videoPlayManager.play(data.fileList.get(0).path, playContainer, view)
            currentPosition = position
        } catch (ex: Exception) {
            LogUtils.e(ex)
        }
    }

    /**
     * 拉起底部菜单：自己的动态可设置公开/私密和删除，他人的动态可不感兴趣和举报
     */
    private fun showMoreDialog() {
        // Button labels depend on ownership. Own posts offer public or private, depending on
        // isOnlyOwn, plus delete; other posts offer not-interested plus report.
        val data = adapter.data[selectedPosition]
        val text1 = if (data.isMyself) {
            if (data.isOnlyOwn) {
                StringUtils.getString(R.string.set_public)
            } else {
                StringUtils.getString(R.string.set_private)
            }
        } else {
            StringUtils.getString(R.string.lose_interest)
        }
        val text2 = if (data.isMyself) {
            StringUtils.getString(R.string.dialog_delete_text)
        } else {
            StringUtils.getString(R.string.report)
        }

        // Both buttons compare the logged-in user id with the author. When they match, the
        // callbacks only log. Otherwise button 1 sends not-interested and button 2 opens the
        // report screen with the author and piece ids.
        CommonDialog(requireContext(), {
            // 不喜欢
            if (com.weldaren.cpfate.lib_common.utils.AccountHelper.getUserId() == data.userIdentification) {
                LogUtils.d("myself")
            } else {
                addPiecesNotInterest(data.piecesId)
            }

        }, {
            if (com.weldaren.cpfate.lib_common.utils.AccountHelper.getUserId() == data.userIdentification) {
                LogUtils.d("myself")
            } else {
                // 举报
                ARouter.getInstance()
                    .build("/personal/report/act")
                    .withString("key_user_identification", data.userIdentification) // 被举报人标识
                    .withString("piecesId", data.piecesId)
                    .withInt("reportContentType", 2)
                    .withBoolean("reportHasNextLevel", true)
                    .navigation()
            }

        }).let {
            // Shows the dialog first, then sets both button labels on it.
            it.show()
            it.setButton1Text(text1)
            it.setButton2Text(text2)
        }
    }

    /**
     * 添加不感兴趣
     */
    private fun addPiecesNotInterest(piecesId: String) {
        scopeWithDialog {
            dynamicViewModel.addPiecesNotInterest(piecesId).asChain()
                .onSuccess {
                    showToast(it.msg)
                }
                .action()
        }
    }

    /**
     * Changes the bean only after the server accepts the request. If the item was liked, it clears
     * likeStatus, lowers likeCount (3 becomes 2) and removes the current user from likeUserList.
     * If not, it does the opposite, appending the current user or starting a one-element list.
     */
    private fun doLikeReq(id: String, data: DynamicBean, block: (DynamicBean) -> Unit) {
        scopeWithLife {
            dynamicViewModel.doPiecesLike(id).asChain()
                .onSuccess {
                    // 点赞逻辑
                    if (data.likeStatus) {
                        data.likeStatus = false
                        data.likeCount -= 1
                        // 过滤掉当前用户
                        data.likeUserList = data.likeUserList.filter { likeUser ->
                            likeUser.userIdentification != com.weldaren.cpfate.lib_common.utils.AccountHelper.getUserId()
                        } as ArrayList<DynamicBean.UserLikeBean>

                    } else {
                        data.likeStatus = true
                        data.likeCount += 1
                        if (data.likeUserList.isEmpty()) {
                            data.likeUserList = arrayListOf(
                                DynamicBean.UserLikeBean(
                                    userIdentification = com.weldaren.cpfate.lib_common.utils.AccountHelper.getUserId(),
                                    userIcon = com.weldaren.cpfate.lib_common.utils.AccountHelper.getAvatar()
                                )
                            )
                        } else {
                            data.likeUserList.add(
                                DynamicBean.UserLikeBean(
                                    userIdentification = com.weldaren.cpfate.lib_common.utils.AccountHelper.getUserId(),
                                    userIcon = com.weldaren.cpfate.lib_common.utils.AccountHelper.getAvatar()
                                )
                            )
                        }
                    }
                    // Hands the updated bean back so the adapter caller can redraw that item.
                    block(data)
                }
                .action()
        }
    }

    private fun followReq(userId: String, block: (Boolean) -> Unit) {
        scopeWithDialog {
            dynamicViewModel.followUser2(userId).asChain()
                .onSuccess {
                    showToast(it.msg)
                    // The callback runs only on success, with true; a failure never invokes it.
                    block(true)
                }
                .action()
        }
    }

    private fun loadDynamicList() {
        scopeWithLife {
            // 按筛选条件分页加载动态列表
            dynamicViewModel.loadFilteredDynamics(queryType, 1, page, 20, sex, cityId,
                piecesId, topicType, topicContent, searchKey).asChain()
                .onSuccess {
                    it.data?.let { detail ->
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }
                        // Page 1 replaces the adapter's list, and later pages are appended.
                        if (page == 1) {
                            adapter.setList(detail.list)
                        } else {
                            adapter.addData(detail.list)
                        }
                        // An empty page marks both the preload helper and the footer as having no
                        // more data. A non-empty page moves piecesId to its last item.
                        if (detail.list.isEmpty()) {
                            adapter.preloadHelper.finishPreloadingWithNoMoreData()
                            binding.refreshLayout.finishLoadMoreWithNoMoreData()
                        } else {
                            binding.refreshLayout.finishLoadMore(true)
                            piecesId = detail.list.last().piecesId
                        }
                    }
                }
                .onFailOrError {
                    if (loadingDialog.isShowing) {
                        loadingDialog.dismiss()
                    }
                    // Rolls back the page raised by loadNextPage, so the next attempt asks for the
                    // same page.
                    if (page > 1) {
                        page--
                    }
                    binding.refreshLayout.finishLoadMore(false)
                }.onFinal {
                    // Runs after both success and failure, clearing the preloading state so a
                    // later preload or load-more can fire.
                    adapter.preloadHelper.finishPreloading()
                }
                .action()
        }
    }
}
