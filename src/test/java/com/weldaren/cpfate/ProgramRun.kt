package com.weldaren.cpfate

import android.content.Intent
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.module_login.ui.page.OneKeyLoginActivity
import com.weldaren.cpfate.page.SplashActivity
import com.weldaren.cpfate.page.StartActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * The program run from its launcher on a first install, against the backend stand-in, printing each
 * screen it lands on: start → splash (consent agreed) → one-click login (tried) → password/SMS login.
 */
@RunWith(RobolectricTestRunner::class)
class ProgramRun : AppTestBase() {

    @Test
    fun runFromTheLauncher() {
        println("backend stand-in: ${TestBackend.server.baseUrl}")
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher)
        shadowOf(start.get()).setIsTaskRoot(true)
        start.setup()
        println("screen: ${StartActivity::class.java.name}")

        val screens = mutableListOf<String>()
        var next = AppTest.awaitStarted()
        while (true) {
            println("screen: $next")
            screens += next
            val type = Class.forName(next).asSubclass(android.app.Activity::class.java)
            val screen = AppTest.launch(type)
            if (screen is SplashActivity) {
                ShadowDialog.getLatestDialog().findViewById<View>(R.id.positive_text).performClick()
            }
            if (screen is OneKeyLoginActivity) {
                // Agree to the terms and try the carrier's one-click login; without a carrier
                // gateway the screen falls back to the regular login.
                screen.mBinding.checkBox.isChecked = true
                screen.mBinding.mobileLoginButton.performClick()
            }
            if (type == LoginActivity::class.java) break
            next = AppTest.awaitStarted()
        }
        assertEquals(
            listOf(SplashActivity::class.java.name, OneKeyLoginActivity::class.java.name, LoginActivity::class.java.name),
            screens
        )
    }
}
