/*
 * Ignores the dialog it receives and asks the shared common view model to finish the dynamic
 * detail fragment.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.app.Dialog

class PersonDetailLogOffDialogAction(private val fragment: PersonDetailFragment) :
    (Dialog) -> Unit {
    override fun invoke(dialog: Dialog) {
        fragment.commonViewModel.finishDynamicDetailFragment()
    }
}
