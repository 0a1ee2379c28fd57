/*
 * Shows a dynamic's comments as a node tree: top-level comments, second-level replies and a footer
 * node, each drawn by a provider added in init. getItemType maps a node's bean class to the view
 * type that chooses its provider. Callers receive clicks and reply actions through
 * CommentActionListener.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import androidx.fragment.app.FragmentActivity

import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.module.LoadMoreModule
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_common.constant.DynamicReplyType
import com.weldaren.cpfate.lib_core.base.BaseNodeFixAdapter
import com.weldaren.cpfate.module_dynamic.helper.DynamicCommentHelper

class DynamicCommentNodeAdapter(
    val activity: FragmentActivity, isMe: Boolean, val listener: CommentActionListener
) : BaseNodeFixAdapter(), LoadMoreModule {

    /**
     * Created on first access with the activity and this adapter.
     */
    val itemHelper by lazy { DynamicCommentHelper(activity, this) }

    init {
        // isMe becomes hasHead for both comment levels.
        addNodeProvider(FirstLevelCommentProvider(hasHead = isMe))
        addNodeProvider(SecondLevelCommentProvider(hasHead = isMe))
        addFooterNodeProvider(CommentShowMoreProvider())
    }

    /**
     * Unknown node classes get -1, which matches no provider.
     */
    override fun getItemType(data: List<BaseNode>, position: Int): Int {
        val item = data[position]
        return when (item) {
            is NodeCommentBean -> 1
            is NodeReplyBean -> 2
            is NodeReplyMoreBean -> 3
            else -> -1
        }
    }

    interface CommentActionListener {
        fun onNodeClick(childData: BaseNode, position: Int)
        fun onReplyAction(replyType: DynamicReplyType, position: Int, childData: BaseNode)
    }
}
