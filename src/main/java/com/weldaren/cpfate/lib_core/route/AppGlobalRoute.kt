package com.weldaren.cpfate.lib_core.route

/**
 * 全局路由存放
 */
object AppGlobalRoute {
    /**跳转到登陆页*/
    const val REDIRECT_LOGIN_ACT = "/login/login/act"
}
