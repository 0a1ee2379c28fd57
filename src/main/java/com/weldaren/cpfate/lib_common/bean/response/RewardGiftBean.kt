/*
 * Serializable coin count and remaining money, each zero when decoded input omits it.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class RewardGiftBean(
    val coinCount: Double = 0.00,
    val moneyRemain: Double = 0.00
)
