package com.weldaren.cpfate.lib_common.bean

/**
 * 邀请有礼配置，以 JSON 缓存在 MMKV 中
 */
data class InviteGiftBean(
    var isOpenEnter: Boolean = false,
    var showModuleList: List<String> = emptyList(),
    var jumpUrl: String = "",
    var floatImageUrl: String = ""
)
