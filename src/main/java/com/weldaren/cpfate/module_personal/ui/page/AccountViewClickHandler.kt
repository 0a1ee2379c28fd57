/*
 * Runs the activity's suspend unlockAccountView inside scopeWithLife, so a plain Boolean callback
 * can start the unlock.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife

internal class AccountViewClickHandler(
  private val activity: PersonDetailsActivity,
) : (Boolean) -> Unit {
  override fun invoke(isVipUnlock: Boolean) {
    activity.scopeWithLife {
      activity.unlockAccountView(isVipUnlock)
    }
  }
}
