/*
 * Reply dialog callback that sets the activity's commentType to 1 when invoked.
 */
package com.weldaren.cpfate.module_personal.ui.page

internal class ReplyDialogCommentType(private val activity: DynamicDetailActivity) : () -> Unit {
    override fun invoke() {
        activity.commentType = 1
    }
}
