/*
 * Tree node wrapping another BaseNode with an expand flag; returning null for childNode makes it a
 * leaf with no children.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.node.BaseNode

data class CommentReplyMoreBean(
        var node: BaseNode,
        var expand: Boolean
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null
}
