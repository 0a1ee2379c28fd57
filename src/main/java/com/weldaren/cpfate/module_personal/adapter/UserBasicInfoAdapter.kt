/*
 * Shows profile fields as label and value tiles in a flexbox, taking each label and icon from the
 * row's position rather than from the item. The list must therefore hold values in this order:
 * birthday, resident city, occupation, income, hobbies, preferred type.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.annotation.SuppressLint
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.google.android.flexbox.FlexboxLayoutManager
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.module_personal.R

class UserBasicInfoAdapter(data: MutableList<String>? = null) :
    BaseQuickAdapter<String, BaseViewHolder>(
        R.layout.module_personal_adapter_user_basic_info_item,
        data) {

    override fun convert(holder: BaseViewHolder, item: String) {
        bindItem(holder, item)
    }

    @SuppressLint("SetTextI18n")
    protected open fun bindItem(holder: BaseViewHolder, item: String) {
        // layoutPosition drives both the width and the label; for example, position 4 gets the
        // hobbies label and the wide tile.
        val adapterPosition = holder.layoutPosition
        // The cast requires the RecyclerView to use FlexboxLayoutManager; under another layout
        // manager it throws ClassCastException.
        val ll: FlexboxLayoutManager.LayoutParams =
            holder.itemView.layoutParams as FlexboxLayoutManager.LayoutParams
        // Positions 4 and 5 (hobbies and preferred type) get a 429dp tile, and every other
        // position gets 205dp.
        ll.width = if (adapterPosition == 4 || adapterPosition == 5) {
            429.dp
        } else {
            205.dp
        }

        holder.itemView.layoutParams = ll

        when (adapterPosition) {
            0 -> {
                holder.setText(R.id.tv_key, "生日")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_birth)
            }

            1 -> {
                holder.setText(R.id.tv_key, "常驻城市")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_city)
            }

            2 -> {
                holder.setText(R.id.tv_key, "职业")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_profession)
            }

            3 -> {
                holder.setText(R.id.tv_key, "收入")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_income)
            }

            4 -> {
                holder.setText(R.id.tv_key, "兴趣爱好")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_hobby)
            }

            5 -> {
                holder.setText(R.id.tv_key, "喜欢类型")
                holder.setImageResource(R.id.iv_image, R.mipmap.img_person_info_expect)
            }
        }

        // The item string supplies only the value text; the label and icon come from the position
        // switch above.
        holder.setText(R.id.tv_value, item)
    }
}
