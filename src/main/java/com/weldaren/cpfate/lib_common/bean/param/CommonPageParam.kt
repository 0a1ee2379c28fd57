/*
 * Serializable pair of paging values whose fields stay reassignable after construction.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class CommonPageParam(
    var pageNum: Int, //当前页码
    var pageSize: Int //每页显示条数
)
