package com.weldaren.cpfate.lib_common.base

import android.view.LayoutInflater
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.weldaren.cpfate.lib_common.databinding.ActivitySimpleListBinding
import com.weldaren.cpfate.lib_core.http.base.BasePageBean

/**
 * 简单列表 Activity：标题栏 + 刷新布局 + 状态布局 + RecyclerView（activity_simple_list）
 *
 * Subclasses set up the adapter and listeners and hand each loaded page to handlePageDataSuccess.
 */
abstract class SimpleListActivity : PagingStateActivity<ActivitySimpleListBinding>() {

    /** Same as mPageNum. */
    val pageNum: Int
        get() = mPageNum

    /** Same as mPageSize; setting it calls setPageSize. */
    var pageSize: Int
        get() = mPageSize
        @JvmName("assignPageSize") set(value) = setPageSize(value)

    override fun getViewBinding(inflater: LayoutInflater): ActivitySimpleListBinding =
        ActivitySimpleListBinding.inflate(inflater)

    override fun getRefreshLayout(): RefreshLayout? = mBinding.refreshLayout

    /**
     * Shows a loaded page. An empty first page shows the empty view; a non-empty page goes to block
     * with whether it is the first page. A page shorter than mPageSize ends load-more.
     */
    fun <T> handlePageDataSuccess(
        data: BasePageBean<T>?,
        block: (isRefresh: Boolean, list: List<T>) -> Unit
    ) {
        pageStateWithComplete()
        mBinding.stateLayout.showContent()
        val list = data?.list.orEmpty()
        val isFirstPage = mPageNum == 1
        if (list.isNotEmpty()) {
            block(isFirstPage, list)
        } else if (isFirstPage) {
            mBinding.stateLayout.showEmpty()
        }
        if (list.size < mPageSize) getLoadMoreView()?.loadMoreEnd()
    }

    /** A failed first page also swaps the list for the error view. */
    override fun pageStateWithFail() {
        if (mPageNum == 1) mBinding.stateLayout.showError()
        super.pageStateWithFail()
    }
}
