/*
 * Sets the activity's reply type back to REPLY_DYNAMIC each time it is invoked, replacing any
 * comment reply type set earlier.
 */
package com.weldaren.cpfate.module_dynamic.ui

import com.weldaren.cpfate.lib_common.constant.DynamicReplyType

class ReplyDynamicCallback(
        private val activity: DynamicDetailActivity
) : () -> Unit {

    override fun invoke() {
        activity.replyType = DynamicReplyType.REPLY_DYNAMIC
    }
}
