/*
 * Navigates with ARouter to the account balance route; AccountViewErrorHandler uses it as the
 * recharge button action.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.alibaba.android.arouter.launcher.ARouter

internal object AccountViewRecharge : () -> Unit {
  override fun invoke() {
    val path = "/personal/account/balance/act"
    ARouter.getInstance().build(path).navigation()
  }
}
