/*
 * Carries one bill row's display strings and integer status codes; itemType, from MultiItemEntity,
 * lets a multi-type list adapter pick the row's layout.
 */
package com.weldaren.cpfate.module_personal.bean

import com.chad.library.adapter.base.entity.MultiItemEntity

data class BillDetailEntity constructor(
    override val itemType: Int = 0,
    var avatarUrl: String = "",
    var desc: String = "",
    var time: String = "",
    var diamondCount: String = "",
    var price: String = "",

    var userIdentification:String="",
    var orderStatus:Int=0,
    var balanceType:Int=0
): MultiItemEntity {
    /**
     * The itemType default of 0 equals INCOME.
     */
    companion object{
        const val INCOME = 0
        const val RECHARGE = 1
        const val CONSUME = 2
    }
}
