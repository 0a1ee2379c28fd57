/*
 * Mutable holder for a payment outcome: a success flag, several display strings, an integer status
 * and a list of left/right text pairs.
 */
package com.weldaren.cpfate.lib_common.entity

data class PayResultEntity(
    var isSuccess: Boolean = false,
    var content: String = "",
    var tip: String = "",
    var positiveText: String = "",
    var negativeText: String = "",
    var showNegativeBtn: Boolean = false,
    var payResultStatus: Int = -1,
    var list: List<InnerItemEntity> = emptyList()
) {
    data class InnerItemEntity(
        var leftText: String = "",
        var rightText: String = ""
    )
}
