/*
 * Shows each TopicBean's content in text_view of one search-topic row layout. No other field of
 * the bean is used.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.module_dynamic.R

class TopicHotAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.module_dynamic_adapter_search_topic_item) {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        bindHotTopicItem(holder,item)

    }
    protected fun bindHotTopicItem(holder: BaseViewHolder, item: TopicBean) {
        holder.setText(R.id.text_view, item.content)
    }
}
