/*
 * Shows a confirmation dialog that asks whether the real-person verification should be updated.
 * initRootView binds the layout, sets a fixed title and the Cancel and Confirm labels, and wires
 * each button to run its optional callback and then dismiss. When isWhiteTheme is set, colours are
 * swapped after that setup. Each time show is called, the background dim is set to half strength.
 */
package com.weldaren.cpfate.module_personal.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalDialogAuthBinding

/**
 * 描述：是否需要更新真人认证dialog
 */
class AuthDialog(
    context: Context,
    val onLeftClick: (() -> Unit)? = null,
    val onRightClick: (() -> Unit)? = null,
    private val isWhiteTheme: Boolean = false,
) : BaseDialog(context) {

    /**
     * Set only in initRootView, so applyWhiteTheme must not run before that bind; this is why it
     * is called at the end of initRootView.
     */
    private lateinit var mBinding: ModulePersonalDialogAuthBinding

    override fun getRootViewLayoutId(): Int = R.layout.module_personal_dialog_auth

    override fun initRootView(rootView: View) {
        mBinding = ModulePersonalDialogAuthBinding.bind(rootView)

        mBinding.titleText.text = "是否需要更新真人认证？"

        mBinding.leftText.text = "取消"
        mBinding.rightText.text = "确认"

        // The callback runs before dismiss, and when no callback is passed the button only closes
        // the dialog; the right button below follows the same order.
        mBinding.leftText.fastClick {
            onLeftClick?.invoke()
            dismiss()
        }
        mBinding.rightText.fastClick {
            onRightClick?.invoke()
            dismiss()
        }

        // Runs after binding and the text setup, so these colours replace the layout's defaults.
        if (isWhiteTheme) {
            applyWhiteTheme()
        }
    }

    private fun applyWhiteTheme() {
        mBinding.contentLayout.setBackgroundResource(com.weldaren.cpfate.lib_common.R.drawable.shape_bg_corner8_ffffff)
        mBinding.titleText.setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_000000))
        mBinding.dividerLine.setBackgroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ebebeb))
        mBinding.dividerLineVertical.setBackgroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ebebeb))
        mBinding.leftText.setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_666666))
        mBinding.rightText.setTextColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
    }

    override fun show() {
        super.show()
        // The 0.5 dim amount is set after the base show on every call to show.
        window?.setDimAmount(0.5f)
    }
}
