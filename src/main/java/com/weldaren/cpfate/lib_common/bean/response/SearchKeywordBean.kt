/*
 * Serializable search keyword entry with its search count and an optional record id.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class SearchKeywordBean(
    var searchKey: String = "",
    var searchCount: Int = 0,
    var recordId: Int? = null
)
