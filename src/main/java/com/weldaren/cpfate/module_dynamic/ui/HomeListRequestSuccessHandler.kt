/*
 * Passes a successful home-list response to the fragment's handlePageData along with this
 * package's empty and page handlers. Those handlers decide how an empty result or a page of items
 * updates the list.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class HomeListRequestSuccessHandler(
    private val fragment: StandardDynamicListFragment
) : (SuccessResult<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<BasePageBean<DynamicBean>>) {
        fragment.handlePageData(
            it.data,
            HomeListRequestEmptyHandler(fragment),
            HomeListRequestPageHandler(fragment)
        )
    }

}
