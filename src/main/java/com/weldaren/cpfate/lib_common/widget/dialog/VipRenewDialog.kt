/*
 * Shows a membership renewal prompt that puts the remaining day count into a coloured message, and
 * offers a confirm button and a close icon. Confirm runs the supplied callback and then dismisses,
 * while the close icon only dismisses. A touch outside the dialog does not cancel it, so one of
 * the two buttons must be used.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogVipRenewBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog

class VipRenewDialog(
    context: Context,
    private val countDay: Int,
    private val confirm: () -> Unit
) :
    BaseDialog(context) {

    private lateinit var mBinding: DialogVipRenewBinding

    override fun getRootViewLayoutId(): Int = R.layout.dialog_vip_renew

    override fun initRootView(rootView: View) {
        setCanceledOnTouchOutside(false)
        mBinding = DialogVipRenewBinding.bind(rootView)
        // SpanUtils applies each colour setter to the text appended just before it, so the lead-in
        // and the trailing text are black and only the day count gets the second colour.
        mBinding.tvContent
            .setText(
                SpanUtils()
                    .append("尊敬的用户，您的VIP将在 ")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_000000)).append(countDay.toString())
                    .setForegroundColor(ColorUtils.getColor(R.color.color_ba944e)).append(" 天后到期，到期后将无法享受VIP专属特权，现在点击续费可享受8.5折")
                    .setForegroundColor(ColorUtils.getColor(R.color.color_000000)).create()
            )

        mBinding.tvConfirm.fastClick {
            // The callback runs before dismiss, so it is called while the dialog is still showing.
            confirm()
            dismiss()
        }
        mBinding.ivClose.fastClick {
            dismiss()
        }
    }

    override fun dialogWidth(screenWidth: Int): Int {
        // The width is 71.5% of the screen, truncated; for example, a 1080 px screen gives 772 px.
        return (screenWidth * 0.715f).toInt()
    }

    override fun getDimAmount(): Float = 0.67f
}
