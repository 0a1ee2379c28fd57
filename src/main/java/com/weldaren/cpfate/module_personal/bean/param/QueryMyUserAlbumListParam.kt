/*
 * Serializable paging request for the user's album list, with two optional filters that default to
 * null.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class QueryMyUserAlbumListParam(
    val pageNum: Int,//页码
    val pageSize: Int,//页面大小
    val photoTypeStr: String? = null,//相册类型
    val auditStatus: String? = null,//审核状态
)
