/*
 * When the detail request fails, switches the activity's state layout to its error view; the
 * response content is ignored.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class DetailErrorCallback(
        private val activity: DynamicDetailActivity
) : (BaseResponse<DynamicBean>) -> Unit {

    override fun invoke(it: BaseResponse<DynamicBean>) {
        activity.mBinding.stateLayout.showError()
    }
}
