/*
 * Simple list that shows only each topic's content text, with its initial data passed through the
 * constructor.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.module_personal.R

class TopicHosAdapter(data: MutableList<TopicBean>?) : BaseQuickAdapter<TopicBean, BaseViewHolder>(R.layout.module_personal_adapter_hos_topic_item, data) {

    override fun convert(helper: BaseViewHolder, item: TopicBean) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: TopicBean) {
        helper.setText(R.id.tv_content, item.content)
    }
}
