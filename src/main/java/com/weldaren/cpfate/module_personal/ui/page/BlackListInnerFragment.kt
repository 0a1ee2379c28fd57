/*
 * Shows the blacklist as a paged grid of users, three columns wide, loaded through the
 * activity-scoped PrivacySettingViewModel. Pull-to-refresh, load-more and initData all go through
 * queryBlacklistStealth. It sets the page state, requests a page, and then replaces or appends the
 * adapter's items. Tapping an avatar opens that user's details page. Tapping delete unblocks the
 * user behind a dialog and removes the row only when the call succeeds.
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

/**
 * 黑名单
 */
class BlackListInnerFragment : SimpleListFragment() {

    /**
     * activityViewModels ties this view model to the host activity, so it outlives the fragment
     * and its view.
     */
    private val viewModel by activityViewModels<PrivacySettingViewModel>()

    /**
     * Lateinit, so it must be assigned in initView before getLoadMoreView is read or a page result
     * arrives.
     */
    private lateinit var mAdapter: BlackOrUnVisibleAdapter

    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        mBinding.recyclerView.apply {
            removeAnimator()
            layoutManager = GridLayoutManager(requireContext(), 3)
            divider {
                setDivider(15, true)
                setOrientation(DividerOrientation.GRID)
            }

            mAdapter = BlackOrUnVisibleAdapter()
            // Load-more is driven by the adapter's own module, which getLoadMoreView hands back to
            // the base class.
            mAdapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)

            mAdapter.itemChildClick { adapter, view, pos ->
                val bean = mAdapter.getItem(pos)

                when (view.id) {
                    R.id.iv_avatar -> {
                        ARouter.getInstance()
                            .build("/personal/person/details/act")
                            .withString("key_user_identification", bean.userIdentification)
                            .navigation()
                    }
                    R.id.iv_delete -> {
                        scopeWithDialog {
                            // The row is removed only on success, using the position captured at
                            // click time; on failure the list is left unchanged.
                            viewModel.unblockUser(bean.userIdentification).asChain().onSuccess {
                                adapter.removeAt(pos)
                            }.action()
                        }
                    }
                }
            }

            this.adapter = mAdapter
            // The loading state stays on screen until the first query result or failure updates
            // the page state.
            mBinding.stateLayout.showLoading()
        }
    }

    private fun onRefresh(refreshLayout: RefreshLayout) {
        queryBlacklistStealth(isRefresh = true)
    }

    private fun onLoadMore() {
        queryBlacklistStealth(isRefresh = false)
    }

    private fun queryBlacklistStealth(isRefresh: Boolean) {
        // This runs before the request, because the request reads mPageNum and mPageSize when it
        // is built.
        setPageCurrentState(isRefresh)

        scopeWithLife {
            viewModel.getBlackOrUnVisibleList(1, mPageNum, mPageSize)
                .asChain()
                .onSuccess { result ->
                    handlePageDataSuccess(result.data) { isRefresh, list ->
                        if (isRefresh) {
                            // On refresh, setList replaces every item; on a later page, addData
                            // appends to the existing rows.
                            mAdapter.setList(list)
                        } else {
                            mAdapter.addData(list)
                        }
                    }
                }.onFailOrError {
                    // Any failure or error hands the page state to the base class.
                    pageStateWithFail()
                }.action()
        }
    }

    override fun initData() {
        queryBlacklistStealth(isRefresh = true)
    }
}
