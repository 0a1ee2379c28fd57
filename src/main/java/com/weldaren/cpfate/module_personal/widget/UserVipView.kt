/*
 * Shows a member's VIP block by rewriting the inflated layout's expiry line and action button in
 * setVipState. Non-members get a fixed promotion line and button label. Members get an expiry line
 * built either from a day count or from an end time, chosen by useExpireDays.
 */
package com.weldaren.cpfate.module_personal.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutUserVipItemBinding

class UserVipView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null
) : ConstraintLayout(context, attributeSet) {

    /**
     * Inflating with this as root attaches the layout's views directly to this ConstraintLayout,
     * and bind then wraps that same view tree.
     */
    private val binding: ModulePersonalLayoutUserVipItemBinding =
        ModulePersonalLayoutUserVipItemBinding.bind(
            LayoutInflater.from(context).inflate(R.layout.module_personal_layout_user_vip_item, this)
        )

    //vip状态设置
    fun setVipState(
        isVip: Boolean,
        invalidTime: String,
        expireDays: String,
        useExpireDays: Boolean
    ) {
        if (isVip) {
            if (useExpireDays) {//使用天数
                // The day count is compared as a string, so only exactly "0" takes the separate
                // fixed message; "00" or "3" go through the concatenation below, where the value
                // sits between two fixed fragments.
                if (expireDays == "0") {
                    binding.tvVipMatureTime.text = "\u4f1a\u5458\u5c06\u4e8e\u4eca\u5929\u540e\u5230\u671f"
                } else {
                    val expireDayStr =
                        "\u4f1a\u5458\u5c06\u4e8e " + expireDays + " \u5929\u540e\u5230\u671f"
                    binding.tvVipMatureTime.text = expireDayStr
                }
            } else {//使用截止日期
                // invalidTime is inserted exactly as the caller passes it, with no parsing or
                // formatting.
                val expireDayStr = "\u4f1a\u5458\u5c06\u4e8e " + invalidTime + " \u5230\u671f"
                binding.tvVipMatureTime.text = expireDayStr
            }
            // Both branches set the button label, so a reused view never keeps the other state's
            // text.
            binding.tvConfirm.text = "\u7acb\u5373\u7eed\u8d39"
        } else {
            binding.tvVipMatureTime.text = "\u5f00\u901aVIP\u89e3\u9501\u4e13\u5c5e\u7279\u6743"
            binding.tvConfirm.text = "\u5f00\u901a\u4f1a\u5458"
        }
    }
}
