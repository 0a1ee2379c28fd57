/*
 * Shows a list of dynamic posts on top of VideoRecyclerViewFragment, configured from the fragment
 * arguments read in onCreate. setupRecyclerView wires the RecyclerView, adapter clicks, load-more
 * and pull-to-refresh, and both paging triggers go through listRequest, which fetches pages from
 * DynamicViewModel and passes them to handlePageData. Child clicks either navigate with ARouter,
 * open DynamicActionHelper's action menu or send a like request. currentPosition is the state
 * shared with the helper: it must be set before onItemAction so the helper's callbacks update or
 * remove the right row.
 */
package com.weldaren.cpfate.module_dynamic.ui

import android.os.Bundle
import android.support.v4.app.ActivityOptionsCompat
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.recycler.GridSpacingItemDecoration
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_dynamic.R
import com.weldaren.cpfate.module_dynamic.adapter.DynamicAdapter2
import com.weldaren.cpfate.module_dynamic.base.VideoRecyclerViewFragment
import com.weldaren.cpfate.module_dynamic.helper.DynamicActionHelper
import com.weldaren.cpfate.module_dynamic.vm.DynamicViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

class SeamlessDynamicListFragment : VideoRecyclerViewFragment() {

    private val viewModel: DynamicViewModel by viewModels()

    /**
     * Sent as the request type to loadUserDynamics and forwarded as topicType to the video screen;
     * stays 0 when there are no arguments.
     */
    private var reqType = 0
    /**
     * When true, setupRecyclerView puts the state layout into its loading state.
     */
    private var isNeedLoading = false
    private var isRefresh = false
    private var isLoadMore = false
    private var isAutoPlay = false

    // 记录点击位置
    private var clickedPosition = 0
    // 当前操作的 position
    private var currentPosition = 0

    /**
     * A null value is sent to the list request as an empty string but passed unchanged to the
     * video screen.
     */
    private var topicContent: String? = null

    private val mAdapter: DynamicAdapter2 by lazy {
        DynamicAdapter2()
    }
    /**
     * Exposes the lazily created adapter to the base class.
     */
    override val adapter get() = mAdapter


    /**
     * Built on first use, the first more-button click, so requireActivity runs while the fragment
     * is attached. Its callbacks act on currentPosition rather than on the DynamicBean they
     * receive.
     */
    private val mDynamicManager: DynamicActionHelper by lazy {
        DynamicActionHelper(requireActivity(), childFragmentManager, this).apply {
            setListener(object : DynamicActionHelper.DynamicActionListener {
                override fun onVisibilityChanged(dynamic: DynamicBean) {
                    adapter.notifyItemChanged(currentPosition)
                }

                override fun onNotInterested(dynamic: DynamicBean) {
                    // Removing the last row switches the state layout to the empty view; the same
                    // rule applies to deletion below.
                    adapter.removeAt(currentPosition)
                    if (adapter.data.isEmpty()) {
                        getStateLayout()?.showDynamicEmptyView()
                    }
                }

                override fun onDeleted(dynamic: DynamicBean) {

                    adapter.removeAt(currentPosition)
                    if (adapter.data.isEmpty()) {
                        getStateLayout()?.showDynamicEmptyView()
                    }
                }
            })
        }
    }

    /**
     * Always false, whatever number of pages has been loaded.
     */
    override fun hasMoreData(): Boolean {
        return false
    }

    /**
     * Always true, independent of the isAutoPlay argument.
     */
    override fun isAutoPlayEnabled(): Boolean {
        return true
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Without arguments the fields keep their defaults: 0, false and null.
        val bundle = arguments
        if (bundle != null) {
            reqType = bundle.getInt("reqType")
            isNeedLoading = bundle.getBoolean("isNeedLoading")
            isRefresh = bundle.getBoolean("isRefresh")
            isLoadMore = bundle.getBoolean("isLoadMore")
            isAutoPlay = bundle.getBoolean("isAutoPlay")
            topicContent = bundle.getString("topicContent")
        }
    }

    /**
     * The base setup runs first, then the list is configured; no request is started here.
     */
    override fun setupRecyclerView(savedInstanceState: Bundle?) {
        super.setupRecyclerView(savedInstanceState)
        releasePlayer()

        if (isNeedLoading) {
            getStateLayout()?.showLoading()
        }
    }

    /**
     * Sets a one-column linear layout with 13dp item spacing, then attaches the adapter and its
     * click, load-more and refresh listeners.
     */
    private fun releasePlayer() {
        getRecyclerView()?.let {
            it.removeAnimator()
            it.layoutManager = LinearLayoutManager(requireContext())
            it.addItemDecoration(GridSpacingItemDecoration(1, AutoSizeUtils.dp2px(it.context, 13f), false))
            // Load more fires once the list scrolls within 10 items of its end.
            adapter.loadMoreModule.preLoadNumber = 10
            it.adapter = adapter
        }

        adapter.run {
            this.setOnItemClickListener { adapter, _, position ->

                clickedPosition = position
                val itemBean = adapter.getItem(position) as DynamicBean

                ARouter.getInstance().build("/dynamic/detail/act").withString("piecesId", itemBean.piecesId).navigation()
            }
            // 设置点击事件
            this.addChildClickViewIds(
                R.id.iv_avatar,
                R.id.iv_more_btn,
                R.id.div_image_video_view,
                R.id.cl_like_btn,
            )
            // Only the four view ids registered above reach this listener.
            this.setOnItemChildClickListener { adapter, view, position ->

                val itemBean = adapter.getItem(position) as DynamicBean

                when (view.id) {
                    R.id.iv_avatar -> {
                        ARouter.getInstance().build("/personal/person/details/act").withString(
                            "key_user_identification",
                            itemBean.userIdentification
                        ).navigation()
                    }

                    R.id.iv_more_btn -> {
                        // Recorded before handing the item to the helper, so its callbacks target
                        // this row.
                        currentPosition = position
                        this@SeamlessDynamicListFragment.mDynamicManager.onItemAction(itemBean)
                    }

                    R.id.div_image_video_view -> {
                        // Scale-up animation that starts at the tapped view's center with a size
                        // of 0 by 0.
                        val optionsCompat = ActivityOptionsCompat.makeScaleUpAnimation(
                            view, view.width / 2,
                            view.height / 2, 0, 0
                        )
                        // Sends fixed values for queryType (2), sex (2) and cityId (empty) along
                        // with the whole item and the topic settings.
                        ARouter.getInstance().build("/dddynamic/tiktok/act")
                            .withString("key_user_identification", itemBean.userIdentification)
                            .withInt("queryType", 2)
                            .withInt("sex", 2)
                            .withString("cityId", "")
                            .withString("piecesId", itemBean.piecesId)
                            .withString("topicContent", topicContent)
                            .withInt("topicType", reqType)
                            .withOptionsCompat(optionsCompat)
                            .withSerializable("itemBean", itemBean)
                            .navigation()
                    }

                    R.id.cl_like_btn -> {
                        // The adapter position is passed on so the success handler updates this
                        // same row.
                        this@SeamlessDynamicListFragment.doLikeReq(itemBean.piecesId, position)
                    }
                }
            }

            // 设置加载更多
            this.loadMoreModule.run {
                // Load more appends the next page instead of replacing the list.
                setOnLoadMoreListener {
                    listRequest(isRefresh = false)
                }
            }
        }

        getRefreshLayout()?.setOnRefreshListener { listRequest(isRefresh = true) }
    }

    /**
     * setPageState prepares the paging state for a refresh or a next page before the request reads
     * pageSize and page. On success, a refresh replaces the adapter data and a later page is
     * appended. An empty result shows the empty view through handlePageData.
     */
    private fun listRequest(isRefresh: Boolean) {
        setPageState(isRefresh = isRefresh)
        scopeWithLife {
            viewModel.loadUserDynamics(topicContent ?: "",  reqType, pageSize, page).asChain()
                .onSuccess {
                    handlePageData(
                        it.data, onEmptyView = { getStateLayout()?.showDynamicEmptyView() }
                    ) { isRefresh, list ->
                        if (isRefresh) {
                            adapter.setList(list)
                        } else {
                            adapter.addData(list)
                        }
                    }
                }.onFailOrError {
                    // The refresh or load-more indicator is stopped before the error view is
                    // shown, so it does not keep spinning.
                    finishRefreshOrLoadMore()
                    getStateLayout()?.showErrorOrFailView(it)
                }.action()
        }
    }

    /**
     * The item is toggled locally only after the server accepts the like. For example, a liked
     * post with count 5 becomes unliked with 4, and the current user is filtered out of
     * likeUserList. An unliked post with 5 becomes liked with 6, and the user is added.
     */
    private fun doLikeReq(id: String, position: Int) {
        scopeWithLife {
            viewModel.doPiecesLike(id).asChain()
                .onSuccess {
                    adapter.run {
                        val itemBean = data[position]
                        if (itemBean.likeStatus) {
                            itemBean.likeStatus = false
                            itemBean.likeCount--
                            itemBean.likeUserList = ArrayList(

                                itemBean.likeUserList.filter { bean ->
                                    bean.userIdentification != AccountHelper.getUserId()
                                }
                            )

                        } else {
                            itemBean.likeStatus = true
                            itemBean.likeCount++

                            if (itemBean.likeUserList.isEmpty()) {
                                // An empty list is replaced with a new one holding the current
                                // user, not added to.
                                itemBean.likeUserList = arrayListOf(
                                    DynamicBean.UserLikeBean(
                                        userIdentification = AccountHelper.getUserId(),
                                        userIcon = AccountHelper.getAvatar()
                                    )
                                )
                            } else {
                                itemBean.likeUserList.add(
                                    DynamicBean.UserLikeBean(
                                        userIdentification = AccountHelper.getUserId(),
                                        userIcon = AccountHelper.getAvatar()
                                    )
                                )
                            }
                        }
                        // Redraws only this row so the new like state and count appear.
                        notifyItemChanged(position)
                    }
                }.action()
        }
    }

    companion object

}
