/*
 * Shows a paged list of posts in a RecyclerView for one request type and optional topic, with
 * pull-to-refresh, load-more, tap navigation, a "more" action menu and like toggling. newInstance
 * packs the arguments into a Bundle, and onCreate reads them back into fields. requestList builds
 * each page request from the inherited paging state (mPageSize, mPageNum) and routes the result
 * through the inherited page handlers. dynamicPosition is shared state: onItemChildClick records
 * it before opening the action helper, and the helper's callbacks later use it to redraw or remove
 * that row. Likes are applied to the local item only after the server call succeeds.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.view.View
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.databinding.FragmentSimpleListBinding
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter2
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * Fields are filled from the arguments Bundle in onCreate, not by a constructor, so they keep
 * their values when the fragment is recreated from saved arguments.
 */
class DynamicList2Fragment : SimpleListFragment() {
    /**
     * Sent as piecesType in list requests and passed on as topicType when opening the full-screen
     * video screen.
     */
    private var reqType: Int = 0
    /**
     * Read only in initView, where it decides whether the state layout starts in its loading
     * state.
     */
    private var isNeedLoading: Boolean = false
    private var isRefresh: Boolean = false
    private var isLoadMore: Boolean = false
    private var isAutoPlay: Boolean = false
    /**
     * When null, the list request sends an empty string as others, but the video screen receives
     * the raw value, which may be null.
     */
    private var topicContent: String? = null
    private var clickedPosition: Int = 0 // 记录点击的item位置
    /**
     * Row index of the item whose "more" button was tapped last. The helper callbacks act on this
     * index, so it must be set before onItemAction is called.
     */
    private var dynamicPosition: Int = 0
    private val viewModel: DynamicViewModel by viewModels()

    // ✅ Adapter
    private val mAdapter by lazy {
        // Created lazily once per fragment instance, and shared by the RecyclerView, the load-more
        // hook and every click handler.
        DynamicAdapter2()
    }

    companion object {
        /**
         * 创建帖子列表 Fragment
         */
        @JvmStatic
        fun newInstance(
            reqType: Int,
            isNeedLoading: Boolean = false,
            isRefresh: Boolean = false,
            isLoadMore: Boolean = false,
            isAutoPlay: Boolean = false,
            topicContent: String? = null
        ): DynamicList2Fragment {
            // The keys written here must match the keys read in onCreate. Parameters that are left
            // out are stored as false or null.
            val fragment = DynamicList2Fragment()
            val bundle = Bundle().apply {
                putInt("reqType", reqType)
                putBoolean("isNeedLoading", isNeedLoading)
                putBoolean("isRefresh", isRefresh)
                putBoolean("isLoadMore", isLoadMore)
                putBoolean("isAutoPlay", isAutoPlay)
                putString("topicContent", topicContent)
            }
            fragment.arguments = bundle
            return fragment
        }
    }

    /**
     * Built on first use, which is the first tap on a "more" button. It calls requireActivity, so
     * it must not be touched while the fragment is detached.
     */
    private val mDynamicManager: DynamicActionHelper by lazy {
        DynamicActionHelper(requireActivity(), childFragmentManager, this).apply {
            setListener(object : DynamicActionHelper.DynamicActionListener {
                override fun onVisibilityChanged(dynamic: DynamicBean) {
                    // Redraws only the row at dynamicPosition, which picks up any visibility
                    // change the helper made on that item.
                    mAdapter.notifyItemChanged(dynamicPosition)
                }

                override fun onNotInterested(dynamic: DynamicBean) {
                    // Removing the row shifts every later row up by one, so dynamicPosition stays
                    // valid only until the next change to the list.
                    mAdapter.removeAt(dynamicPosition)
                    if (mAdapter.data.isEmpty()) {
                        // If the removed item was the last one, the empty-state view replaces the
                        // blank list.
                        mBinding.stateLayout.showDynamicEmptyView()
                    }
                }

                override fun onDeleted(dynamic: DynamicBean) {
                    mAdapter.removeAt(dynamicPosition)
                    if (mAdapter.data.isEmpty()) {
                        mBinding.stateLayout.showDynamicEmptyView()
                    }
                }
            })
        }
    }

    /**
     * Missing keys fall back to 0, false or null through the Bundle getters.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 从 Arguments 中获取参数
        arguments?.let { bundle ->
            reqType = bundle.getInt("reqType")
            isNeedLoading = bundle.getBoolean("isNeedLoading")
            isRefresh = bundle.getBoolean("isRefresh")
            isLoadMore = bundle.getBoolean("isLoadMore")
            isAutoPlay = bundle.getBoolean("isAutoPlay")
            topicContent = bundle.getString("topicContent")
        }
    }

    /**
     * Gives the base class the adapter's load-more module so it can end or close loading after
     * each page.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule

    /**
     * Gives the base class the refresh layout so it can stop the pull-to-refresh spinner.
     */
    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        // ✅ RecyclerView 初始化
        setupRecyclerView()
        // 显示加载中
        if (isNeedLoading) {
            // Without this flag, the list shows nothing until the first page arrives.
            mBinding.stateLayout.showLoading()
        }
    }

    override fun initData() {
        // The first load counts as a refresh, so its page replaces the adapter data.
        requestList(true)
    }

    /**
     * 初始化 RecyclerView
     */
    private fun setupRecyclerView() {
        mBinding.recyclerView.apply {
            removeAnimator()  // 清除动画
            layoutManager = LinearLayoutManager(requireContext())
            //添加间距
            addItemDecoration(GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(context, 13f), false))
            // Load-more fires once the user scrolls to within 10 items of the end, before the last
            // item is reached.
            mAdapter.loadMoreModule.preLoadNumber = 10
            adapter = mAdapter
        }

        // ✅ Adapter 点击事件
        mAdapter.setOnItemClickListener { adapter, view, position ->
            onItemClick(adapter, view, position)
        }

        // Only these child view ids are sent to the child-click listener. Taps elsewhere in a row
        // go to the item click handler.
        mAdapter.addChildClickViewIds(
            R.id.iv_avatar,
            R.id.iv_more_btn,
            R.id.div_image_video_view,
            R.id.cl_like_btn
        )

        mAdapter.setOnItemChildClickListener { adapter, view, position ->
            onItemChildClick(adapter, view, position)
        }

        // ✅ 加载更多
        mAdapter.loadMoreModule.setOnLoadMoreListener {
            onLoadMore()
        }

        // ✅ 下拉刷新
        mBinding.refreshLayout.setOnRefreshListener(OnRefreshListener {
            onRefresh(it)
        })
    }

    /**
     * Item 点击事件
     */
    private fun onItemClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        clickedPosition = position
        // The cast assumes every adapter item is a DynamicBean.
        val item = adapter.getItem(position) as DynamicBean
        com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dynamic/detail/act")
            .withString("piecesId", item.piecesId)
            .navigation()
    }


    /**
     * Item 子视图点击事件
     */
    private fun onItemChildClick(
        adapter: BaseQuickAdapter<*, *>,
        view: View,
        position: Int,
    ) {
        val item = adapter.getItem(position) as DynamicBean
        // Dispatches on the id of the tapped child view. Any id outside the four registered ones
        // does nothing.
        when (view.id) {
            //查看用户主页
            R.id.iv_avatar -> {
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/personal/person/details/act")
                    .withString(
                        "key_user_identification",
                        item.userIdentification
                    )
                    .navigation()
            }
            //更多操作
            R.id.iv_more_btn -> {
                // Recorded before the helper opens, so that its later callbacks affect this row.
                dynamicPosition = position
                mDynamicManager.onItemAction(item)
            }
            //从点击的位置全屏
            R.id.div_image_video_view -> {
                // The next screen scales up from the centre of the tapped media view, starting
                // from zero width and height.
                val options = ActivityOptionsCompat.makeScaleUpAnimation(
                    view,
                    view.width / 2,
                    view.height / 2,
                    0,
                    0
                )
                // Passes the whole tapped item as a Serializable, plus its id, its author and the
                // current topic values, to the full-screen player.
                com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/dddynamic/tiktok/act")
                    .withString("key_user_identification", item.userIdentification)
                    .withInt("queryType", 2)
                    .withInt("sex", 2)
                    .withString("cityId", "")
                    .withString("piecesId", item.piecesId)
                    .withString("topicContent", topicContent)
                    .withInt("topicType", reqType)
                    .withOptionsCompat(options)
                    .withSerializable("itemBean", item)
                    .navigation()
            }
            //请求点赞
            R.id.cl_like_btn -> {
                // The position is passed along so that only this row is updated once the server
                // responds.
                requestLike(item.piecesId, position)
            }
        }
    }

    /**
     * 加载更多
     */
    private fun onLoadMore() {
        requestList(false)
    }

    /**
     * 下拉刷新
     */
    private fun onRefresh(refreshLayout: RefreshLayout) {
        requestList(true)
    }

    /**
     * 请求 pieces 动态
     */
    private fun requestList(isRefresh: Boolean) {
        // Paging state is set first, so the mPageNum read below matches either a fresh first page
        // or the next page.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            viewModel.loadUserDynamics(
                others = topicContent ?: "",
                piecesType = reqType,
                pageSize = mPageSize,
                pageNum = mPageNum
            ).asChain()
                .onSuccess {
                    // An empty result shows the empty view. Otherwise a refresh replaces the list
                    // with setList, and a load-more appends with addData.
                    handlePageDataSuccess(data = it.data, onEmpty = {
                        mBinding.stateLayout.showDynamicEmptyView()
                    }, block = { isRefreshed, list ->
                        if (isRefreshed) {
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    })
                }.onFailOrError {
                    // Ends the refresh or load-more state before the error view is shown, so
                    // neither spinner stays visible.
                    pageStateWithComplete()
                    mBinding.stateLayout.showErrorOrFailView(it)
                }.action()
        }
    }

    /**
     * 对 pieces 进行点赞
     */
    private fun requestLike(id: String, position: Int) {
        scopeWithLife {
            viewModel.doPiecesLike(id)
                .asChain()
                .onSuccess {
                    // The toggle follows the local likeStatus and not the server response. For
                    // example, true with likeCount 5 becomes false with 4, and the current user is
                    // removed from likeUserList.
                    if (mAdapter.data[position].likeStatus) {

                        //=====已点赞：取消点赞并从userLikeList中移除当前用户=====
                        mAdapter.data[position].likeStatus = false
                        // The count is changed locally and never re-fetched, so it can drift from
                        // the server value.
                        mAdapter.data[position].likeCount--

                        mAdapter.data[position].likeUserList = mAdapter.data[position].likeUserList
                            .filter { it.userIdentification != AccountHelper.userId } as ArrayList<DynamicBean.UserLikeBean>

                    } else {
                        //=====未点赞：点赞并将当前用户添加到userLikeList中=====
                        mAdapter.data[position].likeStatus = true
                        // Liking raises the count by one, for example from 5 to 6, to match the
                        // user added below.
                        mAdapter.data[position].likeCount++
                        if (mAdapter.data[position].likeUserList.isEmpty()) {
                            // An empty list is replaced by a new one-element list that holds the
                            // current user.
                            mAdapter.data[position].likeUserList =
                                arrayListOf(
                                    DynamicBean.UserLikeBean(
                                        userIcon = AccountHelper.avatar,
                                        userIdentification = AccountHelper.userId
                                    )
                                )
                        } else {
                            // Otherwise the current user is appended at the end of the existing
                            // liker list.
                            mAdapter.data[position].likeUserList.add(
                                DynamicBean.UserLikeBean(
                                    userIcon = AccountHelper.avatar,
                                    userIdentification = AccountHelper.userId
                                )
                            )

                        }
                    }
                    // A single-row redraw shows the new status, count and likers without reloading
                    // the list.
                    mAdapter.notifyItemChanged(position)
                }.action()
        }
    }
}
