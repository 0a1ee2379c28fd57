/*
 * Binds VIP price options in a list, marking one row as selected.
 */
package com.weldaren.cpfate.module_personal.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.bean.response.VipPriceBean
import com.weldaren.cpfate.module_personal.R

/**
 * VIP价格适配器
 */
class VipPriceAdapter : BaseQuickAdapter<VipPriceBean, BaseViewHolder>(R.layout.module_personal_item_price) {

    /**
     * Defaults to the third row. Assigning it does not refresh rows; only rows bound afterwards
     * compare against it.
     */
    var selectedPosition = 2

    override fun convert(helper: BaseViewHolder, item: VipPriceBean) {
        bindPrice(helper, item)
    }

    /**
     * 绑定价格
     */
    private fun bindPrice(helper: BaseViewHolder, item: VipPriceBean) {
        // Recomputed on every bind, so a recycled row loses the selected flag unless its position
        // equals selectedPosition.
        helper.itemView.isSelected = helper.layoutPosition == selectedPosition
        // Period text joins dateNum and its label; the discount text is written even when
        // getHasDiscount hides it.
        helper.setText(R.id.tv_period, item.dateNum.toString() + item.getDateTypeLabel())
                .setText(R.id.tv_price, item.getOpenMoneyInt().toString())
                .setText(R.id.tv_diamond_count, item.getIntegralNumInt().toString())
                .setVisible(R.id.tv_dist_count, item.getHasDiscount())
                .setText(R.id.tv_dist_count, "${item.discount}折")//折扣
    }
}
