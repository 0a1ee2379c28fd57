/*
 * Wraps one IMMessage as a multi-type list row. itemType reads the mutable type field, so
 * reassigning type changes the row's view type.
 */
package com.netease.nim.uikit.im.model

import com.chad.library.adapter.base.entity.MultiItemEntity
import com.netease.nimlib.sdk.msg.model.IMMessage

/**
 * 说明：IM消息数据
 */
data class IMMessageEntity(
    var type: Int,                          //消息类型
    var message: IMMessage,                 //消息内容
    var isExpand: Boolean = false,          //是否展开
    var isSupportExpand: Boolean = false,   //是否支持展开
    var hasCheckSupportExpand: Boolean = false  //是否已检查可以展开
) : MultiItemEntity {
    override val itemType: Int
        get() = type
}
