/*
 * Sends the unlock request for the fragment's current user and routes the collected result:
 * success goes to AccountViewRefreshAction, which reloads the data, and failure codes go to
 * AccountViewMessageCallback.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.base.collectApi
import com.weldaren.cpfate.module_personal.vm.PersonDetailViewModel

/**
 * 调用 [PersonDetailViewModel.unlock]（VIP 解锁传 2，否则传 1）并收集结果。
 */
internal class AccountViewUnlockTask(
    private val fragment: PersonDetailFragment,
    private val isVipUnlock: Boolean
) {
    suspend fun execute() = fragment.personDetailViewModel.unlock(fragment.userId, if (isVipUnlock) 2 else 1).collectApi(
        onSuccess = AccountViewRefreshAction(fragment),
        onFail = AccountViewMessageCallback(fragment)
    )
}
