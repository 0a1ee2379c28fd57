/*
 * Holds the ARouter path of the root main activity.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleHomeRoute {

    const val ROOT_MAIN_ACT: String = "/root/main/act"

}
