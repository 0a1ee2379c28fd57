/*
 * Builds the notice for an account that has been banned. The body text carries a tappable title
 * that opens the platform usage rules page. The right button logs the user out and clears the
 * activity stack, and the left button routes to the freeze complaint screen. The caller gets the
 * SimpleDialog back and has to show it.
 */
package com.weldaren.cpfate.module_login.utils

import android.app.Activity
import android.text.SpannableStringBuilder
import android.view.View
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.nimkit.UserManager
import com.weldaren.cpfate.lib_common.utils.ActivityHelper
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog

/**
 * Desc：登录-帐号异常提示
 */
object AccountViolationDialog {

    fun createViolationDialog(act: Activity): SimpleDialog {

        val content: SpannableStringBuilder = SpanUtils()
            .append("系统检测到您的帐号存在违规行为，已对您的帐号进行封号处理。文明友善的社区氛围需要靠你我共同的努力，请自觉遵守")
            .append("《平台使用规范》")
            .setClickSpan(ContextCompat.getColor(act, R.color.color_ba944e), false) {
                // Tapping the highlighted rules title opens the rules page in WebActivity.
                openUserStandard(it)
            }
            .append("。")
            .create()

        // cancelable and canceledOnTouchOutside are false, so back presses and outside taps cannot
        // close it. contentGravity 17 is the value of Gravity.CENTER.
        return SimpleDialog(
            act,
            SimpleDialog.SimpleBean(
                contentText = content,
                rightText = "确定",
                leftText = "申诉",
                cancelable = false,
                canceledOnTouchOutside = false,
                contentGravity = 17
            ),
            onRightClick = {
                // 退出登录并清理 Activity 栈
                UserManager.logout()
                ActivityHelper.clearActivities(act)
            },
            onLeftClick = {
                ARouter.getInstance()
                    .build("/personal/complaint/freeze/act")
                    .navigation()
            }
        )
    }

    /**
     * 查看《平台使用规范》
     */
    private fun openUserStandard(v: View) {
        WebActivity.open("https://api.service.example/html/userstandard.html", "平台使用规范", true)
    }
}
