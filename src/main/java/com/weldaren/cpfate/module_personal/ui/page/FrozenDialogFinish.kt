/*
 * A callback that takes a dialog and finishes the person details activity each time it runs.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.app.Dialog

internal class FrozenDialogFinish(
    private val activity: PersonDetailsActivity
) : Function1<Dialog, Unit> {

    override fun invoke(dialog: Dialog) {
        activity.finish()
    }
}
