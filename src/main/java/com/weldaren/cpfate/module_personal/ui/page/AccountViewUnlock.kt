/*
 * Requests an unlock for the viewed user. Success refetches the details, and failure goes to
 * AccountViewErrorHandler.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.base.collectApi

internal suspend fun PersonDetailsActivity.unlockAccountView(isVipUnlock: Boolean) {
  personDetailViewModel.unlock(
    userId = userIdentification,
    unlockType = if (isVipUnlock) 2 else 1,
  ).collectApi(
    onSuccess = AccountViewRefresh(this),
    onFail = AccountViewErrorHandler(this),
  )
}
