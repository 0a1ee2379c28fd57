/*
 * Holds a search type and search key plus page size and page number, and is serializable with
 * kotlinx.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class SearchKeywordParam(
    val searchType: Int,
    val searchKey: String,
    val pageSize: Int,
    val pageNum: Int,
)
