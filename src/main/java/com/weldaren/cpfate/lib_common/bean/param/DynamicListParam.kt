/*
 * Carries optional filter and paging values for a list request, serializable through
 * kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

/**
 * cityId defaults to an empty string, while every other field defaults to null.
 */
@Serializable
data class DynamicListParam(
    var queryType: Int? = null,
    var piecesType: Int? = null,
    var sex: Int? = null,
    var cityId: String? = "",
    var pageNum: Int? = null,
    var pageSize: Int? = null
)
