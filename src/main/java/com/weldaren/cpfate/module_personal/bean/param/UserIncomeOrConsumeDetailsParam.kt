/*
 * Serializable request body holding a page number, page size and balance type.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UserIncomeOrConsumeDetailsParam(
    val pageNum: Int,
    val pageSize: Int,
    val balanceType: Int,
)
