package com.weldaren.cpfate.lib_common.base

import com.chad.library.adapter.base.module.BaseLoadMoreModule
import com.scwang.smart.refresh.layout.api.RefreshLayout

/**
 * Paging state shared by PagingStateActivity and PagingStateFragment: page number and size, and
 * the refresh / load-more indicators ended after each request.
 */
class PagingState {
    /** Page of the latest request, 1 for the first page. */
    var pageNum = FIRST_PAGE
        private set

    var pageSize = 20

    /**
     * A refresh goes back to the first page; otherwise the next page is requested. isForce makes
     * the call a refresh whatever isRefresh says.
     */
    fun setCurrentState(isRefresh: Boolean, isForce: Boolean) {
        pageNum = if (isRefresh || isForce) FIRST_PAGE else pageNum + 1
    }

    /** Ends the refresh and load-more indicators after a page has come back. */
    fun complete(refresh: RefreshLayout?, loadMore: BaseLoadMoreModule?) {
        refresh?.finishRefresh()
        loadMore?.loadMoreComplete()
    }

    /**
     * Ends the indicators after a failed request. A failed later page steps pageNum back, so the
     * load-more retry asks for the same page again.
     */
    fun fail(refresh: RefreshLayout?, loadMore: BaseLoadMoreModule?) {
        refresh?.finishRefresh(false)
        if (pageNum > FIRST_PAGE) {
            loadMore?.loadMoreFail()
            pageNum--
        }
    }

    private companion object {
        const val FIRST_PAGE = 1
    }
}
