/*
 * Action for the more dialog's delete-or-report item. The post's owner gets the delete
 * confirmation, and anyone else is sent to the report screen for the post's author.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper

internal class MoreDialogDeleteOrReport(
    private val bean: DynamicBean,
    private val activity: DynamicDetailActivity
) : () -> Unit {
    override fun invoke() {
        // Ownership is checked again against the current account here rather than taken from the
        // label HeaderMoreClick chose.
        if (AccountHelper.userId == bean.userIdentification) {
            activity.showDeleteDialog(bean)
        } else {
            // reportContentType 2 and reportHasNextLevel true are passed as they stand to the
            // report route.
            ARouter.getInstance().build("/personal/report/act")
                .withString("key_user_identification", bean.userIdentification)
                .withInt("reportContentType", 2)
                .withBoolean("reportHasNextLevel", true)
                .navigation()
        }
    }
}
