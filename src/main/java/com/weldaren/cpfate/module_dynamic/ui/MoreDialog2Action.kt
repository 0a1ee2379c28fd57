/*
 * The more dialog's second option uses the same ownership check as MoreDialog1Action: the author
 * gets the delete dialog, and anyone else is routed to the report screen.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper

internal class MoreDialog2Action(private val bean: DynamicBean, private val activity: DynamicDetailActivity) :
    Function0<Unit> {

    override fun invoke() {
        if (AccountHelper.getUserId() == bean.userIdentification) {
            activity.showDeleteDialog(bean)
        } else {
            // Reports the dynamic itself by author id and piecesId, sending a numeric
            // reportContentType instead of the report_type string used for comments.
            ARouter.getInstance()
                .build("/personal/report/act")
                .withString("key_user_identification", bean.userIdentification)
                .withString("piecesId", bean.piecesId)
                .withInt("reportContentType", 2)
                .withBoolean("reportHasNextLevel", true)
                .navigation()
        }
    }

}
