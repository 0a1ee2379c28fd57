/*
 * Serializable response of four integer fields, each set to zero when missing from the decoded
 * input.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class DynamicVerifyBean(
    var diamondNum: Int = 0,
    var guideCode: Int = 0,
    var useNum: Int = 0,
    var useVipNum: Int = 0
)
