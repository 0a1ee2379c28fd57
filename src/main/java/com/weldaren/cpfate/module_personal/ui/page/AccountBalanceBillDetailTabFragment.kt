/*
 * Shows one tab of account-balance bill records as a paged list with pull-to-refresh and
 * load-more. The pageType argument picks which BillDetailViewModel fetch and converter run.
 * initView builds the adapter and wires refresh and load-more into loadData; initData starts the
 * first load. Each response goes through the inherited paging helpers: results fill the adapter,
 * an empty result shows the empty view, and a failure or error calls pageStateWithFail.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.databinding.FragmentSimpleListBinding
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.extend.showEmptyData
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.module_personal.adapter.BillDetailAdapter
import com.weldaren.cpfate.module_personal.vm.BillDetailViewModel
import com.scwang.smart.refresh.layout.api.RefreshLayout

class AccountBalanceBillDetailTabFragment: SimpleListFragment() {

    companion object Factory {
        /**
         * pageType is kept in the arguments, so a tab that the system recreates loads the same kind.
         */
        fun newInstance(pageType: Int) = AccountBalanceBillDetailTabFragment().apply {
            arguments = Bundle().apply { putInt("pageType", pageType) }
        }
    }

    /**
     * viewModels scopes the BillDetailViewModel to this fragment instance, so each tab gets its
     * own instance, kept across configuration changes.
     */
    private val viewModel by viewModels<BillDetailViewModel>()

    // 0 and 2 load income/consume records of type 1 and 2, 1 loads recharge records
    private val pageType: Int by lazy { arguments?.getInt("pageType") ?: 0 }

    /**
     * This is assigned only in initView, and getLoadMoreView reads it, so calling getLoadMoreView
     * before initView throws UninitializedPropertyAccessException.
     */
    private lateinit var mAdapter: BillDetailAdapter

    override fun getLoadMoreView(): BaseLoadMoreModule = mAdapter.loadMoreModule

    override fun getRefreshLayout(): RefreshLayout = mBinding.refreshLayout

    override fun initView(savedInstanceState: Bundle?) {
        // Pull-to-refresh and load-more both end in loadData; only the refresh flag tells them
        // apart.
        mBinding.refreshLayout.setOnRefreshListener(::onRefresh)
        val recyclerView = mBinding.recyclerView
        recyclerView.removeAnimator()
        recyclerView.layoutManager = LinearLayoutManager(requireContext())
        recyclerView.divider {
            setColor(com.blankj.utilcode.util.ColorUtils.getColor(R.color.color_e6e6e6))
            setDivider(1, true)
            setMargin(26, 26, true)
            setOrientation(DividerOrientation.HORIZONTAL)
        }
        mAdapter = BillDetailAdapter()
        mAdapter.loadMoreModule.setOnLoadMoreListener(::onLoadMore)
        mAdapter.itemClick { _, _, _ -> }
        recyclerView.adapter = mAdapter
        // The loading state stays until the first response either fills the list or switches to
        // the empty view or the fail state.
        mBinding.stateLayout.showLoading()
    }

    private fun onRefresh(it: RefreshLayout) {
        loadData(true)
    }

    private fun onLoadMore() {
        loadData(false)
    }

    override fun initData() {
        loadData(true)
    }

    /**
     * The paging state is updated from the refresh flag before the chosen branch reads mPageNum
     * for its request.
     */
    private fun loadData(refresh: Boolean) {
        setPageCurrentState(refresh)
        // The when has no else branch, so a pageType outside 0 to 2 sends no request and the
        // loading state set in initView stays.
        when (pageType) {
            0 -> {
                scopeWithLife {
                    viewModel.fetchIncomeOrConsumeRecords(mPageNum, mPageSize, 1)
                        .asChain()
                        .onSuccess {
                            // The middle lambda runs for an empty result. The last one gets
                            // isRefresh and the page list: a refresh replaces the adapter's items
                            // with setList, while a later page is appended with addData. The type
                            // value 1 is passed to both the fetch and the converter, so changing
                            // one without the other would mix record kinds.
                            handlePageDataSuccess(it.data, {
                                mBinding.stateLayout.showEmptyData(R.mipmap.img_empty_data_white, "暂无数据~")
                            }) { isRefresh, list ->
                                if (isRefresh) mAdapter.setList(viewModel.convertIncomeOrConsumeRecords(list, 1))
                                else mAdapter.addData(viewModel.convertIncomeOrConsumeRecords(list, 1))
                            }
                        }
                        .onFailOrError { pageStateWithFail() }
                        .action()
                }
            }
            // Recharge records use a separate fetch and converter that take no type value;
            // otherwise they follow the same paging path.
            1 -> {
                scopeWithLife {
                    viewModel.fetchRechargeRecords(mPageNum, mPageSize)
                        .asChain()
                        .onSuccess {
                            handlePageDataSuccess(it.data, {
                                mBinding.stateLayout.showEmptyData(R.mipmap.img_empty_data_white, "暂无数据~")
                            }) { isRefresh, list ->
                                if (isRefresh) mAdapter.setList(viewModel.convertRechargeRecords(list))
                                else mAdapter.addData(viewModel.convertRechargeRecords(list))
                            }
                        }
                        .onFailOrError { pageStateWithFail() }
                        .action()
                }
            }
            // This branch repeats the first branch with type value 2 in both the fetch and the
            // converter.
            2 -> {
                scopeWithLife {
                    viewModel.fetchIncomeOrConsumeRecords(mPageNum, mPageSize, 2)
                        .asChain()
                        .onSuccess {
                            handlePageDataSuccess(it.data, {
                                mBinding.stateLayout.showEmptyData(R.mipmap.img_empty_data_white, "暂无数据~")
                            }) { isRefresh, list ->
                                if (isRefresh) mAdapter.setList(viewModel.convertIncomeOrConsumeRecords(list, 2))
                                else mAdapter.addData(viewModel.convertIncomeOrConsumeRecords(list, 2))
                            }
                        }
                        .onFailOrError { pageStateWithFail() }
                        .action()
                }
            }
        }
    }
}
