/*
 * Request body naming one user photo by integer id, serialized with kotlinx.serialization.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class DeleteLogicByIdParam(
    val userPhotoId:Int
)
