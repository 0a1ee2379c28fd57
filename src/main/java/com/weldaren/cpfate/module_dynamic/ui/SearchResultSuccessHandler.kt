/*
 * Success callback for paged search results: it shows content, stops the refresh indicator, then
 * fills the adapter according to the fragment's page counter.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showSearchResultEmptyView
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class SearchResultSuccessHandler(private val owner: StandardDynamicListFragment) :
    (SuccessResult<PageList<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<PageList<DynamicBean>>) {
        owner.getStateLayout()?.showContent()
        owner.finishRefreshOrLoadMore()
        // A null data field leaves the list as it was.
        it.data?.let { pageList ->
            if (owner.page <= 1 && pageList.list.size <= 0) {
                owner.getStateLayout()?.showSearchResultEmptyView(false)
            } else {
                // The first page replaces the adapter data, and later pages append; for example,
                // page 2 adds to page 1's items.
                if (owner.page <= 1) {
                    owner.adapter.setList(pageList.list)
                } else {
                    owner.adapter.addData(pageList.list)
                }
                // Only a later page can arrive empty here, and it marks the end of load-more.
                if (pageList.list.size <= 0) {
                    owner.adapter.loadMoreModule.loadMoreEnd()
                }
            }
        }
    }
}
