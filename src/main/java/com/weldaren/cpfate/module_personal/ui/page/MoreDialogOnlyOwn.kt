/*
 * Action for the more dialog's visibility item; it opens the visibility dialog only when the
 * current account owns the post.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper

internal class MoreDialogOnlyOwn(
    private val bean: DynamicBean,
    private val activity: DynamicDetailActivity
) : () -> Unit {
    override fun invoke() {
        // For any other account the call does nothing.
        if (AccountHelper.userId == bean.userIdentification) {
            activity.showOnlyOwnDialog(bean)
        }
    }
}
