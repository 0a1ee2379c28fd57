/*
 * Serializable paging and filter fields for a blacklist list query, with optional search text.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class QueryBlacklistStealthParam(
    val setType: Int,
    val pageNum: Int,
    val pageSize: Int,
    val searchContent: String = ""
)
