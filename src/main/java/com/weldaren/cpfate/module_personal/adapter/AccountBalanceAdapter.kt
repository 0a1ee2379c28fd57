/*
 * Binds recharge packages, each a coin count and a price, into a single-selection list. The row at
 * selectedPosition is drawn selected by setting isSelected on its background and on both texts.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.view.View
import android.widget.TextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.AccountBalanceBean
import com.weldaren.cpfate.module_personal.R

class AccountBalanceAdapter:BaseQuickAdapter<AccountBalanceBean.IntegralPrice, BaseViewHolder>
    (R.layout.module_personal_item_account_balance) {

    /**
     * Starts at 0, so the first package shows as selected. Changing it does not redraw anything by
     * itself, so callers must notify the affected rows.
     */
    var selectedPosition: Int = 0

    override fun convert(holder: BaseViewHolder, item: AccountBalanceBean.IntegralPrice) {
        convertItem(holder, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: AccountBalanceBean.IntegralPrice) {
        // Compares against the holder's layout position, so selectedPosition must use the same
        // indexing as the adapter's layout positions.
        val isSelected = helper.layoutPosition == selectedPosition
        helper.getView<View>(R.id.view_bg).isSelected = isSelected

        val tvDiamondCount = helper.getView<TextView>(R.id.tv_diamond_count)
        tvDiamondCount.text = "${item.integralNumInt}媛圈币"
        tvDiamondCount.isSelected = isSelected

        val tvPrice = helper.getView<TextView>(R.id.tv_price)
        tvPrice.text = "¥${item.amountInt}"
        tvPrice.isSelected = isSelected
    }
}
