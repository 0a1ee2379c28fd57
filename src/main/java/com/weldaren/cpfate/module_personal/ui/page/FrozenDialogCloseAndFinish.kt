/*
 * A no-argument callback that first calls the close extension on the given tips dialog, then
 * finishes the person details activity passed in.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog

internal class FrozenDialogCloseAndFinish(
    private val dialog: SimpleBlockTipsDialog,
    private val activity: PersonDetailsActivity
) : () -> Unit {

    override fun invoke() {
        dialog.close()
        activity.finish()
    }
}
