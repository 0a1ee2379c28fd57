package com.weldaren.cpfate.module_message.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

/**
 * FilePath: com.weldaren.cpfate.module_message.entity
 * Description: 消息搜索 - 结果 Item 实体
 */
data class MessageSearchEntity(
        override val itemType: Int = 0,     // 搜索结果条目类型
        var needMargin: Boolean = false,    // item 是否需要增加占位
        var hideDivider: Boolean = false,   // 是否隐藏分割线
        val account: String = "",
        val userName: CharSequence = "",
        val content: CharSequence="",
        val time: String = "",                 // 消息记录：发生时间
        val hasMoreRecord: Boolean = false, // 消息记录：是否有多个消息记录
        val extras: String = ""
) : MultiItemEntity {
    /** The names MessageSearchViewModel builds rows with. */
    constructor(
            holderType: Int,
            needMargin: Boolean = false,
            sessionId: String = "",
            nickname: CharSequence = "",
            message: CharSequence = "",
            time: String = "",
            hideTime: Boolean = false,
            searchNickname: String = ""
    ) : this(holderType, needMargin, false, sessionId, nickname, message, time, hideTime, searchNickname)
}
