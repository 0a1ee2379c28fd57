/*
 * Handles an error code and message from the unlock request by choosing one of three ways to
 * present the message: a recharge prompt, a notice with a single button, or a toast. It holds only
 * the fragment, which supplies the activity or context that hosts the dialogs.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.toast.showToast

/**
 * 解锁请求返回错误码时的回调，按错误码分支处理：
 * - 100: "去充值" 提示框
 * - 207: 带"确定"按钮的提示框
 * - 其他: Toast
 */
internal class AccountViewMessageCallback(
    private val fragment: PersonDetailFragment
) : (Int, String) -> Unit {
    override fun invoke(i: Int, msg: String) {
        when (i) {
            // Code 100 builds a two-button dialog with cancelable set to false, and its right
            // button hands off to AccountBalanceNavigator to open the balance screen.
            100 -> SimpleDialog(
                fragment.requireActivity(),
                SimpleDialog.SimpleBean(
                    contentText = msg,
                    leftText = "取消",
                    rightText = "去充值",
                    leftTextColor = ColorUtils.getColor(R.color.color_999999),
                    rightTextColor = ColorUtils.getColor(R.color.color_ba944e),
                    cancelable = false,
                    contentGravity = 17
                ),
                onRightClick = AccountBalanceNavigator
            ).show()

            207 -> {
                val simpleBean = SimpleDialog.SimpleBean(
                    contentText = msg,
                    rightText = "确定"
                )
                SimpleDialog(fragment.requireContext(), simpleBean, true).show()
            }

            else -> msg.showToast()
        }
    }
}
