/*
 * Serializable filters and paging for a list request.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

/**
 * Every property is optional and defaults to null, except cityId, which starts as an empty string.
 */
@Serializable
data class DynamicListParamV2(
    var queryType: Int? = null,
    var piecesType: Int? = null,
    var sex: Int? = null,
    var cityId: String? = "",
    var pageNum: Int? = null,
    var pageSize: Int? = null,
    var piecesId: String? = null
)
