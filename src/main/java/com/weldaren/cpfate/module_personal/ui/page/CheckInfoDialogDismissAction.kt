/*
 * Dismiss callback that finishes the activity whenever the dialog goes away, whichever dialog it
 * is.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.app.Dialog

internal class CheckInfoDialogDismissAction(
  private val activity: PersonDetailsActivity,
) : (Dialog) -> Unit {
  override fun invoke(it: Dialog) {
    activity.finish()
  }
}
