/*
 * Serializable wrapper holding a single read-only dictType string, with no defaults.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class DictTypeParam(
    val dictType: String
)
