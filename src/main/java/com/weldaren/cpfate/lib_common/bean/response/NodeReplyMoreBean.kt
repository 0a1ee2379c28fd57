package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.node.BaseNode

/**
 * NodeCommentBean passes itself as node and its replyNum as listSize.
 */
data class NodeReplyMoreBean(
    var node: BaseNode, // 父 node 本身存的数据 不参与渲染
    var id: String,
    var listSize: Int, // node 的子列表大小
    var expand: Boolean // 是否已经展示
) : BaseNode() {
    override val childNode: MutableList<BaseNode>?
        get() = null // 本身是子node，所以不会有子节点了
}
