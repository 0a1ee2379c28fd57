/*
 * Lists the three kinds of target a reply in dynamics can go to.
 */
package com.weldaren.cpfate.lib_common.constant

enum class DynamicReplyType {

    /**
     * 回复动态
     */
    REPLY_DYNAMIC,

    /**
     * 回复超级评论
     */
    REPLY_SUPER_COMMENT,

    /**
     * 回复子评论
     */
    REPLY_CHILD_COMMENT
}
