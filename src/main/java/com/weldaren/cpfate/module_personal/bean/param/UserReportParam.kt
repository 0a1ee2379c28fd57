/*
 * Serializable report payload in which reportImageList, reportDesc and piecesId may be null, while
 * both type ids and userIdentification are required.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UserReportParam(
    val reportTypeId: Int,
    val reportContentType: Int,
    val userIdentification: String,
    val reportImageList: String?,
    val reportDesc: String?,
    val piecesId: String?,
)
