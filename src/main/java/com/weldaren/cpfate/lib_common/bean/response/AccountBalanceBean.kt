/*
 * Holds an account's point balance, payment-channel flags and purchasable point packages, decoded
 * by kotlinx.serialization, with packages also Java-serializable.
 */
package com.weldaren.cpfate.lib_common.bean.response

import java.io.Serializable
import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class AccountBalanceBean(
    var hasAliPayOpen: String = "",//是否开通支付宝
    var hasWeiXinOpen: String = "",//是否开通微信支付
    var integralPriceList: List<IntegralPrice> = emptyList(),
    var myIntegral: Int = 0
) {

    @KSerializable
    data class IntegralPrice(
        var amount: String = "", // 金额
        var id: Int = 0,
        var integralNum: String = "", // 数量
        var aliPay: Boolean = true,
        var weChatPay: Boolean = true,
        var showOnlinePay: Boolean = false,//false隐藏在线支付信息
        var androidOpenH5: Boolean = false,//android端跳转h5

    ) : Serializable {
        /**
         * Parses the amount string and truncates any fraction, so "12.9" gives 12; empty gives 0,
         * and non-numeric text throws NumberFormatException.
         */
        val amountInt get() = if (amount.isNotEmpty()) amount.toBigDecimal().toInt() else 0
        /**
         * Same parsing for the point count, so "100" gives 100.
         */
        val integralNumInt get() =
            if (integralNum.isNotEmpty()) integralNum.toBigDecimal().toInt() else 0
    }


}
