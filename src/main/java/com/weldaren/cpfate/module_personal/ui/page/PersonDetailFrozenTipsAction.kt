/*
 * Closes the tips dialog given at construction, then asks the common view model to finish the
 * dynamic detail fragment; it takes no arguments.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog

class PersonDetailFrozenTipsAction(
    private val dialog: SimpleBlockTipsDialog,
    private val fragment: PersonDetailFragment
) : () -> Unit {
    override fun invoke() {
        dialog.close()
        fragment.commonViewModel.finishDynamicDetailFragment()
    }
}
