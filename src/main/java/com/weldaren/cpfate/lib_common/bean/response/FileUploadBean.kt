/*
 * Serializable response with one required file URL; decoding fails when that field is missing.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class FileUploadBean(
    var fileUrl: String
)
