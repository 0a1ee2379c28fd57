/*
 * Dialog callback that ignores the dialog it receives and only asks the fragment's host to finish
 * the dynamic detail fragment.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.app.Dialog

/**
 * checkInfoDialog 的回调：结束动态详情页。
 */
internal class CheckInfoDialogFinishAction(
    private val fragment: PersonDetailFragment
) : (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        PersonDetailFragment.host(fragment).finishDynamicDetailFragment()
    }
}
