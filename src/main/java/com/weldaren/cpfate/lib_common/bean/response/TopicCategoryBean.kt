/*
 * Kotlinx-serializable category record holding a parent type id and a type name; absent input keys
 * take the declared defaults.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class TopicCategoryBean(
    var superTypeId: Int = 0,
    var typeName: String = "",
)
