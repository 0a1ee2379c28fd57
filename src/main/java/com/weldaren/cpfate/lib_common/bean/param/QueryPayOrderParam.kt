/*
 * Kotlinx-serializable data holder with a single outTradeNo string field.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class QueryPayOrderParam(val outTradeNo: String)
