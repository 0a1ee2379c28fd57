package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleIndexRoute {

    /**
     * 首页
     */
    const val INDEX_FRAGMENT: String =
        "/index/fragment"

    /**
     * 用户搜索页面
     */
    const val INDEX_USER_SEARCH_ACT = "/index/user/search/act"

    /**
     * 条件筛选页面
     */
    const val CONDITION_FILTER_ACT = "/index/condition/filter/act"
}
