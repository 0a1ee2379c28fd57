/*
 * Binds hot search keywords as a ranked list. The rank shown is the adapter position plus one; the
 * first three rows each get their own colour, the rest share one, and rows from the fifth onward
 * get extra left padding. Every bind sets both colour and padding, since recycled holders keep
 * what the last bind left.
 */
package com.weldaren.cpfate.module_social.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.module_social.R
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchHotAdapter: BaseQuickAdapter<SearchKeywordBean, BaseViewHolder>(R.layout.module_social_adapter_search_hot_item) {
    override fun convert(holder: BaseViewHolder, item: SearchKeywordBean) {
        bindHotItem(holder, item)
    }

    protected fun bindHotItem(helper: BaseViewHolder, item: SearchKeywordBean) {
        // Position 0 shows "1", position 9 shows "10".
        helper.setText(R.id.tv_text_num, (helper.layoutPosition + 1).toString())
        // Each position falls into exactly one branch, so the rank colour is always overwritten on
        // rebind.
        when (helper.layoutPosition) {
            0 -> {
                helper.getView<TextView>(R.id.tv_text_num)
                    .color(context, com.weldaren.cpfate.lib_common.R.color.color_ff464d)
            }
            1 -> {
                helper.getView<TextView>(R.id.tv_text_num)
                    .color(context, com.weldaren.cpfate.lib_common.R.color.color_f0672a)
            }
            2 -> {
                helper.getView<TextView>(R.id.tv_text_num)
                    .color(context, com.weldaren.cpfate.lib_common.R.color.color_ffb236)
            }
            else -> {
                helper.getView<TextView>(R.id.tv_text_num)
                    .color(context, com.weldaren.cpfate.lib_common.R.color.color_666666)
            }
        }
        // The keyword itself is shown unchanged from searchKey.
        helper.setText(R.id.tv_content, item.searchKey)
        val tvTextNum = helper.getView<TextView>(R.id.tv_text_num)
        // Positions 4 and up (ranks 5 onward) get a 60dp left padding via AutoSizeUtils; positions
        // 0 to 3 are reset to zero, so rank 4 has the default colour but no padding.
        if (helper.layoutPosition >= 4) {
            tvTextNum.setPadding(AutoSizeUtils.dp2px(context, 60f), 0, 0, 0)
        } else {
            tvTextNum.setPadding(0, 0, 0, 0)
        }

    }

}
