package com.weldaren.cpfate.lib_common.constant

/**
 * 手机开关
 */
object PhoneSwitchConstant {

    // 注册登录开关标记
    const val KEY_ALL_OPEN_SWITCH = "key_all_open_switch"

    /**
     * 社交媒体账号
     */
    const val SOCIAL_MEDIA_ACCOUNT = "social_media_account"

    /**
     * 用户头像
     */
    const val USER_ICON = "user_icon"
}
