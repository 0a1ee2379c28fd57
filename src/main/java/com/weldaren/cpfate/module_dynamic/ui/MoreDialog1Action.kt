/*
 * The more dialog's first option: when the signed-in user id equals the dynamic's
 * userIdentification it opens the only-own dialog; otherwise it marks the dynamic not of interest.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper

internal class MoreDialog1Action(private val bean: DynamicBean, private val activity: DynamicDetailActivity) :
    Function0<Unit> {

    override fun invoke() {
        if (AccountHelper.getUserId() == bean.userIdentification) {
            activity.showOnlyOwnDialog(bean)
        } else {
            activity.addPiecesNotInterest()
        }
    }

}
