/*
 * After a successful delete, shows the server message, sends refresh event 1 through the adapter's
 * item helper and finishes the detail screen, in that order.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

class DeleteSuccessCallback(
        private val activity: DynamicDetailActivity
) : (SuccessResult<CommonBean>) -> Unit {

    override fun invoke(it: SuccessResult<CommonBean>) {
        showToast(it.msg)
        activity.mAdapter.itemHelper.sendRefreshEvent(1)
        activity.finish()
    }
}
