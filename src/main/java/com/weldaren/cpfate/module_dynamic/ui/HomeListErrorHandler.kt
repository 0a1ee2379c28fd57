/*
 * On a failed dynamic-list page request, ends the fragment's paging state through
 * pageStateWithComplete, then has the state layout show an error or failure view built from the
 * response.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showErrorOrFailView
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class HomeListErrorHandler(private val fragment: DynamicListFragment) :
    (BaseResponse<BasePageBean<DynamicBean>?>) -> Unit {
    override fun invoke(it: BaseResponse<BasePageBean<DynamicBean>?>) {
        fragment.pageStateWithComplete()
        fragment.mBinding.stateLayout.showErrorOrFailView(it)
    }
}
