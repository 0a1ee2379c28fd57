/*
 * Lists ARouter paths for the personal center: profile, album, fans, report, settings, visitors,
 * VIP, auth center, balance, personal dynamic and topic pages, and complaint freeze. Every path
 * starts with "/personal", so ARouter resolves them in one group.
 */
package com.weldaren.cpfate.lib_common.route

/**
 * Path为ARouter 的路由地址
 */
object ModulePersonalRoute {

    const val PERSONAL_FRAGMENT = "/personal/fragment"

    /**
     * This is a fragment route, so ARouter's navigation returns an instance rather than starting
     * an activity.
     */
    const val PERSONAL_USER_DETAIL_FRAGMENT = "/personal/user/detail/frag"

    const val PERSONAL_EDIT_PROFILE_ACTIVITY = "/personal/edit/profile/act"

    const val PERSONAL_LOCATION_SEARCH_ACTIVITY = "/personal/location/search/act"

    const val PERSONAL_PERSON_DETAILS_ACTIVITY = "/personal/person/details/act"

    const val PERSONAL_ALBUM_ACTIVITY = "/personal/user/album/act"

    const val PERSONAL_ALBUM_GALLERY_ACTIVITY = "/personal/user/album/gallery/act"

    const val PERSONAL_FANS_FOCUS_ACTIVITY = "/personal/fans/focus/act"

    const val PERSONAL_REPORT_ACTIVITY = "/personal/report/act"

    const val PERSONAL_POPULARITY_SCORE_ACTIVITY = "/personal/popularity/score/search/act"

    const val PERSONAL_SETTING_ACTIVITY = "/personal/setting/act"

    const val PERSONAL_VISITOR_LIST_ACTIVITY = "/personal/visitor/list/act"

    const val PERSONAL_VIP_ACTIVITY = "/personal/vip/act"

    /**
     * normalGo2Auth opens this path with an int extra key_auth_page_type of 1 or 0.
     */
    const val PERSONAL_AUTH_CENTER_ACTIVITY = "/personal/auth/center/act"


    const val PERSONAL_ACCOUNT_BALANCE_ACTIVITY = "/personal/account/balance/act"

    /**
     * These four dynamic paths mirror ModuleDynamicRoute names but live under "/personal", so they
     * map to separate destinations.
     */
    const val PERSONAL_DYNAMIC_CREATE_ACTIVITY = "/personal/dynamic/create/act"

    const val PERSONAL_DYNAMIC_DETAIL_ACTIVITY = "/personal/dynamic/detail/act"

    const val PERSONAL_DYNAMIC_LIST_ACTIVITY = "/personal/dynamic/list/act"

    const val PERSONAL_DYNAMIC_TOPIC_ACTIVITY = "/personal/dynamic/topic/act"

    const val PERSONAL_TOPIC_LIST_ACT = "/personal/topic/list/act"

    const val PERSONAL_COMPLAINT_FREEZE_ACT = "/personal/complaint/freeze/act"

}
