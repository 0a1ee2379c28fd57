/*
 * Shows a dialog that tells the user how many people destroyed their flash photos and offers to
 * recover them in one tap. initRootView builds a three-part coloured message with the count capped
 * at "99+". Cancel only dismisses, while confirm runs onFlashRecovery and then dismisses. Outside
 * taps are ignored, and the dim level and width are set by the overrides at the end.
 */
package com.weldaren.cpfate.module_personal.ui.dialog

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalDialogFlashRecoveryBinding
import kotlin.math.roundToInt

/**
 * 描述：恢复闪照弹窗
 */
class FlashRecoveryDialog (
    context: Context,
    private val readFlashNum: Int,
    private val onFlashRecovery: () -> Unit
) : BaseDialog(context) {

    private lateinit var mBinding: ModulePersonalDialogFlashRecoveryBinding

    override fun getRootViewLayoutId(): Int = R.layout.module_personal_dialog_flash_recovery

    override fun initRootView(rootView: View) {
        // The user must pick one of the two buttons, because tapping outside does not close the
        // dialog.
        setCanceledOnTouchOutside(false)
        mBinding = ModulePersonalDialogFlashRecoveryBinding.bind(rootView)

        // 有N个人销毁了你的闪照，一键恢复闪照他们还可查看（超过99显示99+）
        mBinding.tipText.text = SpanUtils()
            .append("有").setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
            .append(if (readFlashNum > 99) "99+" else readFlashNum.toString()).setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
            .append("个人销毁了你的闪照\n一键恢复闪照他们还可查看").setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
            .create()

        // Closes without calling any callback, so nothing is recovered.
        mBinding.cancelText.fastClick {
            dismiss()
        }
        mBinding.confirmText.fastClick {
            onFlashRecovery.invoke()
            dismiss()
        }

    }

    /**
     * Replaces the dim value used for this dialog with 0.67.
     */
    override fun getDimAmount(): Float = 0.67f
    /**
     * The width is 71.5% of the screen, rounded. For example, a 1080 px screen gives 772.2, which
     * rounds to 772.
     */
    override fun dialogWidth(screenWidth: Int): Int = (screenWidth * 0.715f).roundToInt()
}
