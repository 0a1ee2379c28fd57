/*
 * Unlock success callback: ignores its string argument and refetches the user detail.
 */
package com.weldaren.cpfate.module_personal.ui.page

internal class AccountViewRefresh(
  private val activity: PersonDetailsActivity,
) : (String?) -> Unit {
  override fun invoke(it: String?) {
    activity.fetchUserDetail()
  }
}
