/*
 * Shows a pageable list of topics in two row kinds. itemType 1 uses the "add" layout and shows
 * only the content text. itemType 0 shows the text, the discussion count string and a topic image
 * loaded through GlideManager. Any other itemType is bound with nothing.
 */
package com.weldaren.cpfate.module_dynamic.adapter

import android.widget.ImageView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.utils.GlideManager
import com.weldaren.cpfate.module_dynamic.R

class TopicAdapter : BaseMultiItemQuickAdapter<TopicBean, BaseViewHolder>(), LoadMoreModule {
    override fun convert(holder: BaseViewHolder, item: TopicBean) {
       bindTopicItem(holder,item)
    }
    /**
     * Both branches set tv_topic_name, so both layouts need that id. Only the type 0 layout needs
     * tv_reply_num and iv_image.
     */
    protected fun bindTopicItem(holder: BaseViewHolder, item: TopicBean) {
        if (item.itemType==1){
            holder.setText(R.id.tv_topic_name, item.content)
        }else if (item.itemType == 0) {
            holder.setText(R.id.tv_topic_name, item.content)
                .setText(R.id.tv_reply_num, item.discussStr)
            GlideManager.loadImage(
                context,
                item.topicPhotoUrl,
                holder.getView<ImageView>(R.id.iv_image)
            )
        }
    }

    init {
        addItemType(1, R.layout.module_dynamic_adapter_topic_add_item)
        addItemType(0, R.layout.module_dynamic_adapter_topic_item_view)
    }
}
