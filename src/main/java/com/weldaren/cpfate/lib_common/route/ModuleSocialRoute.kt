/*
 * Lists ARouter paths for the social tab fragment and its dynamic search and filter pages.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleSocialRoute {

    const val SOCIAL_FRAGMENT: String  = "/social/fragment"

    const val SOCIAL_DYNAMIC_SEARCH_ACT: String = "/social/dynamic/search/act"

    const val SOCIAL_DYNAMIC_FILTER_ACT: String = "/social/dynamic/filter/act"

}
