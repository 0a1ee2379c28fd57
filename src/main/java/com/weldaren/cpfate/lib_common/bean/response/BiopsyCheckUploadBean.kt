/*
 * Serializable pair linking a file name to whether it has a biopsy.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class BiopsyCheckUploadBean(
        var fileName: String,
        var hasBiopsy: Boolean
)
