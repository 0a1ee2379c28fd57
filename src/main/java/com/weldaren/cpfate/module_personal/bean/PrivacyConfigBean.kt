/*
 * Holds a user's privacy switches, such as hiding distance, online status or nearby listing, as
 * one kotlinx-serializable record.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

/**
 * Every field defaults to false, so keys absent from the data decode as switched off.
 */
@Serializable
data class PrivacyConfigBean(

    /**
     * 是否展示微信
     */
    var isDisplayWechat: Boolean = false,
    /**
     * 是否屏蔽距离
     */
    var isHideDistance: Boolean = false,
    /**
     * 是否在附近的人中隐藏
     */
    var isHideNearby: Boolean = false,
    /**
     * 是否隐藏在线状态
     */
    var isHideOnline: Boolean = false,
    /**
     * 是否屏蔽联系人
     */
    var isShieldConcats: Boolean = false,
    /**
     * 是否限制聊天对象为同性
     */
    var sameSexChat: Boolean = false,
    /**
     * 是否限制展示同性
     */
    var sameSexLookDescribe: Boolean = false

)
