package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.module_personal.R

/**
 * The "his replies" row of a profile, laid out two rows high and scrolling sideways. The item
 * layout has no bound children, so each item is only a row.
 */
class UserReplyAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(R.layout.module_personal_adapter_preson_reply_item, data) {

    override fun convert(holder: BaseViewHolder, item: String) {
    }
}
