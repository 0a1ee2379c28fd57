/*
 * Handles a successful not-interested request by showing the server message, sending refresh event
 * 1 through the adapter's item helper, and then closing the detail screen.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

class AddPiecesNotInterestCallback(
        private val activity: DynamicDetailActivity
) : (SuccessResult<String>) -> Unit {

    override fun invoke(it: SuccessResult<String>) {
        showToast(it.msg)
        activity.mAdapter.itemHelper.sendRefreshEvent(1)
        activity.finish()
    }
}
