/*
 * Draws and handles the toggle row under a comment's replies, driven by a NodeReplyMoreBean's
 * expand flag and listSize. A click flips the flag, then either removes the replies on show or has
 * the adapter's itemHelper load them, and then repaints the label and arrow on the same holder.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.view.View
import android.widget.ImageView
import com.blankj.utilcode.util.LogUtils
import com.chad.library.adapter.base.entity.node.BaseNode
import com.chad.library.adapter.base.provider.BaseNodeProvider
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.module_dynamic.R

/**
 * 描述：动态详情二级评论--->展开更多评论
 *
 */
class CommentShowMoreProvider(
    override val itemViewType: Int = 3,
    override val layoutId: Int = R.layout.module_dynamic_adapter_dynamic_comment_show_more_item
) : BaseNodeProvider() {

    override fun convert(helper: BaseViewHolder, item: BaseNode) {
        val bean = item as NodeReplyMoreBean
        if (bean.expand) {
            helper.setText(R.id.tv_btn, "收起")
            helper.getView<ImageView>(R.id.iv_arrow).rotation = 180f
        }else{
            helper.setText(R.id.tv_btn, "展开${bean.listSize}条回复")
            helper.getView<ImageView>(R.id.iv_arrow).rotation = 0f
        }
    }

    /**
     * Repaints this holder right after a click using the same mapping as convert: with listSize 3
     * and expand false, the label reads 展开3条回复 and the arrow sits at 0 degrees.
     */
    private fun updateExpandText(holder: BaseViewHolder, bean: NodeReplyMoreBean) {
        if (bean.expand) {
            holder.setText(R.id.tv_btn, "收起")
            holder.getView<ImageView>(R.id.iv_arrow).rotation = 180f
        } else {
            holder.setText(R.id.tv_btn, "展开${bean.listSize}条回复")
            holder.getView<ImageView>(R.id.iv_arrow).rotation = 0f
        }
    }

    //点击查看更多
    override fun onClick(helper: BaseViewHolder, view: View, data: BaseNode, position: Int) {
        super.onClick(helper, view, data, position)
        LogUtils.d("更多position："+position)
        val bean=data as NodeReplyMoreBean
        // The flag flips before the branch, so the collapse path runs when the row was expanded
        // before this click.
        bean.expand=!bean.expand
        val dynamicAdapter = getAdapter() as DynamicCommentNodeAdapter?
        dynamicAdapter?.let {
            if (!bean.expand) {
                //收起：从后往前移除已展开的回复
                repeat(bean.listSize) {
                    // The indices run from listSize-1 down to 0, for example 2, 1, 0 for three
                    // replies, so each removal leaves the lower child indices valid.
                    dynamicAdapter.nodeRemoveData(bean.node,bean.listSize-1-it)
                }
                updateExpandText(helper,bean)
            }else {
                // The label is refreshed only inside this callback, so it changes only when
                // itemHelper calls it back.
                dynamicAdapter.itemHelper.loadReplies(bean, 1, 10000) {
                    updateExpandText(helper, bean)
                }
            }
        }

    }
}
