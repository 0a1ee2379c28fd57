/*
 * Kotlinx-serializable response carrying an optional TopicBean, a DynamicBean list and a total;
 * input must contain the list key, since it has no default.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class TopicDynamicBean(
    val superDto: TopicBean?,
    val list: List<DynamicBean>,
    var total: Int = 0
)
