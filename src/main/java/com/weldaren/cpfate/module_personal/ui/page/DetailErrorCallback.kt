/*
 * Switches the detail page's state layout to its error view when the detail request fails; the
 * response itself is not read.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

/**
 * 详情请求失败回调
 */
class DetailErrorCallback(private val activity: DynamicDetailActivity) :
    (BaseResponse<DynamicBean>) -> Unit {

    override fun invoke(it: BaseResponse<DynamicBean>) {
        val stateView = activity.mBinding.stateLayout
        stateView.showError()
    }
}
