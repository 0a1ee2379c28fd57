/*
 * Shows a search landing page: a header with the user's search history and hot keywords, above a
 * paged list of dynamics. initView builds the list and, through createHeaderView, the header
 * binding; initData then calls the hot-keyword loader, the history loader and the dynamics loader
 * in one lifecycle-scoped coroutine. Adapter positions from click listeners flow into the like,
 * delete and not-interested handlers, which update the list locally after each server call
 * succeeds. A "refreshDynamic" event with type 1 removes the item recorded in clickedPosition, the
 * last one opened in the detail page.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.JustifyContent
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.base.PagingStateFragment
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.SearchKeywordViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.recycler.FlexBoxLayoutMaxLines
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.weldaren.cpfate.module_social.R
import com.weldaren.cpfate.module_social.adapter.SearchDynamicAdapter
import com.weldaren.cpfate.module_social.adapter.SearchHistoryAdapter
import com.weldaren.cpfate.module_social.adapter.SearchHotAdapter
import com.weldaren.cpfate.module_social.databinding.ModuleSocialFragmentDynamicHotSearchItemBinding
import com.weldaren.cpfate.module_social.databinding.ModuleSocialLayoutSearchDynamicHotAndHistoryBinding
import com.scwang.smart.refresh.layout.api.RefreshLayout
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 动态热门搜索（历史 + 热门 + 动态列表）
 */
class DynamicHotSearchFragment : PagingStateFragment<ModuleSocialFragmentDynamicHotSearchItemBinding>() {

    /**
     * newInstance stores searchType under the "searchType" key, and onCreate reads it back from
     * the arguments under that key.
     */
    companion object {
        @JvmStatic
        fun newInstance(searchType: Int) = DynamicHotSearchFragment().apply {
            this.arguments = Bundle().apply {
                this.putInt("searchType", searchType)
            }
        }
    }

    /**
     * Stays 0 when no arguments are set. It is passed to every history, hot-keyword and clear
     * request.
     */
    private var searchType: Int = 0

    // 头部（搜索历史 + 热门）的绑定
    private lateinit var headerBinding: ModuleSocialLayoutSearchDynamicHotAndHistoryBinding

    /**
     * Both view models are scoped to this fragment through viewModels, so they live as long as the
     * fragment does.
     */
    private val dynamicViewModel by viewModels<DynamicViewModel>()

    private val searchViewModel by viewModels<SearchKeywordViewModel>()

    /**
     * The adapters are created lazily on first access. For dynamicAdapter that first access is in
     * setupDynamicList; the other two are also used from the header setup in createHeaderView.
     */
    private val hotAdapter by lazy { SearchHotAdapter() }
    private val historyAdapter by lazy { SearchHistoryAdapter() }
    private val dynamicAdapter by lazy { SearchDynamicAdapter() }

    // 最近点击的动态位置，收到刷新事件时移除
    private var clickedPosition = -1

    /**
     * Delegates to inflateBinding, which inflates the root layout that holds stateLayout and
     * recyclerView.
     */
    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleSocialFragmentDynamicHotSearchItemBinding {
        return inflateBinding(inflater)
    }

    /**
     * Bundle.getInt returns 0 when the key is missing, which matches the field default.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            searchType = it.getInt("searchType")
        }
    }

    fun inflateBinding(inflater: LayoutInflater): ModuleSocialFragmentDynamicHotSearchItemBinding {
        return ModuleSocialFragmentDynamicHotSearchItemBinding.inflate(inflater)
    }

    /**
     * No refresh layout is supplied. The list therefore only grows through the load-more module
     * below, after initData has loaded the first page.
     */
    override fun getRefreshLayout(): RefreshLayout? {
        return null
    }

    /**
     * Hands dynamicAdapter's load-more module to the base class, which uses it for paging state.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule {
        return dynamicAdapter.loadMoreModule
    }

    /**
     * setupDynamicList must run before initData. It assigns the lateinit headerBinding, and
     * loadHotKeywords and loadHistoryList write to it. Reversing the order would throw
     * UninitializedPropertyAccessException.
     */
    override fun initView(savedInstanceState: Bundle?) {
        // 初始化 RecyclerView
        setupDynamicList()
        // 显示加载中
        mBinding.stateLayout.showLoading()
    }

    override fun initData() {
        // 网络请求数据
        scopeWithLife {
            // 请求搜索热门
            loadHotKeywords()
            // 请求搜索历史
            loadHistoryList()
            // 显示正文
            LogUtils.d("显示内容")
            // Content is shown after both header loaders have been called and before the dynamics
            // request. An empty header section is hidden (GONE) rather than making the whole page
            // empty.
            mBinding.stateLayout.showContent()
            // 请求动态
            loadHotDynamics()
        }
        // 收到刷新事件且 type 为 1 时，移除最近点击的动态
        LiveEventBus.get<CallbackEvent>("refreshDynamic").observe(this) {
            // Only events of type 1 remove an item; other types are ignored. The indices check
            // skips the removal if the list has shrunk since the click. Resetting clickedPosition
            // to -1 keeps a repeated event from removing a different item.
            if (it.type == 1) {
                if (clickedPosition in dynamicAdapter.data.indices) {
                    dynamicAdapter.removeAt(clickedPosition)
                }
                clickedPosition = -1
                return@observe
            }
        }
    }

    /**
     * 清空历史或删除单条历史
     */
    private fun clearHistory(clearType: Int, recordId: Int? = null, position: Int? = null) {
        // clearType 2 deletes one record, identified by recordId, and removes its row at position.
        // Any other value (1 from the clear dialog) hides the whole history section. For example,
        // deleting the only remaining history entry leaves size 0, which hides clHistory. With
        // clearType 2 and a null position, nothing changes locally.
        scopeWithDialog {
            searchViewModel.historyKeywordClear(searchType, clearType, recordId).asChain().onSuccess {
                showToast(it.msg)
                if (clearType == 2) {
                    if (position != null) {
                        historyAdapter.removeAt(position)
                        if (historyAdapter.data.size <= 0) {
                            headerBinding.clHistory.visibility = View.GONE
                        }
                    }
                } else {
                    headerBinding.clHistory.visibility = View.GONE
                }
            }.action()
        }
    }

    /**
     * 网络请求搜索历史
     */
    private suspend fun loadHistoryList() {
        // When data is null the section is left as it is. A non-empty list replaces the adapter
        // contents and makes the section visible.
        searchViewModel.searchHistoryList(searchType, 6, 1).asChain().onSuccess {
            it.data?.let {
                if (it.list.isEmpty()) {
                    headerBinding.clHistory.visibility = View.GONE
                } else {
                    headerBinding.clHistory.visibility = View.VISIBLE
                    historyAdapter.setList(it.list)
                }
            }
        }.action()
    }

    /**
     * 网络请求热门搜索
     */
    private suspend fun loadHotKeywords() {
        // Handled the same way as history, but for the hot section. The hot grid lays items out in
        // 4 horizontal rows, so 7 keywords fill one column of 4 and a second column of 3.
        searchViewModel.searchHotList(searchType, 7, 1).asChain().onSuccess {
            it.data?.let {
                if (it.list.isEmpty()) {
                    headerBinding.clHot.visibility = View.GONE
                } else {
                    headerBinding.clHot.visibility = View.VISIBLE
                    hotAdapter.setList(it.list)
                }
            }
        }.action()
    }

    /**
     * 网络请求动态
     */
    private suspend fun loadHotDynamics() {
        // Page 1 either replaces the list or shows the empty state; later pages are appended. A
        // page shorter than mPageSize ends loading, so if mPageSize were 10, a page of 7 items
        // would call loadMoreEnd. An empty later page also ends loading. pageStateWithComplete
        // runs before the data is inspected.
        dynamicViewModel.loadBetterQualityList(mPageNum, mPageSize).asChain().onSuccess {
            // 页面状态设置为加载完成
            pageStateWithComplete()
            // 列表数据加载流程
            it.data?.let { data ->
                // 无数据展示空布局
                if (data.list.isEmpty()) {
                    if (mPageNum == 1) {
                        mBinding.stateLayout.showEmpty()
                    } else {
                        // The argument true is the library's gone flag, so the end-of-list footer
                        // is hidden rather than shown.
                        dynamicAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                    // 展示列表
                } else {
                    // 刷新 or 加载更多
                    if (mPageNum == 1) {
                        dynamicAdapter.setList(data.list)
                    } else {
                        dynamicAdapter.addData(data.list)
                    }
                    // 如果是最后一页，则加载完成
                    if (data.list.size < mPageSize) {
                        dynamicAdapter.loadMoreModule.loadMoreEnd(true)
                    }
                }
            }
        }.action()
    }


    /**
     * 删除动态
     */
    private fun deleteDynamic(id: String, position: Int) {
        // position is the data index captured when the more dialog was opened. If the list changes
        // before this request succeeds, a different row could be removed.
        scopeWithDialog {
            // 设置成功回调逻辑
            dynamicViewModel.deletePieces(id).asChain().onSuccess {
                // 操作完成后移除此条数据
                showToast(it.msg)
                dynamicAdapter.removeAt(position)
            }.action()
        }
    }

    /**
     * 动态点赞/取消点赞
     */
    private fun likeDynamic(id: String, position: Int) {
        // The like state is toggled locally instead of being reloaded. Unliking decrements
        // likeCount and filters out every entry whose id matches the current user. Liking
        // increments likeCount and adds the current user's avatar. For example, a liked item with
        // likeCount 3 becomes unliked with likeCount 2.
        scopeWithDialog {
            dynamicViewModel.doPiecesLike(id).asChain().onSuccess {
                val dynamicBean = dynamicAdapter.data[position]
                if (dynamicBean.likeStatus) {
                    // 存在状态，则取反并删除自己的头像
                    dynamicBean.likeStatus = false
                    dynamicBean.likeCount--
                    dynamicBean.likeUserList = ArrayList(dynamicBean.likeUserList.filter { currentUser ->
                        currentUser.userIdentification != AccountHelper.getUserId()
                    })
                } else {
                    // 不存在状态，则展示头像图片
                    dynamicBean.likeStatus = true
                    dynamicBean.likeCount++
                    if (dynamicBean.likeUserList.isEmpty()) {
                        // An empty list is replaced with a new ArrayList holding just the current
                        // user; otherwise the user is appended to the existing list.
                        dynamicBean.likeUserList = arrayListOf(DynamicBean.UserLikeBean(
                                userIcon = AccountHelper.getAvatar(),
                                userIdentification = AccountHelper.getUserId()))
                    } else {
                        dynamicBean.likeUserList.add(DynamicBean.UserLikeBean(
                                userIcon = AccountHelper.getAvatar(),
                                userIdentification = AccountHelper.getUserId()))
                    }
                }
                // position is a data index, and adapter rows are offset by one header view. So
                // data item 0 is refreshed as adapter row 1.
                dynamicAdapter.notifyItemChanged(position + 1)
            }.action()
        }
    }

    /**
     * 不感兴趣操作
     */
    private fun addNotInterest(piecesId: String, position: Int) {
        scopeWithDialog {
            dynamicViewModel.addPiecesNotInterest(piecesId).asChain().onSuccess {
                showToast(it.msg)
                dynamicAdapter.removeAt(position)
            }.action()
        }
    }

    /**
     * 初始化热门动态列表
     */
    private fun setupDynamicList() {
        // Animations are removed from the list. The decoration adds 13dp spacing in a single
        // column, and preLoadNumber 5 starts loading more when the user is within five items of
        // the end.
        mBinding.recyclerView.apply {
            // 移除条目动画
            this.removeAnimator()
            layoutManager = LinearLayoutManager(requireContext())
            this.addItemDecoration(GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(context, 13f), false, 1))
            dynamicAdapter.loadMoreModule.preLoadNumber = 5
            adapter = dynamicAdapter
        }
        // 添加热门动态头部
        dynamicAdapter.addHeaderView(createHeaderView())
        // 点击列表操作
        dynamicAdapter.setOnItemClickListener { adapter, _, i ->
            clickedPosition = i
            val item = adapter.getItem(i) as DynamicBean
            ARouter.getInstance()
                .build("/dynamic/detail/act")
                .withString("piecesId", item.piecesId)
                .navigation()
        }
        // 点击item内子View操作
        // ivAvatar：头像、ivMoreBtn：更多、divImageVideoView：图片或视频、clLikeBtn：点赞
        dynamicAdapter.addChildClickViewIds(R.id.iv_avatar, R.id.iv_more_btn, R.id.div_image_video_view, R.id.cl_like_btn)
        // i is the data index of the tapped item. Avatar opens the author's profile, more opens
        // the action dialog, the media area opens the full-screen viewer, and the like button
        // toggles the like.
        dynamicAdapter.setOnItemChildClickListener { adapter, view, i ->
            val item = adapter.getItem(i) as DynamicBean
            when (view.id) {
                R.id.iv_avatar -> {
                    ARouter.getInstance()
                        .build("/personal/person/details/act")
                        .withString("key_user_identification", item.userIdentification).navigation()
                }
                R.id.iv_more_btn -> showMoreDialog(item, i)
                // 跳转抖音动态展示页面
                R.id.div_image_video_view -> {
                    // The scale-up animation grows from a 0x0 rectangle at the centre of the
                    // tapped view. For a 300x200 view it starts at (150, 100).
                    val options = ActivityOptionsCompat.makeScaleUpAnimation(view, view.width / 2, view.height / 2, 0, 0)
                    ARouter.getInstance()
                        .build("/dddynamic/tiktok/act")
                        .withString("key_user_identification", item.userIdentification) // 特定用户标识
                        .withInt("queryType", 4)
                        .withInt("sex", 2)
                        .withString("cityId", "") // 不限城市
                        .withString("piecesId", item.piecesId) // 此动态Id
                        .withOptionsCompat(options)
                        .withSerializable("itemBean", item)
                        .navigation()
                }
                // 动态点赞
                R.id.cl_like_btn -> likeDynamic(item.piecesId, i)
            }
        }
        // 上拉加载更多
        dynamicAdapter.loadMoreModule.setOnLoadMoreListener {
            // Each load-more request goes through onLoadMore, which reuses the same loader as the
            // first page.
            onLoadMore()
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        // The page state is set to false before the request is launched in a lifecycle-bound
        // scope.
        setPageCurrentState(false)
        scopeWithLife {
            loadHotDynamics()
        }
    }

    /**
     * 热门头部布局
     */
    private fun createHeaderView(): View {
        // inflater
        val headerRoot = LayoutInflater.from(requireContext())
            .inflate(R.layout.module_social_layout_search_dynamic_hot_and_history, null, false)
        // binding
        headerBinding = ModuleSocialLayoutSearchDynamicHotAndHistoryBinding.bind(headerRoot)
        // 初始化组件
        setupHistoryList()
        // headerBinding is assigned just before these setup calls. Their isInitialized checks
        // would otherwise skip the RecyclerView configuration, although the click listeners are
        // registered either way.
        setupHotList()
        // 删除按钮
        headerBinding.historyClearButton.fastClick { showClearHistoryDialog() }
        // The header is inflated with a null parent, so its root layout params come from the
        // adapter's header container.
        return headerRoot
    }

    /**
     * 初始化搜索历史列表
     */
    private fun setupHistoryList() {
        // When called from createHeaderView this check always passes, because headerBinding has
        // just been assigned.
        if (::headerBinding.isInitialized) {
            headerBinding.historyRecyclerView.apply {
                this.isNestedScrollingEnabled = false
                // Flexbox wraps history chips into rows aligned to the start.
                // FlexBoxLayoutMaxLines is the layout manager used here.
                this.layoutManager = FlexBoxLayoutMaxLines(context).apply {
                    // 换行排列，从起点对齐
                    flexWrap = FlexWrap.WRAP
                    flexDirection = FlexDirection.ROW
                    alignItems = AlignItems.STRETCH
                    justifyContent = JustifyContent.FLEX_START
                }
                adapter = historyAdapter
            }
        }
        // 点击列表
        historyAdapter.setOnItemClickListener { adapter, _, i ->
            val currentActivity = (activity as DynamicSearchActivity)
            // The host activity must be a DynamicSearchActivity; otherwise this cast throws
            // ClassCastException. Tapping a history entry reruns its searchKey through the
            // activity.
            val item = adapter.getItem(i) as SearchKeywordBean
            currentActivity.searchKeyword(item.searchKey)
        }
        // 删除单个历史
        historyAdapter.addChildClickViewIds(R.id.iv_delete_btn)
        historyAdapter.setOnItemChildClickListener { adapter, view, i ->
            when (view.id) {
                R.id.iv_delete_btn -> {
                    val item = adapter.getItem(i) as SearchKeywordBean
                    // Type 2 with recordId and position makes clearHistory remove just this row.
                    clearHistory(2, item.recordId, i)
                }
            }
        }
    }

    /**
     * 初始化热门搜索列表
     */
    private fun setupHotList() {
        if (::headerBinding.isInitialized) {
            headerBinding.hotRecyclerView.apply {
                this.setHasFixedSize(true)
                this.isNestedScrollingEnabled = false
                // Four horizontal rows; hot keywords fill columns from left to right.
                this.layoutManager = GridLayoutManager(requireContext(), 4, GridLayoutManager.HORIZONTAL, false)
                adapter = hotAdapter
            }
        }
        // 点击列表
        hotAdapter.setOnItemClickListener { adapter, _, i ->
            val currentActivity = (activity as DynamicSearchActivity)
            val item = adapter.getItem(i) as SearchKeywordBean
            // Hot keywords trigger the same activity search as history entries, with the same host
            // requirement.
            currentActivity.searchKeyword(item.searchKey)
        }
    }

    /**
     * 清空所有搜索历史
     */
    private fun showClearHistoryDialog() {
        // Confirming calls clearHistory(1), which hides the whole history section once the server
        // reports success.
        SimpleDialog(requireContext(),
            SimpleDialog.SimpleBean(contentText = "是否确定要清空历史记录？", leftText = "取消", rightText = "确认"),
            onRightClick = { clearHistory(1) }
        ).show()
    }

    /**
     * 更多操作点击事件
     */
    private fun showMoreDialog(bean: DynamicBean, position: Int) {
        // The meaning of the buttons depends on isMyself. For other users' posts, button 1 marks
        // the post as not interesting and button 2 opens the report page. For the user's own
        // posts, button 2 asks to confirm deletion.
        CommonDialog(
            context = requireContext(),
            button1Block = {
                if (!bean.isMyself) {
                    addNotInterest(bean.piecesId, position)
                }
            }, button2Block = {
                if (bean.isMyself) {
                    showDeleteDialog(bean, position)
                } else {
                    ARouter.getInstance()
                        .build("/personal/report/act")
                        .withString("key_user_identification", bean.userIdentification)
                        .withString("piecesId", bean.piecesId)
                        .withInt("reportContentType", 2)
                        .withBoolean("reportHasNextLevel", true)
                        .navigation()
                }
            }).apply {
            // 弹出对话框
            show()
            // 设置按钮文本
            if (bean.isMyself) {
                // The button labels are set after show(), once the dialog has been created.
                setButton1Text(if (bean.isOnlyOwn) "设为公开" else "设为私密")
                setButton2Text("删除")
            } else {
                setButton1Text("不感兴趣")
                setButton2Text("举报")
            }
        }
    }

    /**
     * 弹出动态的删除确认框
     */
    private fun showDeleteDialog(bean: DynamicBean, position: Int) {
        // The dialog content comes from the view model. Confirming deletes the post by piecesId
        // and removes the row at the position captured when the more dialog opened.
        SimpleDialog(requireContext(),
            simpleBean = dynamicViewModel.createDeleteDynamicDialog(),
            onRightClick = { deleteDynamic(bean.piecesId, position) }).show()
    }
}
