/*
 * Tips dialog close action: closes the dialog first, then finishes the activity, so the user
 * leaves the page rather than returning to it.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleBlockTipsDialog

internal class CheckInfoDialogCloseAction(
  private val dialog: SimpleBlockTipsDialog,
  private val activity: PersonDetailsActivity,
) : () -> Unit {
  override fun invoke() {
    dialog.close()
    activity.finish()
  }
}
