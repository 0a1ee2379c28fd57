package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.base.collectApi

/**
 * Unlock mode sent to the server: 2 for a VIP unlock, 1 otherwise.
 */
internal suspend fun PersonDetailsActivity.unlockAccountView(isVipUnlock: Boolean) {
  viewModel.unlock(
    targetUserId = userIdentification,
    unlock = if (isVipUnlock) 2 else 1,
  ).collectApi(
    onSuccess = AccountViewRefresh(this),
    onFailure = AccountViewErrorHandler(this),
  )
}
