/*
 * Shows user search results for the privacy invisibility setting and lets the user change each
 * result's hidden state. The search text comes from a view model shared with the activity and is
 * debounced before a paged request is made. Each returned user is wrapped as a type-0
 * HideSearchEntity. Empty text instead shows one type-1 placeholder entry and closes paging.
 * Tapping a row's avatar opens that user's details page. Tapping its status first updates the
 * server, then flips the local flag.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.KeyboardUtils
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.UnVisibleSearchResultAdapter
import com.weldaren.cpfate.module_personal.bean.HideSearchEntity
import com.weldaren.cpfate.module_personal.vm.PrivacySettingViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.scwang.smart.refresh.layout.listener.OnRefreshListener
import kotlinx.coroutines.flow.debounce

class PrivacySettingUnVisibleSearchResultFragment : SimpleListFragment() {

    /**
     * The view model is scoped to the activity, so search text typed outside this fragment drives
     * what it shows.
     */
    private val viewModel: PrivacySettingViewModel by activityViewModels()

    private val adapter by lazy {
        UnVisibleSearchResultAdapter().apply {
            itemChildClick { adapter, view, position ->
                val item = adapter.getItem(position) as HideSearchEntity
                when (view.id) {
                    R.id.iv_avatar -> {
                        // The keyboard is hidden before leaving, so it does not stay open over the
                        // details screen.
                        KeyboardUtils.hideSoftInput(requireActivity())
                        com.alibaba.android.arouter.launcher.ARouter.getInstance()
                            .build("/personal/person/details/act")
                            .withString("key_user_identification", item.data.userIdentification)
                            .navigation()
                    }
                    R.id.tv_hide_status -> {
                        scopeWithDialog {
                            // The current flag picks the call, so true unhides and false hides.
                            // The local flag is flipped and the row redrawn only on success, so a
                            // failed request leaves the row showing its old state.
                            updateInvisibility(item.data.isInvisib, item.data.userIdentification)
                                .asChain()
                                .onSuccess {
                                    item.data.isInvisib = !item.data.isInvisib
                                    adapter.notifyItemChanged(position)
                                }
                                .action()
                        }
                    }
                }
            }
        }
    }

    override fun getLoadMoreView(): BaseLoadMoreModule? = adapter.loadMoreModule

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.run {
            recyclerView.run {
                removeAnimator()
                layoutManager = LinearLayoutManager(requireContext())
                divider {
                    orientation = DividerOrientation.HORIZONTAL
                    setDivider(19, true)
                }
                adapter = this@PrivacySettingUnVisibleSearchResultFragment.adapter
            }
            refreshLayout.run {
                setOnRefreshListener(OnRefreshListener {
                    onRefresh(it)
                })
            }
            adapter.loadMoreModule.setOnLoadMoreListener {
                onLoadMore()
            }
            // Registers the layout that stateLayout uses for its empty state.
            stateLayout.setEmptyLayout(R.layout.module_personal_privacy_hide_search_empty)

            // 显示默认占位数据
            showPlaceholder()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        // Both refresh and load-more fall back to the placeholder when the text is empty, so no
        // page is ever requested for an empty query.
        if (viewModel.searchContent.value.isEmpty()) {
            showPlaceholder()
        } else {
            loadPage(true)
        }
    }

    private fun onLoadMore() {
        if (viewModel.searchContent.value.isEmpty()) {
            showPlaceholder()
        } else {
            loadPage(false)
        }
    }

    override fun initData() {
        scopeWithLife {
            // Quick typing of "a", "ab", "abc" emits only "abc" once input pauses for 300 ms,
            // giving a single request instead of three.
            viewModel.searchContent.debounce(300L)
                .collect {
                    if (it.isNotEmpty()) {
                        loadPage(true)
                    } else {
                        showPlaceholder()
                    }
                }
        }
    }

    private fun loadPage(isRefresh: Boolean) {
        // Page state is set before mPageNum is read below, so the request uses the counters for
        // this refresh or load-more.
        setPageCurrentState(isRefresh)
        // The query is captured before launching, so the success handler can tell whether the text
        // has changed while the request was in flight.
        val query = viewModel.searchContent.value
        scopeWithLife {
            viewModel.getPrivacyUserList(
                1,
                query,
                mPageSize,
                mPageNum
            )
                .asChain()
                .onSuccess {
                    // Results for a search text that has since changed are dropped.
                    if (query != viewModel.searchContent.value) return@onSuccess
                    // On refresh the result list replaces the adapter contents, and on load-more
                    // it is appended. Type 0 marks a real result row, unlike the type-1
                    // placeholder.
                    handlePageDataSuccess(it.data) { refresh, pageList ->
                        if (refresh) {
                            adapter.setList(pageList.map { bean -> HideSearchEntity(0, bean) })
                        } else {
                            adapter.addData(pageList.map { bean -> HideSearchEntity(0, bean) })
                        }
                    }
                }
                .action()
        }
    }

    private fun showPlaceholder() {
        // The placeholder entry holds an empty UserBean, so the adapter can render it without real
        // user data.
        adapter.setList(
            listOf(HideSearchEntity(1, UserBean()))
        )
        // Content is shown rather than the empty state, so the placeholder row is visible.
        mBinding.stateLayout.showContent()
        pageStateWithComplete()
        // Passing true to loadMoreEnd hides the end-of-list footer, so the placeholder shows no
        // paging footer.
        getLoadMoreView()?.loadMoreEnd(true)
    }

    private suspend fun updateInvisibility(
        invisible: Boolean,
        userIdentification: String
    ): BaseResponse<CommonBean> {
        // The method returns whichever response applies, and the caller's success handler flips
        // the flag accordingly.
        return if (invisible) {
            viewModel.unhideUser(userIdentification)
        } else {
            viewModel.hideUser2(userIdentification)
        }
    }
}
