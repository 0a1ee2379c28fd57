/*
 * Binds gift cells and keeps at most one selected position, with -1 meaning none. A click on a
 * real gift calls chooseItem, which redraws the old and new rows and then fires
 * onGiftSelectCallBack. convert draws the selected cell with a stroked background in the chosen
 * theme and blanks placeholder items whose giftId is -1.
 */
package com.weldaren.cpfate.lib_common.page.gift

import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ColorUtils
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.GiftPriceBean

class WishGiftListAdapter(private val isBlackTheme: Boolean) :
    BaseQuickAdapter<GiftPriceBean, BaseViewHolder>(R.layout.item_wish_gift_list) {
    var onGiftSelectCallBack: (() -> Unit)? = null
    private var selectPosition = -1
    /**
     * Choosing the same position returns early with no redraw or callback. For example, going from
     * 2 to 5 redraws rows 2 and 5 and then fires the callback; going from 5 to -1 redraws only row
     * 5 and fires no callback.
     */
    fun chooseItem(pos: Int) {
        val oldPosition = selectPosition
        if (oldPosition == pos) return
        selectPosition = pos
        if (oldPosition > -1) {
            notifyItemChanged(oldPosition)
        }
        if (selectPosition > -1) {
            notifyItemChanged(selectPosition)
        }
        if (selectPosition != -1) {
            onGiftSelectCallBack?.invoke()
        }
    }

    fun chooseNoting() {
        chooseItem(-1)
    }

    fun getChooseGift(): GiftPriceBean? {
        return if (selectPosition != -1) {
            getItem(selectPosition)
        } else null
    }

    override fun convert(holder: BaseViewHolder, item: GiftPriceBean) {
        // The listener is set on each bind and looks up the item's position when clicked rather
        // than capturing it at bind time.
        holder.itemView.setOnClickListener {
            if (item.giftId != -1) {
                chooseItem(getItemPosition(item))
            }
        }
        val ivGift = holder.getView<ImageView>(R.id.iv_gift)
        val tvGiftName = holder.getView<TextView>(R.id.tv_gift_name)
        val tvGiftNum = holder.getView<TextView>(R.id.tv_gift_num)
        if (selectPosition == getItemPosition(item)) {
            ivGift.setBackgroundResource(
                if (isBlackTheme) R.drawable.shape_bg_corner10_181818_stoke_ba944e_r1
                else R.drawable.shape_bg_corner10_f8f8f8_stoke_ba944e_r1
            )
        } else {
            ivGift.setBackgroundResource(
                if (isBlackTheme) R.drawable.shape_bg_corner10_181818 else R.drawable.shape_bg_corner10_f8f8f8
            )
        }
        tvGiftNum.setTextColor(ColorUtils.getColor(if (isBlackTheme) R.color.color_ffffff else R.color.color_000000))
        tvGiftName.setTextColor(ColorUtils.getColor(if (isBlackTheme) R.color.color_ffffff else R.color.color_000000))
        if (item.giftId != -1) {
            Glide.with(context).load(item.path).into(ivGift)
            tvGiftName.text = item.giftName
            // toInt drops the fraction, so 9.9 shows as 9.
            tvGiftNum.text = "${item.diamondNum.toInt()}个媛圈币"
        } else {
            // Holders are recycled, so a placeholder clears the background set above and any image
            // left from an earlier gift.
            ivGift.setBackgroundResource(0)
            ivGift.setImageDrawable(null)
            tvGiftName.text = ""
            tvGiftNum.text = ""
        }
    }
}
