/*
 * Plain mutable data holder whose fields all default to empty or zero values.
 */
package com.weldaren.cpfate.module_personal.bean

data class VipEquityComparisonBean(
    var createTime: String="",
    var id: Int=0,
    var orders: Int=0,
    var rightsTitle: String="",
    var sex: Int=0,
    var status: Int=0
)
