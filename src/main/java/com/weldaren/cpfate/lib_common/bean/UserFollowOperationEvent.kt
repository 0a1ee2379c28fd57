package com.weldaren.cpfate.lib_common.bean

/**
 * 关注状态变化事件：isFollow 为 true 表示关注了 userId
 */
data class UserFollowOperationEvent(
    val userId: String,
    val isFollow: Boolean
)
