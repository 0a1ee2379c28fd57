package com.weldaren.cpfate.lib_common.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment

private const val FIRST_PAGE = 1

/**
 * 分页 Fragment 基类：记录页码和每页条数，加载结束时收起下拉刷新和加载更多
 *
 * Subclasses hand over their refresh layout and load-more module and set their own listeners on
 * them. Each request calls setPageCurrentState first, then reads mPageNum and mPageSize.
 */
abstract class PagingStateFragment<VB : ViewBinding> : ViewBindingFragment<VB>() {

    /** Page of the latest request, 1 for the first page. */
    var mPageNum = FIRST_PAGE
        private set

    var mPageSize = 20
        private set

    /** Null when the page has no pull-to-refresh. */
    abstract fun getRefreshLayout(): RefreshLayout?

    /** Null when the list does not page. Not read before initView. */
    abstract fun getLoadMoreView(): BaseLoadMoreModule?

    fun setPageSize(size: Int) {
        mPageSize = size
    }

    /**
     * A refresh goes back to the first page; otherwise the next page is requested. isForce makes
     * the call a refresh whatever isRefresh says.
     */
    fun setPageCurrentState(isRefresh: Boolean, isForce: Boolean = false) {
        mPageNum = if (isRefresh || isForce) FIRST_PAGE else mPageNum + 1
    }

    /** Ends the refresh and load-more indicators after a page has come back. */
    fun pageStateWithComplete() {
        getRefreshLayout()?.finishRefresh()
        getLoadMoreView()?.loadMoreComplete()
    }

    /**
     * Ends the indicators after a failed request. A failed later page steps mPageNum back, so the
     * load-more retry asks for the same page again.
     */
    open fun pageStateWithFail() {
        getRefreshLayout()?.finishRefresh(false)
        if (mPageNum > FIRST_PAGE) {
            getLoadMoreView()?.loadMoreFail()
            mPageNum--
        }
    }
}
