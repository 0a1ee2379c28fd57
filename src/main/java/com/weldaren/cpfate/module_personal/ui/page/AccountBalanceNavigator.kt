/*
 * Stateless singleton callback that, each time it is invoked, opens the account balance screen
 * through ARouter path navigation.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter

/**
 * [AccountViewMessageCallback] 中点击"去充值"时跳转到账户余额页面。
 */
internal object AccountBalanceNavigator : () -> Unit {
    override fun invoke() {
        ARouter.getInstance()
            .build("/personal/account/balance/act")
            .navigation()
    }
}
