/*
 * One recharge record: the amount paid, its creation time and its source label.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

/**
 * Fields missing from the data decode as 0.0 or empty text.
 */
@Serializable
data class RechargeRecordBean(

    /**
     * 充值金额
     */
    var payMoney: Double = 0.0,
    /**
     * 创建时间
     */
    var createTime: String = "",
    /**
     * 来源
     */
    var sourceStr: String = ""

)
