/*
 * Paged topic list with two kinds of row. Item type 1 is an add-topic row that shows only its
 * name. Item type 0 is a topic row with its name, discussion text and cover image.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_personal.R

class TopicAdapter : BaseMultiItemQuickAdapter<TopicBean, BaseViewHolder>(), LoadMoreModule {

    init {
        //添加话题
        addItemType(1, R.layout.module_personal_adapter_topic_add_item)
        //话题
        addItemType(0, R.layout.module_personal_adapter_topic_item_view)
    }

    override fun convert(holder: BaseViewHolder, item: TopicBean) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: TopicBean) {
        // Branches on the item's own itemType. An item type other than 0 or 1 binds nothing.
        if (item.itemType == 1) {
            helper.setText(R.id.tv_topic_name, item.content)
        } else if (item.itemType == 0) {
            helper.setText(R.id.tv_topic_name, item.content)
                .setText(R.id.tv_reply_num, item.discussStr)
            // Loads topicPhotoUrl into the cover view through GlideManager, using the adapter's
            // context.
            GlideManager.loadImage(context, item.topicPhotoUrl, helper.getView(R.id.iv_image))
        }
    }
}
