/*
 * Holds one reply text and, when invoked, passes it to the activity's reply method.
 */
package com.weldaren.cpfate.module_dynamic.ui

class ReplyTextCallback(
        private val activity: DynamicDetailActivity,
        private val text: String
) : () -> Unit {

    override fun invoke() {
        activity.reply(text)
    }
}
