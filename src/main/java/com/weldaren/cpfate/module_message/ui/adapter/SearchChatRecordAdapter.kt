/*
 * Binds chat-record search results, along with a hint row for when no keyword is entered and a
 * notice for when nothing matches. It supports load-more paging through LoadMoreModule.
 * convertSearchRecord switches on each entity's itemType to decide what to bind.
 */
package com.weldaren.cpfate.module_message.ui.adapter

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.netease.nim.uikit.business.session.helper.ImAvatarHelper
import com.weldaren.cpfate.module_message.R
import com.weldaren.cpfate.module_message.entity.SearchChatRecordEntity

class SearchChatRecordAdapter : BaseMultiItemQuickAdapter<SearchChatRecordEntity, BaseViewHolder>(),
    LoadMoreModule {

    /**
     * Clicks on tv_picture and tv_video go to the child click listener, in whichever registered
     * layout holds those views.
     */
    init {
        addItemType(0, R.layout.module_message_item_search_chat_record)
        addItemType(1, R.layout.module_message_search_chat_record_no_keyword)
        addItemType(2, R.layout.module_message_search_chat_record_empty)
        addChildClickViewIds(R.id.tv_picture, R.id.tv_video)
    }

    override fun convert(holder: BaseViewHolder, item: SearchChatRecordEntity) {
        convertSearchRecord(holder, item)
    }

    protected fun convertSearchRecord(holder: BaseViewHolder, item: SearchChatRecordEntity) {
        // 0: record, 1: no keyword, 2: empty result
        when(item.itemType) {
            // Record rows set the avatar, sender name, matched content and time; because content
            // is a CharSequence, spanned text passed in keeps its styling.
            0 -> {
                ImAvatarHelper.loadBuddyAvatar(holder.getView<ImageView>(R.id.iv_avatar), item.account)
                holder.setText(R.id.tv_name, item.userName)
                holder.setText(R.id.tv_content, item.content)
                holder.setText(R.id.tv_time, item.time)
            }

            // Type 1 has no branch, so its layout is shown as inflated. Type 2 builds the same
            // quoted-keyword notice as the message search adapter, using extras as the keyword.
            2 -> {
                holder.getView<TextView>(R.id.tv_content)
                    .text = SpanUtils()
                    .append("没有找到")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
                    .append("“${item.extras}”")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                    .append("相关的结果")
                    .setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
                    .create()
            }
        }
    }
}
