/*
 * Puts each TopicBean's content text into tv_content of one fixed row layout, with no item types
 * and no click handling of its own.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.module_dynamic.R

class TopicHosAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.module_dynamic_adapter_hos_topic_item) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        bindHosTopicItem(holder,item)
    }
    protected fun bindHosTopicItem(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.tv_content, item.content)
    }
}
