/*
 * Binds saved search keywords to history rows: each row shows the item's searchKey, and its delete
 * button is made visible on every bind.
 */
package com.weldaren.cpfate.module_social.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.module_social.R

class SearchHistoryAdapter: BaseQuickAdapter<SearchKeywordBean, BaseViewHolder>(R.layout.module_social_adapter_search_history_item) {
    override fun convert(holder: BaseViewHolder, item: SearchKeywordBean) {
        bindHistoryItem(holder, item)
    }

    protected fun bindHistoryItem(helper: BaseViewHolder, item: SearchKeywordBean) {
        // The delete button is set visible for every item, so a recycled row cannot carry over a
        // hidden state.
        helper.setText(R.id.text_view, item.searchKey)
            .setVisible(R.id.iv_delete_btn, true)
    }
}
