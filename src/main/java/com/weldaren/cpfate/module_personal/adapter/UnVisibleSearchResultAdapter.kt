/*
 * Paged search results for picking users to hide from. Item type 0 rows show a user's avatar,
 * name, signature and hide-status toggle. Type 1 is a no-keyword layout that binds nothing.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.widget.ImageView
import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.HideSearchEntity

class UnVisibleSearchResultAdapter :BaseMultiItemQuickAdapter<HideSearchEntity,BaseViewHolder>(),LoadMoreModule {
    init {
        //搜索结果
        addItemType(0, R.layout.module_personal_un_visible_search_result_item)
        //无关键词
        addItemType(1, R.layout.module_personal_un_visible_search_result_item_no_keyword)
        // Registers avatar and hide-status taps so the child click listener receives them.
        addChildClickViewIds(R.id.iv_avatar)
        addChildClickViewIds(R.id.tv_hide_status)
    }

    override fun convert(holder: BaseViewHolder, item: HideSearchEntity) {
        convertItem(holder,item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: HideSearchEntity) {
        // Only result rows read item.data, so type 1 entries never touch it.
        if (item.itemType==0){
            val data = item.data
            helper.getView<ImageView>(R.id.iv_avatar).load(data.userIcon)
            helper.setText(R.id.tv_name, data.userName)
            helper.setText(R.id.tv_desc, data.userSign)
            // The selected state is the inverse of isInvisib. A user with isInvisib true shows an
            // unselected toggle, and one with false shows it selected.
            helper.getView<TextView>(R.id.tv_hide_status).isSelected = !data.isInvisib
        }
    }

}
