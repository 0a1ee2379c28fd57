/*
 * Failure handler for a search request that returns a PageList of DynamicBean. It marks the
 * fragment's page state complete, then passes the whole failed response to showErrorOrFailView on
 * the state layout.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

internal class SearchResultFailureAction(private val fragment: DynamicListFragment) : (BaseResponse<PageList<DynamicBean>>) -> Unit {
    override fun invoke(it: BaseResponse<PageList<DynamicBean>>) {
        fragment.pageStateWithComplete()
        fragment.mBinding.stateLayout.showErrorOrFailView(it)
    }
}
