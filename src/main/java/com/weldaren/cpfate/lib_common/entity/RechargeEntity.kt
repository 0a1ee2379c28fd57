/*
 * Mutable, serializable record of a recharge: a price id, two payment method flags, counts, order
 * and date strings, and a success flag.
 */
package com.weldaren.cpfate.lib_common.entity

import java.io.Serializable

/**
 * aliPay and weChatPay default to true, and every other field defaults to zero, empty or false.
 */
data class RechargeEntity(
    var priceId: Int = 0,
    var aliPay: Boolean = true,
    var weChatPay: Boolean = true,
    var payChannel: Int = 0,
    var rechargeType: Int = 0,
    var amount: Int = 0,
    var diamondCount: Int = 0,
    var orderId: String = "",
    var vipDate: String = "",
    var invalidTime: String = "",
    var diamondBalance: Int = 0,
    var isPaySuccess: Boolean = false
) : Serializable
