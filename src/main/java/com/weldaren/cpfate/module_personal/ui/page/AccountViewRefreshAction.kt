/*
 * Success callback for the unlock request that ignores the returned string and reloads the
 * fragment through refreshData.
 */
package com.weldaren.cpfate.module_personal.ui.page

/**
 * 解锁请求的成功回调。
 */
internal class AccountViewRefreshAction(
    private val fragment: PersonDetailFragment
) : (String?) -> Unit {
    override fun invoke(s: String?) {
        PersonDetailFragment.refreshData(fragment)
    }
}
