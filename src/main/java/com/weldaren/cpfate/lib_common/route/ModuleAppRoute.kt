/*
 * Holds the ARouter path of the app module's splash screen.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleAppRoute {

    const val APP_SPLASH_ACTIVITY: String = "/app_module/splash/act"

}
