/*
 * Holds one row of chat-record search results; itemType picks which layout a multi-type list
 * adapter inflates for the row.
 */
package com.weldaren.cpfate.module_message.entity

import com.chad.library.adapter.base.entity.MultiItemEntity

data class SearchChatRecordEntity(
    override val itemType: Int,

    val account: String = "",

    val userName: String = "",

    val content: CharSequence = "",

    val time: String = "",

    val extras: String = "",

    ) : MultiItemEntity {

}
