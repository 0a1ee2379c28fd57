package com.weldaren.cpfate.lib_common.constant

/**
 * Auth Page Type
 */
object AuthPageType {

    /**
     * 所有入口页面
     */
    const val ALL = 0

    /**
     * 真实认证页面
     */
    const val ONLY_REAL = 1

    /**
     * 人气认证页面
     */
    const val ONLY_POPULARITY = 2

    /**
     * 真实认证结果页面
     */
    const val REAL_RESULT_WITH_SUCCESS = 3
}
