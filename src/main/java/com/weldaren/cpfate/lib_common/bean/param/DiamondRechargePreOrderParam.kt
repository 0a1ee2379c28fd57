/*
 * Serializable wrapper holding one read-only integralPriceId integer and nothing else.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class DiamondRechargePreOrderParam(
    val integralPriceId: Int,
)
