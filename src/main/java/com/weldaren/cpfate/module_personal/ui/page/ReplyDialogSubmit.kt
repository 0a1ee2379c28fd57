/*
 * Passes the text entered in the reply dialog straight to the activity's submitComment.
 */
package com.weldaren.cpfate.module_personal.ui.page

internal class ReplyDialogSubmit(private val activity: DynamicDetailActivity) : (String) -> Unit {
    override fun invoke(content: String) {
        activity.submitComment(content)
    }
}
