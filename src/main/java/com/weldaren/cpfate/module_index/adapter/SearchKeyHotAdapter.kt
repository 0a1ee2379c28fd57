/*
 * Binds ranked hot search keywords: each row shows its 1-based rank and its keyword, and the row's
 * layout position decides the rank's color and left padding.
 */
package com.weldaren.cpfate.module_index.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.module_index.R
import me.jessyan.autosize.utils.AutoSizeUtils

class SearchKeyHotAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_search_hot_item2) {

    public override fun convert(holder: BaseViewHolder, item: Any) = bindHotItem(holder, item as SearchKeywordBean)

    protected fun bindHotItem(holder: BaseViewHolder, item: SearchKeywordBean) {
        // layoutPosition is zero-based, so the first row shows 1 and the fifth shows 5.
        holder.setText(R.id.tv_text_num, (holder.layoutPosition + 1).toString())
        // Positions 0 to 2 (ranks 1 to 3) get color_efc781; every later row is set back to
        // color_ffffff, so a recycled holder does not keep the highlight.
        if (holder.layoutPosition<=2){
            holder.getView<TextView>(R.id.tv_text_num).color(context,com.weldaren.cpfate.lib_common.R.color.color_efc781)
        }else{
            holder.getView<TextView>(R.id.tv_text_num).color(context,com.weldaren.cpfate.lib_common.R.color.color_ffffff)
        }
        holder.setText(R.id.tv_content, item.searchKey)
        val tv_1 = holder.getView<TextView>(R.id.tv_text_num)
        // From position 4 (rank 5) onward the number is indented by 60dp; earlier rows reset the
        // padding to 0, which also clears padding left on a recycled view.
        if(holder.layoutPosition>=4){
            tv_1.setPadding(AutoSizeUtils.dp2px(context,60f),0,0,0)
        }else{
            tv_1.setPadding(0,0,0,0)
        }
    }
}
