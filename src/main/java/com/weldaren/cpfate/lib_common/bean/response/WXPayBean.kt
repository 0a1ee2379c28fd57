package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * 创建描述：微信支付 - 付款信息
 *
 */
@Serializable
data class WXPayBean(
    val appId: String,
    val nonceStr: String,
    val prepayId: String,
    val paySign: String,
    val signType: String,
    val timestamp: String,
    val orderNo: String
)
