package com.weldaren.cpfate.lib_common.bean

import kotlinx.serialization.Serializable

/**
 * 网页通过 JS 传来的微信分享数据：type 0 分享给好友，1 分享到朋友圈
 */
@Serializable
data class JsShareDataBean(
    var type: Int = 0,
    var wechatTitle: String = "",
    var wechatContent: String = "",
    var url: String = ""
)
