/*
 * Data for one question entry; hasJump is the only mutable field and defaults to 0.
 */
package com.netease.nim.uikit.business.session.viewholder.custom

data class CustomQuestionBean(
    val orderNum: Int,
    val questionId: Int,
    var hasJump: Int = 0,
    val questionTitle: String,
    val replyContent: String,
    val sex: Int,
    val systemType: Int
)
