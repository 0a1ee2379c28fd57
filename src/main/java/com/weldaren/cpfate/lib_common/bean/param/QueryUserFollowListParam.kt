/*
 * Kotlinx-serializable holder of followType and searchContent together with pageNum and pageSize
 * paging values.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class QueryUserFollowListParam(
    val followType: Int,
    val searchContent: String,
    val pageNum: Int,
    val pageSize: Int
)
