package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * 创建描述：微信支付H5 - 返回授权跳转地址参数
 *
 */
@Serializable
data class WxPayH5ResultBean(
    var orderNo: String = "",
    var mwebUrl: String = "",
    // H5支付的授权域名地址
    var payAddress: String = ""
)
