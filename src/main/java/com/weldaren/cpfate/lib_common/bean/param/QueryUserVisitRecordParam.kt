/*
 * Kotlinx-serializable holder of a visitType code with pageNum and pageSize paging values.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class QueryUserVisitRecordParam(
    val visitType: Int,
    val pageNum: Int,
    val pageSize: Int
)
