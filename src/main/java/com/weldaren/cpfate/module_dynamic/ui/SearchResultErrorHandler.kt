/*
 * Failure callback for search results that stops the refresh or load-more indicator and shows an
 * error or failure view built from the response.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class SearchResultErrorHandler(private val owner: StandardDynamicListFragment) :
    (BaseResponse<PageList<DynamicBean>>) -> Unit {
    override fun invoke(it: BaseResponse<PageList<DynamicBean>>) {
        owner.finishRefreshOrLoadMore()
        owner.getStateLayout()?.showErrorOrFailView(it)
    }
}
