/*
 * Success callback for a visibility change. It shows the server message, flips the local flag,
 * syncs the header badge and then posts a refresh.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.view.View
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.lib_core.toast.showToast

internal class OnlyOwnResult(
    private val data: DynamicBean,
    private val activity: DynamicDetailActivity
) : (SuccessResult<CommonBean>) -> Unit {
    override fun invoke(result: SuccessResult<CommonBean>) {
        result.msg.showToast()
        // The flag is flipped locally rather than reread. After the flip, true shows tvOnlyOwn and
        // false hides it with GONE.
        data.isOnlyOwn = !data.isOnlyOwn
        activity.headerBinding.tvOnlyOwn.visibility = if (data.isOnlyOwn) View.VISIBLE else View.GONE
        activity.postRefresh()
    }
}
