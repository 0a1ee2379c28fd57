/*
 * Success handler for a search request. It shows the content layout and completes the page state,
 * then fills the adapter according to the fragment's mPageNum.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showSearchResultEmptyView
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class SearchResultSuccessAction(private val fragment: DynamicListFragment) : (SuccessResult<PageList<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<PageList<DynamicBean>>) {
        fragment.mBinding.stateLayout.showContent()
        fragment.pageStateWithComplete()
        // A null data payload stops here, after the content view has already been shown.
        val pageList = it.data ?: return
        // Only a first page (mPageNum 0 or 1) with no items shows the search-empty view. An empty
        // later page keeps the rows already listed.
        if (fragment.mPageNum <= 1 && pageList.list.size <= 0) {
            fragment.mBinding.stateLayout.showSearchResultEmptyView(false)
        } else {
            if (fragment.mPageNum <= 1) {
                fragment.adapter.setList(pageList.list)
            } else {
                fragment.adapter.addData(pageList.list)
            }
            // An empty page that reaches this point is always a later page, and it marks load-more
            // as finished.
            if (pageList.list.size <= 0) {
                fragment.adapter.loadMoreModule.loadMoreEnd()
            }
        }
    }
}
