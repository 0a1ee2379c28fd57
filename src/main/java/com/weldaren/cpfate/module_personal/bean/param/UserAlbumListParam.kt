/*
 * Holds a user identifier with a page number and page size as one serializable paging request.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UserAlbumListParam(
    val userIdentification: String,
    val pageNum: Int,
    val pageSize: Int
)
