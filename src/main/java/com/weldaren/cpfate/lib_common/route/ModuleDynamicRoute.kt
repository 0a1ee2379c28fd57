/*
 * Lists ARouter paths for dynamic posts, topics and their list fragments, each a constant handed
 * to ARouter build calls.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModuleDynamicRoute {

    const val DYNAMIC_CREATE_ACTIVITY = "/dynamic/create/act"


    const val DYNAMIC_DETAIL_ACTIVITY = "/dynamic/detail/act"


    const val DYNAMIC_LOCATION_SEARCH_ACTIVITY = "/dynamic/location/search/act"


    const val DYNAMIC_TOPIC_ACTIVITY = "/dynamic/topic/act"


    const val DYNAMIC_LIST_ACTIVITY = "/dynamic/list/act"


    const val DYNAMIC_LIST2_ACTIVITY = "/dynamic/list2/act"


    /**
     * Both tiktok paths start with "/dddynamic", so ARouter files them under a different group
     * from the "/dynamic" pages.
     */
    const val DYNAMIC_TIKTOK_ACTIVITY = "/dddynamic/tiktok/act"


    const val DYNAMIC_TIKTOK2_ACTIVITY = "/dddynamic/tiktok2/act"


    /**
     * 话题详情
     */
    const val TOPIC_DETAIL_ACTIVITY: String = "/topic/detail/act"

    /**
     * The topic paths sit in the "/topic" group rather than "/dynamic".
     */
    const val TOPIC_DETAIL2_ACTIVITY: String = "/topic/detail2/act"


    /**
     * 动态列表Fragment
     */
    const val DYNAMIC_LIST_FRAGMENT: String = "/dynamic/list/fragment"


    /**
     * 标准动态列表Fragment
     */
    const val STANDARD_DYNAMIC_LIST_FRAGMENT: String = "/standard/dynamic/list/fragment"


}
