/*
 * Serializable payment result whose empty-string defaults let absent JSON keys still decode.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class AliPayH5ResultBean(
    var orderNo: String = "",
    val body: String = "",

    //支付地址
    val payAddress: String = "",
)
