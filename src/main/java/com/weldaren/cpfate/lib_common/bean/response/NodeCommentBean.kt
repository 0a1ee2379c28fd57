/*
 * Wraps a comment as a tree node whose children are its reply list, plus a "more replies" footer
 * once replyNum reaches one.
 */
package com.weldaren.cpfate.lib_common.bean.response

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.entity.node.NodeFooterImp

data class NodeCommentBean(
    var list: ArrayList<NodeReplyBean>,
    var bean: CommentBean, // node 本身存的数据 不参与渲染
) : BaseNode(), NodeFooterImp {
    override val childNode: MutableList<BaseNode>?
        get() = list as MutableList<BaseNode>


    override val footerNode: BaseNode?
        get() = if (bean.replyNum >= 1) {
            // A new collapsed footer is built on every read, pointing back to this node.
            NodeReplyMoreBean(this, bean.commentId, bean.replyNum, false)
        } else {
            null
        }

}
