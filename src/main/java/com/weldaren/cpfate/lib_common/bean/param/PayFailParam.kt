/*
 * Serializable holder of a single order number string, encoded via kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class PayFailParam(
    val orderNo: String,//订单号
)
