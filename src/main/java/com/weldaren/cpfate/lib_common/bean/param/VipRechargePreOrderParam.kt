package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

/**
 * VIP充值使用
 */
@Serializable
data class VipRechargePreOrderParam(
    /**
     * VIP等级ID
     */
    val vipPriceId: Int,

    /**
     * 选择的支付方式
     */
    val openType: Int,

    /**
     * 是否使用H5 1是
     */
    val isOpenH5Pay: Int
)
