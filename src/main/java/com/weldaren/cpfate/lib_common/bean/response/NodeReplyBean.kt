/*
 * Leaf tree node wrapping one reply; childNode always returns null, so it has no children.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.node.BaseNode

data class NodeReplyBean(
    var bean: CommentReplyBean, // node 本身存的数据 不参与渲染
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null

}
