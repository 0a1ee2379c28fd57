package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.module_personal.R

/**
 * Single-layout list of hot topics that puts each topic's content into one text view.
 */
class TopicHotAdapter : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.module_personal_adapter_dynamic_topic_hot_item) {

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.text_view, item.content)
    }
}
