package com.weldaren.cpfate.lib_common.base

import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.weldaren.cpfate.lib_common.databinding.FragmentSimpleListBinding
import com.weldaren.cpfate.lib_core.http.base.BasePageBean

/**
 * 简单列表 Fragment：刷新布局 + 状态布局 + RecyclerView（fragment_simple_list）
 *
 * Subclasses set up the adapter and listeners and hand each loaded page to handlePageDataSuccess.
 */
abstract class SimpleListFragment : PagingStateFragment<FragmentSimpleListBinding>() {

    override fun getLayoutViewBinding(inflater: LayoutInflater): FragmentSimpleListBinding =
        FragmentSimpleListBinding.inflate(inflater)

    override fun getRefreshLayout(): RefreshLayout? = mBinding.refreshLayout

    /**
     * Shows a loaded page. An empty first page runs onEmpty, or shows the empty view when there is
     * none; a non-empty page goes to block with whether it is the first page. A page shorter than
     * mPageSize ends load-more.
     */
    fun <T> handlePageDataSuccess(
        data: BasePageBean<T>?,
        onEmpty: (() -> Unit)? = null,
        block: (isRefresh: Boolean, list: List<T>) -> Unit
    ) {
        handlePurePageDataSuccess(data?.list, onEmpty, block)
    }

    /** As handlePageDataSuccess, for a page that comes back as a plain list. */
    fun <T> handlePurePageDataSuccess(
        data: List<T>?,
        onEmpty: (() -> Unit)? = null,
        block: (isRefresh: Boolean, list: List<T>) -> Unit
    ) {
        pageStateWithComplete()
        mBinding.stateLayout.showContent()
        val list = data.orEmpty()
        val isFirstPage = mPageNum == 1
        if (list.isNotEmpty()) {
            block(isFirstPage, list)
        } else if (isFirstPage) {
            if (onEmpty != null) onEmpty() else mBinding.stateLayout.showEmpty()
        }
        if (list.size < mPageSize) getLoadMoreView()?.loadMoreEnd()
    }

    /** A failed first page also swaps the list for the error view. */
    override fun pageStateWithFail() {
        if (mPageNum == 1) mBinding.stateLayout.showError()
        super.pageStateWithFail()
    }
}
