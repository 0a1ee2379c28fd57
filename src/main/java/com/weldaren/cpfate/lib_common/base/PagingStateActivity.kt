package com.weldaren.cpfate.lib_common.base

import androidx.viewbinding.ViewBinding
import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * 分页 Activity 基类：记录页码和每页条数，加载结束时收起下拉刷新和加载更多
 *
 * Same paging state as PagingStateFragment. Each request calls setPageCurrentState first, then
 * reads mPageNum and mPageSize.
 */
abstract class PagingStateActivity<VB : ViewBinding> : ViewBindingActivity<VB>() {

    private val paging = PagingState()

    /** Page of the latest request, 1 for the first page. */
    val mPageNum get() = paging.pageNum

    val mPageSize get() = paging.pageSize

    /** Null when the page has no pull-to-refresh. */
    abstract fun getRefreshLayout(): RefreshLayout?

    /** Null when the list does not page. Not read before initView. */
    abstract fun getLoadMoreView(): BaseLoadMoreModule?

    fun setPageSize(size: Int) {
        paging.pageSize = size
    }

    fun setPageCurrentState(isRefresh: Boolean, isForce: Boolean = false) = paging.setCurrentState(isRefresh, isForce)

    /** Ends the refresh and load-more indicators after a page has come back. */
    fun pageStateWithComplete() = paging.complete(getRefreshLayout(), getLoadMoreView())

    /** Ends the indicators after a failed request; a failed later page is asked for again. */
    open fun pageStateWithFail() = paging.fail(getRefreshLayout(), getLoadMoreView())
}
