/*
 * Opens the auth center screen through ARouter; key_auth_page_type is 1 when the stored sex is 0,
 * and 0 otherwise, including when no account is stored.
 */
package com.weldaren.cpfate.lib_common.route

import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.utils.AccountHelper

/**
 * 跳转到认证中心
 */
fun normalGo2Auth() {
    ARouter.getInstance().build(ModulePersonalRoute.PERSONAL_AUTH_CENTER_ACTIVITY)
        .withInt("key_auth_page_type", if (AccountHelper.isMale()) 1 else 0)
        .navigation()
}
