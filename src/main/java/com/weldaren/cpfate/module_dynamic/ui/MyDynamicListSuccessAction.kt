/*
 * Success handler for a paged DynamicBean request. It first marks the fragment's page state
 * complete. It then passes the page data to handlePageDataSuccess, together with new callbacks for
 * the empty case and for list updates.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class MyDynamicListSuccessAction(private val fragment: DynamicListFragment) : (SuccessResult<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<BasePageBean<DynamicBean>>) {
        fragment.pageStateWithComplete()
        fragment.handlePageDataSuccess(
            it.data,
            EmptyDataAction(fragment),
            ListUpdateAction(fragment)
        )
    }
}
