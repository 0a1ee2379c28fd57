/*
 * After a dynamic is deleted, toasts the server message, posts a refresh through postRefresh, and
 * closes the detail activity, posting the refresh before finish.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 动态删除回调
 */
class DynamicDeleteCallback(private val activity: DynamicDetailActivity) :
    (SuccessResult<CommonBean>) -> Unit {

    override fun invoke(it: SuccessResult<CommonBean>) {
        it.msg.showToast()
        activity.postRefresh()
        activity.finish()
    }
}
