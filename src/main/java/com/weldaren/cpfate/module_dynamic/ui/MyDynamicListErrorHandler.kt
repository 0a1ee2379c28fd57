/*
 * Failure callback for the user's own paged feed request; it ignores the response and delegates to
 * the fragment's handleLoadFailure.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class MyDynamicListErrorHandler(private val owner: StandardDynamicListFragment) :
    (BaseResponse<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: BaseResponse<BasePageBean<DynamicBean>>) {
        owner.handleLoadFailure()
    }

}
