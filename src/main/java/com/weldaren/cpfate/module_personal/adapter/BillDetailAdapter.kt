/*
 * Multi-type adapter for bill records. Item types 0, 1 and 2 select the income, recharge and
 * consumption row layouts, and convertItem fills the views of each layout by the holder's view
 * type. LoadMoreModule lets the list page in more records.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.widget.TextView
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.BillDetailEntity

class BillDetailAdapter :
    BaseMultiItemQuickAdapter<BillDetailEntity, BaseViewHolder>(), LoadMoreModule {

    init {
        //收益记录
        addItemType(0, R.layout.module_personal_item_account_balance_bill_detail_tab_income)
        //充值记录
        addItemType(1, R.layout.module_personal_item_account_balance_bill_detail_tab_recharge)
        //消费记录
        addItemType(2, R.layout.module_personal_item_account_balance_bill_detail_tab_consume)
    }

    override fun convert(helper: BaseViewHolder, item: BillDetailEntity) {
        convertItem(helper, item)
    }

    protected fun convertItem(helper: BaseViewHolder, item: BillDetailEntity) {
        // Branches on the holder's view type, which comes from the entity's item type. A type
        // other than 0, 1 or 2 binds nothing.
        when (helper.itemViewType) {
            2 ->{
                helper.setText(R.id.tv_desc, item.desc)
                helper.setText(R.id.tv_time, item.time)
                // Consumption amounts always get a minus sign, so a diamondCount of "50" shows as
                // "-50".
                helper.setText(R.id.tv_diamond_count, "-${item.diamondCount}")
            }
            1 ->{
                helper.setText(R.id.tv_time, item.time)
                // Recharge rows show the count unsigned and the price with a ¥ prefix.
                helper.getView<TextView>(R.id.tv_diamond_count).text = item.diamondCount
                helper.setText(R.id.tv_price, "¥${item.price}")
            }
            0 -> {
                helper.setText(R.id.tv_desc, item.desc)
                helper.setText(R.id.tv_time, item.time)
                // The sign comes from balanceType: 1 gives "+", 2 gives "-", and any other value
                // gives no sign. For example, "30" with balanceType 1 shows as "+30".
                var symbol = ""
                when (item.balanceType) {
                    //收益
                    1 -> symbol = "+"
                    //消费
                    2 -> symbol = "-"
                    else -> {}
                }
                // The status text is hidden for orderStatus 0. Status 1 shows 处理中 and 2 shows 已退回.
                // Any other status leaves the view shown with empty text.
                helper.setGone(R.id.tv_status, item.orderStatus == 0)
                var status = ""
                when (item.orderStatus) {
                    1 -> status = "处理中"
                    2 -> status = "已退回"
                    else -> {}
                }
                helper.setText(R.id.tv_status, status)
                helper.setText(R.id.tv_diamond_count, symbol + item.diamondCount)
            }

        }
    }
}
