/*
 * Shows a paged three-column grid of users from the shared view model's list query (type argument
 * 2), where tapping an avatar opens that user's details page and tapping delete unhides the user.
 * Pull-to-refresh, load-more and debounced search text all go through queryBlacklistStealth, which
 * prepares the base class's paging state and then replaces or appends the adapter's data. The view
 * model is activity-scoped, so searchContent is shared with whatever else in the activity writes
 * it. initView must run before any paging call because it is what assigns mAdapter.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.GridLayoutManager
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.itemChildClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.adapter.BlackOrUnVisibleAdapter
import com.weldaren.cpfate.module_personal.vm.PrivacySettingViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout
import kotlinx.coroutines.flow.debounce

class PrivacySettingUnVisibleListFragment : SimpleListFragment() {

    private val viewModel by activityViewModels<PrivacySettingViewModel>()

    /**
     * Assigned inside initView; getLoadMoreView or a query before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BlackOrUnVisibleAdapter

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        mBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = GridLayoutManager(requireContext(), 3)
            divider {
                setDivider(15, true)
                orientation = DividerOrientation.GRID
            }
            // also stores the adapter in mAdapter before apply registers the listeners, since the
            // click handler reads items through mAdapter.
            adapter = BlackOrUnVisibleAdapter().also {
                mAdapter = it
            }.apply {
                loadMoreModule.setOnLoadMoreListener(::onLoadMore)
                itemChildClick { adapter, view, position ->
                    val bean = mAdapter.getItem(position)
                    when (view.id) {
                        R.id.iv_avatar -> {
                            ARouter.getInstance()
                                .build("/personal/person/details/act")
                                .withString("key_user_identification", bean.userIdentification)
                                .navigation()
                        }

                        R.id.iv_delete -> {
                            scopeWithDialog {
                                viewModel.unhideUser(bean.userIdentification)
                                    .asChain()
                                    .onSuccess {
                                        // The row is removed only once the unhide call succeeds,
                                        // so on failure the grid keeps the user.
                                        adapter.removeAt(position)
                                    }.action()
                            }
                        }

                    }
                }
            }
        }
        // No request is sent here; the list stays in the loading state until initData's search
        // collector triggers the first refresh.
        mBinding.stateLayout.showLoading()
    }

    /**
     * Hands the adapter's load-more module to the base class so it can drive the load-more state.
     */
    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule

    private fun onRefresh(it: RefreshLayout) {
        queryBlacklistStealth(true)
    }

    private fun onLoadMore() {
        queryBlacklistStealth(false)
    }

    private fun queryBlacklistStealth(isRefresh: Boolean) {
        // Runs before the request so the base class has set up paging for this call before
        // mPageNum is read below.
        setPageCurrentState(isRefresh)
        scopeWithLife {
            viewModel.getBlackOrUnVisibleList(2, mPageNum, mPageSize)
                .asChain()
                .onSuccess {
                    // The lambda's isRefresh comes from handlePageDataSuccess and shadows the
                    // parameter: true replaces the list, false appends the new page.
                    handlePageDataSuccess(it.data) { isRefresh, list ->
                        if (isRefresh) {
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    }
                }.onFailOrError {
                    pageStateWithFail()
                }.action()
        }
    }

    override fun initData() {
        scopeWithLife {
            // With debounce, edits 100 ms apart trigger only one refresh, fired 300 ms after the
            // last edit.
            viewModel.searchContent
                .debounce(300L)
                .collect {
                    queryBlacklistStealth(true)
                }
        }
    }

}
