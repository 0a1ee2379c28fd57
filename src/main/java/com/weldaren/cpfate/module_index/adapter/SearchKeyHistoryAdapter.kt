/*
 * Recycler adapter for search-keyword history rows: convert casts each item to SearchKeywordBean,
 * and bindHistoryItem writes its searchKey and makes the delete button visible.
 */
package com.weldaren.cpfate.module_index.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.module_index.R

class SearchKeyHistoryAdapter : BaseQuickAdapter<Any, BaseViewHolder>(R.layout.module_index_adapter_search_hot_item) {

    /**
     * The list is typed Any, so an item that is not a SearchKeywordBean throws ClassCastException
     * here.
     */
    public override fun convert(holder: BaseViewHolder, item: Any) = bindHistoryItem(holder, item as SearchKeywordBean)

    protected fun bindHistoryItem(holder: BaseViewHolder, item: SearchKeywordBean) {
        holder.setText(R.id.text_view, item.searchKey)
                .setVisible(R.id.iv_delete_btn, true)
    }
}
