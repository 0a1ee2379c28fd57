/*
 * Launcher entry that forwards to the splash route and then closes itself without an animation,
 * unless the app's task is already running.
 */
package com.weldaren.cpfate.page

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.gyf.immersionbar.ImmersionBar

class StartActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 已有任务栈时再次从桌面图标启动，直接结束当前页面
        if (!isTaskRoot && intent != null) {
            if (intent.hasCategory(Intent.CATEGORY_LAUNCHER) &&
                Intent.ACTION_MAIN == intent.action
            ) {
                finish()
                return
            }
        }
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
        navigateToSplash()
    }

    private fun navigateToSplash() {
        ARouter.getInstance().build("/app_module/splash/act")
            .navigation()
        finish()
        // Zero animations hide the hand-off to the splash.
        overridePendingTransition(0, 0)
    }

    override fun onBackPressed() {
        // 点击 Back 按钮, 不处理
    }
}
