/*
 * Lists ARouter paths for the login flow: splash, password and one-key login, password setting or
 * recovery, the password deal page and profile input.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleLoginRoute {

    const val LOGIN_SPLASH_ACTIVITY: String= "/login/splash/act"

    const val LOGIN_LOGIN_ACTIVITY: String =  "/login/login/act"

    const val LOGIN_ONE_KEY_LOGIN_ACTIVITY: String =  "/login/one/key/login/act"

    const val LOGIN_SETTING_OR_FORGET_PWD_ACTIVITY: String =  "/login/setting/forget/pwd/act"

    const val LOGIN_PWD_DEAL_ACTIVITY: String =  "/login/pwd/deal/act"

    const val LOGIN_USER_INFO_INPUT_ACTIVITY: String =  "/login/user/info/input/act"
}
