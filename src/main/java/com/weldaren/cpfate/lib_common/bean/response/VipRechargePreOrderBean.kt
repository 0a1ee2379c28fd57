/*
 * Carries a VIP recharge pre-order response: H5 results and payload strings for WeChat and Alipay,
 * plus an invalid time.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so decoding accepts JSON that omits any field.
 */
@Serializable
data class VipRechargePreOrderBean(
    //微信h5、支付宝h5
    var weChatH5Pay: WxPayH5ResultBean = WxPayH5ResultBean(),
    var aliH5Pay: AliPayH5ResultBean = AliPayH5ResultBean(),

    var weChatPay: String = "",
    var aliPay: String = "",
    var invalidTime: String = ""
)
