/*
 * Drives session events through to the screen in front. onAScreen signs a user in against
 * TestBackend and opens a web page. A user-info request through UserInfoRepository then meets a
 * rejection, and each test expects a SimpleDialog over that screen. Confirming the rejected-token
 * dialog starts LoginActivity and finishes the screen; for a frozen account, the test checks the
 * dialog's content text.
 */
package com.weldaren.cpfate.lib_common

import android.view.View
import android.widget.TextView
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Session events from the backend reach the screen in front (GlobalEventHandler). */
@RunWith(RobolectricTestRunner::class)
class SessionEventsTest : AppTestBase() {
    private val server = TestBackend.server

    /** A signed-in user on some screen of the app. */
    private fun onAScreen(phone: String): WebActivity {
        server.createUser(phone)
        // Both the token and SystemGlobalInfo.host must be set before any request: the token comes
        // from the server for this phone, and the host sends requests to that server.
        MMKVUtil.put("qykj_app_token", server.loginToken(phone))
        SystemGlobalInfo.host = server.baseUrl
        WebActivity.open("https://example.invalid/help.html", "帮助")
        return AppTest.launch(WebActivity::class.java, AppTest.nextStarted()!!)
    }

    private fun shownDialog(): SimpleDialog {
        // The dialog may appear only after the request returns, so polling continues until the
        // latest dialog is a SimpleDialog that is showing; any other latest dialog keeps the wait
        // going.
        AppTest.waitUntil { (ShadowDialog.getLatestDialog() as? SimpleDialog)?.isShowing == true }
        return ShadowDialog.getLatestDialog() as SimpleDialog
    }

    @Test
    fun aRejectedTokenMidSessionLeadsBackToLogin() {
        val screen = onAScreen("13800000011")
        // Overwriting the token after sign-in makes the next request fail authorization partway
        // through the session.
        MMKVUtil.put("qykj_app_token", "expired")
        runBlocking { UserInfoRepository().getUserInfoSupportRedirect() }
        shownDialog().findViewById<View>(R.id.tv_right).performClick()
        assertEquals(LoginActivity::class.java.name, AppTest.nextStarted()!!.component!!.className)
        assertTrue(screen.isFinishing)
    }

    @Test
    fun aFrozenAccountShowsItsDialog() {
        onAScreen("13800000012")
        server.setFrozen("13800000012", true)
        runBlocking { UserInfoRepository().getUserInfoSupportRedirect() }
        val text = shownDialog().findViewById<TextView>(R.id.tv_content).text.toString()
        assertTrue(text, text.contains("封号"))
    }
}
