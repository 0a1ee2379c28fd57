/*
 * Expands a comment's replies after the more-replies request returns by inserting the fetched
 * replies as NodeReplyBean children of the comment node, then collapsing the more-replies marker.
 * An empty page only collapses the marker and redraws the list.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.chad.library.adapter.base.entity.node.BaseNode
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.SuccessResult
import com.weldaren.cpfate.module_personal.bean.OperationNodeBean

/**
 * 更多评论回调
 */
class CommentReplyListCallback(
    private val bean: NodeReplyMoreBean,
    private val activity: DynamicDetailActivity
) :
    (SuccessResult<PageList<CommentReplyBean>>) -> Unit {

    override fun invoke(it: SuccessResult<PageList<CommentReplyBean>>) {
        it.data?.let { pageList ->
            if (pageList.data.isEmpty()) {
                bean.expand = false
                activity.commentAdapter.notifyDataSetChanged()
                return@let
            }
            val beanNode =
                OperationNodeBean(
                    bean.node,
                    false,
                    pageList.data
                )
            val nodeList: MutableList<BaseNode> = mutableListOf()
            // Items from index 1 on are added, so with 4 returned replies the first is skipped and
            // 3 nodes go in at child index 1 of bean.node.
            beanNode.beanList.subList(1, beanNode.beanList.size).forEach { item ->
                nodeList.add(NodeReplyBean(item))
            }
            activity.commentAdapter.nodeAddData(beanNode.node, 1, nodeList)
            // expand is cleared only after the insert, and notifyDataSetChanged redraws the whole
            // list rather than only the inserted rows.
            bean.expand = false
            activity.commentAdapter.notifyDataSetChanged()
        }
    }
}
