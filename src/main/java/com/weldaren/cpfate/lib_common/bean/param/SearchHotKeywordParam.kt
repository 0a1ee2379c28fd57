/*
 * Holds a search module code plus page size and page number, and is serializable with kotlinx.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class SearchHotKeywordParam(
    val searchModule: Int,
    val pageSize: Int,
    val pageNum: Int,
)
