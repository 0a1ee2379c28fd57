/*
 * Takes the entered reply text and passes the activity, together with a ReplyTextCallback holding
 * that text, to CommonUtils.onReply.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.utils.CommonUtils

class ReplyInputCallback(
        private val activity: DynamicDetailActivity
) : (String) -> Unit {

    override fun invoke(it: String) {
        CommonUtils.onReply(activity, ReplyTextCallback(activity, it))
    }
}
