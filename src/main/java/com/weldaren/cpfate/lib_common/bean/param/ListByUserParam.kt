/*
 * Serializable user-keyed paging parameters; all three fields are required, having no default
 * values.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class ListByUserParam(
    /**
     * 用户标识
     */
    var userIdentification: String,
    var pageNum: Int,
    var pageSize: Int,
)
