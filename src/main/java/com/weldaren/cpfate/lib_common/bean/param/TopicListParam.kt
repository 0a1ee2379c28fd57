package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

/**
 * 话题参数
 *
 */
@Serializable
data class TopicListParam(val content: String)
