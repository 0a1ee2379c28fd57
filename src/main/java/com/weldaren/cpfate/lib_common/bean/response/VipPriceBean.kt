/*
 * Holds one VIP price option, serializable by both kotlinx.serialization and Java serialization,
 * with helpers that turn its numeric strings into integers and its period type into a unit label.
 */
package com.weldaren.cpfate.lib_common.bean.response

import java.io.Serializable
import java.math.BigDecimal

import kotlinx.serialization.Serializable as KSerializable

@KSerializable
data class VipPriceBean(
    var dateNum: Int = 0,
    var dateType: Int = 0,
    var discount: String = "",
    var id: Int = 0,
    var walletRemai: String = "",
    var integralNum: String = "",
    var openMoney: String = "",
    var aliPay: Boolean = true,
    var weChatPay: Boolean = true,
    var showOnlinePay: Boolean = false,
    var androidOpenH5: Boolean = false
) : Serializable {

    fun getDateTypeLabel(): String {
        return when (dateType) {
            1 -> "天"
            2 -> "个月"
            3 -> "年"
            else -> ""
        }
    }

    /**
     * Truncates toward zero, so "12.9" gives 12; empty gives 0, but other non-numeric text makes
     * BigDecimal throw NumberFormatException.
     */
    fun getWalletRemaiInt(): Int {
        return if (walletRemai.isNotEmpty()) BigDecimal(walletRemai).toInt() else 0
    }

    fun getIntegralNumInt(): Int {
        return if (integralNum.isNotEmpty()) BigDecimal(integralNum).toInt() else 0
    }

    fun getOpenMoneyInt(): Int {
        return if (openMoney.isNotEmpty()) BigDecimal(openMoney).toInt() else 0
    }

    /**
     * Only the literal strings "0" and "0.0" mean no discount, so "0.00" still returns true.
     */
    fun getHasDiscount(): Boolean {
        return discount.isNotEmpty() && discount != "0" && discount != "0.0"
    }
}
