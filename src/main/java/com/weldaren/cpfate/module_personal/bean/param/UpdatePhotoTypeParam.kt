/*
 * Serializable request pairing one user photo ID with its new photo type.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class UpdatePhotoTypeParam(
    val userPhotoId: Int,
    val photoType: Int,
)
