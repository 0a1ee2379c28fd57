/*
 * Holds one balance record as mutable fields that kotlinx.serialization reads and writes.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so input lacking a field decodes to zero or an empty string
 * instead of failing.
 */
@Serializable
data class IncomeOrConsumeBean(
    var orderStatus:Int = 0,
    var balanceType:Int = 0,
    var createTime:String = "",
    var dateNum:String = "",
    var dateType:String = "",
    var diamondNum:Double = 0.0,
    var relationUserIcon:String = "",
    var relationUserIdentification:String = "",
    var source:Int = 0,
    var sourceStr:String = "",
)
