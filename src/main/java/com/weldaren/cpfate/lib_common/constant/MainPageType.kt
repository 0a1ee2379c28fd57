/*
 * Identifies the main screen pages by the string codes "1" to "8", grouped as home, social,
 * message and mine.
 */
package com.weldaren.cpfate.lib_common.constant

/**
 * The codes are strings, so compare them as text, not as numbers.
 */
object MainPageType {

    /**
     * 首页-活跃推荐
     */
    const val PAGE_HOME_ACTIVE = "1"

    /**
     * 首页-相识推荐
     */
    const val PAGE_HOME_REC = "2"

    /**
     * 首页-VIP推荐
     */
    const val PAGE_HOME_VIP = "3"

    /**
     *  社交-关注列表
     */
    const val PAGE_SOCIAL_FOLLOW = "4"

    /**
     * 社交-广场列表
     */
    const val PAGE_SOCIAL_SQUARE = "5"

    /**
     * 社交-附近列表
     */
    const val PAGE_SOCIAL_NEARBY = "6"

    /**
     * 即时通讯
     */
    const val PAGE_MESSAGE = "7"

    /**
     * 个人中心
     */
    const val PAGE_MINE = "8"

}
