/*
 * Turns a failed unlock's code and message into feedback: code 100 opens a two-button dialog that
 * offers recharge, code 207 opens a one-button notice, and any other code shows a toast.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.blankj.utilcode.util.ColorUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.toast.showToast

internal class AccountViewErrorHandler(
  private val activity: PersonDetailsActivity,
) : (Int, String) -> Unit {
  override fun invoke(code: Int, msg: String) {
    when (code) {
      // Not cancelable, so the user must pick cancel or the recharge button, which runs
      // AccountViewRecharge.
      100 -> SimpleDialog(
        context = activity,
        simpleBean = SimpleDialog.SimpleBean(
          contentText = msg,
          leftText = "取消",
          rightText = "去充值",
          leftTextColor = ColorUtils.getColor(R.color.color_999999),
          rightTextColor = ColorUtils.getColor(R.color.color_ba944e),
          cancelable = false,
          contentGravity = 17,
        ),
        onRightClick = AccountViewRecharge,
      ).show()

      // Only a confirm label and isSingle are set, and no click handler is passed.
      207 -> SimpleDialog(
        context = activity,
        simpleBean = SimpleDialog.SimpleBean(
          contentText = msg,
          rightText = "确定",
        ),
        isSingle = true
      ).show()

      else -> showToast(msg)
    }
  }
}
