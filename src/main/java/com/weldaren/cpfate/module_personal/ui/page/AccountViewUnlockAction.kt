/*
 * Callback taking a VIP-unlock flag that starts the unlock request in a coroutine scope tied to
 * the fragment's lifecycle, leaving the call itself to AccountViewUnlockTask.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife

/**
 * getAccountView 中的解锁回调。
 * 在 Fragment 生命周期作用域内通过 [AccountViewUnlockTask] 发起解锁请求。
 */
internal class AccountViewUnlockAction(
    private val fragment: PersonDetailFragment
) : (Boolean) -> Unit {
    override fun invoke(isVipUnlock: Boolean) {
        fragment.scopeWithLife { AccountViewUnlockTask(fragment, isVipUnlock).execute() }
    }
}
