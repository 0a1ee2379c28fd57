/*
 * Passes a successful dynamic-list page to the fragment's handlePageDataSuccess. It supplies one
 * callback that shows the dynamic empty view and another that receives a refresh flag and the
 * page's list.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.extend.showDynamicEmptyView
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult

class HomeListSuccessHandler(private val fragment: DynamicListFragment) :
    (SuccessResult<BasePageBean<DynamicBean>?>) -> Unit {
    override fun invoke(it: SuccessResult<BasePageBean<DynamicBean>?>) {
        fragment.handlePageDataSuccess(it.data, {
            fragment.mBinding.stateLayout.showDynamicEmptyView()
        }) { isRefresh, list ->
            if (isRefresh) fragment.mBinding.recyclerView.scrollToPosition(0)
            // A refresh scrolls to the top and replaces the adapter data; a later page is
            // appended.
            if (isRefresh) {
                fragment.adapter.setList(list)
            } else {
                fragment.adapter.addData(list)
            }
        }
    }
}
