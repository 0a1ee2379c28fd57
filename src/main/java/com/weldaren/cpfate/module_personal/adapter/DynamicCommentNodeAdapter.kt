/*
 * Tree adapter for comments with nested replies. Comment nodes, reply nodes and a footer "show
 * more" node are each drawn by their own provider. getItemType maps each node class to a type
 * number, and the listener passed to the constructor is kept in a public field.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseNodeAdapter
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean

class DynamicCommentNodeAdapter(listener: ICommentListener) : BaseNodeAdapter(), LoadMoreModule {
    /**
     * Assigned in init from the constructor argument.
     */
    val listener: ICommentListener

    /** What the providers report: 1 reply, 2 long press, 3 like, 4 show more. */
    interface ICommentListener {
        fun onClick(item: Any, type: Int, position: Int)
    }

    interface Listener {
        fun onNodeAction(baseNode: BaseNode, position: Int, id: String, type: Int)
        fun onMoreReplies(item: NodeReplyMoreBean)
        fun onCommentAction(position: Int, id: String, type: Int)
        fun onReplyAction(position: Int, id: String, parentId: String, type: Int, status: Int)
    }

    init {
        this.listener = listener
        addNodeProvider(DynamicCommentProvider())
        addNodeProvider(DynamicCommentReplyProvider())
        // Footer providers draw the footer nodes that BaseNodeAdapter adds under a parent node,
        // here the "show more" entry.
        addFooterNodeProvider(DynamicCommentShowMoreProvider())
    }

    /**
     * Returns 1 for a comment, 2 for a reply and 3 for a show-more node, so a NodeReplyBean yields
     * 2. These numbers must match the item types the providers declare. Any other node class gets
     * -1, for which no provider is registered.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val baseNode = data[position]
        if (baseNode is NodeCommentBean) {
            return 1
        } else if (baseNode is NodeReplyBean) {
            return 2
        }else if (baseNode is NodeReplyMoreBean) {
            return 3
        }else{
            return -1
        }
    }
}
