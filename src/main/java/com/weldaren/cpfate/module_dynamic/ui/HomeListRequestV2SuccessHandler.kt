/*
 * Forwards a successful V2 home-list response to the fragment's handlePageData with the V2 empty
 * and page handlers. Those handlers update the list for an empty result or a page of items.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

internal class HomeListRequestV2SuccessHandler(
    private val fragment: StandardDynamicListFragment
) : (SuccessResult<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: SuccessResult<BasePageBean<DynamicBean>>) {
        fragment.handlePageData(
            it.data,
            HomeListRequestV2EmptyHandler(fragment),
            HomeListRequestV2PageHandler(fragment)
        )
    }

}
