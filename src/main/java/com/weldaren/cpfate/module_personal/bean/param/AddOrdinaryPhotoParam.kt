/*
 * Carries one fileNames string as a serializable value object.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

/**
 * With no default value, decoding fails unless the fileNames key is present.
 */
@Serializable
data class AddOrdinaryPhotoParam(
    val fileNames: String
)
