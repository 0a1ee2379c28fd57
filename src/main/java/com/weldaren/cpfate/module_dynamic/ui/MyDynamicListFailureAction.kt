/*
 * Failure handler for a paged DynamicBean request. It ignores the response content and only tells
 * the list fragment to show its failed page state.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

internal class MyDynamicListFailureAction(private val fragment: DynamicListFragment) : (BaseResponse<BasePageBean<DynamicBean>>) -> Unit {
    override fun invoke(it: BaseResponse<BasePageBean<DynamicBean>>) {
        fragment.pageStateWithFail()
    }
}
