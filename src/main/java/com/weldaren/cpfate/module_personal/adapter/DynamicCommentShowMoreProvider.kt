/*
 * Binds the footer button of a reply group and, on a tap, notifies the adapter's listener with
 * code 4 and may collapse the group. The button label depends only on the node's expand flag:
 * false shows the collapse label and true shows the see-more label. A tap on a group whose expand
 * is false removes its replies from the adapter tree, sets expand to true and relabels the button
 * in place. When expand is already true, a tap only notifies the listener.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.view.View
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.module_personal.R

/**
 * 动态里评论的分組 收起或查看更多回复
 */
class DynamicCommentShowMoreProvider(override val itemViewType:Int = 3,
                                     override val layoutId:Int = R.layout.module_personal_adapter_dynamic_comment_show_more_item): BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        bindButtonText(helper,item)
    }

    fun bindButtonText(helper: BaseViewHolder, item: BaseNode) {
        with(item as NodeReplyMoreBean){
            if(!expand){
                helper.setText(R.id.tv_btn,"— 收起")
            }else{
                helper.setText(R.id.tv_btn,"— 查看更多回复")
            }
        }
    }

    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        val item = data as NodeReplyMoreBean
        (getAdapter() as DynamicCommentNodeAdapter?)?.run {
            run {
                listener.onClick(item,4,position)
            }
            val data = data as NodeReplyMoreBean
            if(!data.expand){
                //移除已展开的回复
                for(index in 0 until data.listSize){
                    // Child indices are removed from listSize down to 1, last first, so each
                    // removal leaves the lower indices valid; with listSize 3 it removes children
                    // 3, 2 and 1.
                    nodeRemoveData(data.node,data.listSize-index)
                }
                data.expand = true
                updateExpandText(helper,item)
            }
        }
    }

    private fun updateExpandText(
        holder: BaseViewHolder,
        item: NodeReplyMoreBean
    ) {
        with(item){
            if(!expand){
                holder.setText(R.id.tv_btn,"— 收起")
            }else{
                holder.setText(R.id.tv_btn,"— 查看更多回复")
            }
        }
    }

}
