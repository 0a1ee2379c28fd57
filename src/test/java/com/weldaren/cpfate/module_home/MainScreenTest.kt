/*
 * Starts the whole app from SplashActivity for a new account and checks the main screen against
 * the test server and the NimBackend IM backend. start is the entry point for every test: it
 * creates the user and runs an optional hook, stores the token and account the way a login would,
 * and launches the splash. It then launches MainActivity with the intent the splash started. Tests
 * click bottom tabs, dialogs or floating views and wait with AppTest.waitUntil for screen state,
 * stored preferences, server records or IM status. Each test uses its own phone number, and tests
 * that add a release withdraw it in finally.
 */
package com.weldaren.cpfate.module_home

import android.app.DownloadManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.TextView
import backend.addAppActivity
import backend.closedPopups
import backend.penalize
import backend.release
import backend.withdrawRelease
import com.netease.nimlib.MessageImpl
import com.netease.nimlib.NimBackend
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.LoginInfo
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.UpdateDialog
import com.weldaren.cpfate.lib_common.widget.floatingview.FloatingView
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_dynamic.ui.DynamicCreateActivity
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_index.ui.page.IndexFragment
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import com.weldaren.cpfate.module_personal.ui.page.PersonalFragment
import com.weldaren.cpfate.module_social.ui.page.SocialFragment
import com.weldaren.cpfate.page.SplashActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import kotlinx.serialization.json.Json
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowDownloadManager

/** The main screen, opened from the program's start (splash → host check → main) against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class MainScreenTest : AppTestBase() {
    /**
     * The server object shared by all tests in this class.
     */
    private val server = TestBackend.server

    @Before
    fun freshProcess() {
        // a new process starts with the IM SDK logged out
        NIMClient.getService(AuthService::class.java).logout()
    }

    /** A registered account starts the program and lands on the main screen. */
    private fun start(phone: String, before: () -> Unit = {}): MainActivity {
        server.createUser(phone, improved = true, fields = mapOf("userName" to "小$phone"))
        // The hook runs after the account exists but before any login data is stored, so
        // penalties, messages or IM logins set up there are in place when the app starts.
        before()
        // Marks the first run as done, so the splash goes straight on to the next screen.
        MMKVUtil.put("isFirstRun", false)
        val token = server.loginToken(phone)
        MMKVUtil.put("qykj_app_token", token)
        // the account as the login screen keeps it (with its IM accId/accToken)
        AccountHelper.saveAccountUserInfo(Json { ignoreUnknownKeys = true }
            .decodeFromString(AccountUserBean.serializer(), server.userJson(phone).toString()))
        AppTest.launch(SplashActivity::class.java)
        var intent: android.content.Intent? = null
        // The splash only starts the next screen. Its intent is taken here, must name
        // MainActivity, and is launched by hand.
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(MainActivity::class.java.name, intent!!.component!!.className)
        return AppTest.launch(MainActivity::class.java, intent!!)
    }

    /**
     * Tab index 0 to 3 maps to these four ids, in the same order as the pager positions checked in
     * switchingTabsShowsEachPage.
     */
    private fun MainActivity.tab(i: Int): View = mBinding.bottomLayout.findViewById<View>(
        listOf(R.id.tab_one, R.id.tab_two, R.id.tab_threes, R.id.tab_four)[i])

    @Test
    fun opensOnTheCircleTabAndLoadsWhatTheScreenNeeds() {
        val main = start("13900000001")
        // The screen opens on pager page 1, the circle tab.
        assertEquals(1, main.mBinding.viewPager.currentItem)
        val pages = main.supportFragmentManager.fragments
        assertTrue(pages.toString(), pages.any { it is SocialFragment })
        // the account, special IM accounts, greetings and invite-gift config are loaded and kept
        AppTest.waitUntil {
            // Waits until the account is reloaded with its name and until the system IM id and the
            // invite-gift config are stored as non-empty.
            AccountHelper.getAccountUserInfo()?.userName == "小13900000001" &&
                MMKVUtil.getString("key_system_acc_id", "").isNotEmpty() &&
                MMKVUtil.getString("key_cache_invite_gift", "").isNotEmpty()
        }
    }

    @Test
    fun switchingTabsShowsEachPage() {
        val main = start("13900000002")
        val types = listOf(IndexFragment::class.java, SocialFragment::class.java,
            RecentContactsFragment::class.java, PersonalFragment::class.java)
        // Tab 1 is skipped, because the screen already opens on it.
        for (i in listOf(0, 2, 3)) {
            main.tab(i).performClick()
            AppTest.waitUntil { main.mBinding.viewPager.currentItem == i }
            // The page must be resumed, not just created, which shows it is really in front.
            AppTest.waitUntil { main.supportFragmentManager.fragments.any { types[i].isInstance(it) && it.isResumed } }
        }
    }

    @Test
    fun publishIsRefusedUnderAPenalty() {
        // A kind 0 penalty, set before start, makes the centre publish button show a dialog with
        // the reason and start no screen.
        val main = start("13900000003") { server.penalize("13900000003", 0, "发布违规内容") }
        main.mBinding.bottomLayout.findViewById<View>(R.id.nav_bottom_center_btn).performClick()
        AppTest.waitUntil { ShadowDialog.getLatestDialog() is SimpleDialog }
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(CommonR.id.tv_content).text.toString()
        assertTrue(text, text.contains("发布违规内容"))
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun publishOpensTheEditorWithoutAPenalty() {
        // Kind 1 does not block publishing. The editor opens with toTarget 1, where the editor
        // helper in DynamicPublishTest passes 0.
        val main = start("13900000004") { server.penalize("13900000004", 1, "评论违规") }
        main.mBinding.bottomLayout.findViewById<View>(R.id.nav_bottom_center_btn).performClick()
        var intent: android.content.Intent? = null
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(DynamicCreateActivity::class.java.name, intent!!.component!!.className)
        assertEquals(1, intent!!.getIntExtra("toTarget", 0))
    }

    @Test
    fun anActivityPopupIsShownAndItsCloseIsRecorded() {
        // Registered before start, so the main screen finds the popup when it loads.
        val id = server.addAppActivity()
        val main = start("13900000005")
        // Waits for the close icon to be attached. The image view keyed by the same id must then
        // be attached as well.
        AppTest.waitUntil { FloatingView.get().getView("custom_close_$id")?.parent != null }
        assertTrue(FloatingView.get().getView("custom_image_$id")!!.isAttachedToWindow)
        FloatingView.get().getView("custom_close_$id")!!.iconImage.performClick()
        // Closing removes the image view at once, and the close is then recorded on the server for
        // this phone.
        assertNull(FloatingView.get().getView("custom_image_$id"))
        AppTest.waitUntil { id in server.closedPopups("13900000005") }
        main.finish()
    }

    @Test
    fun anOfferedUpdateCanBeRefused() {
        // The notes arrive as HTML, and the dialog must show their text without the tags.
        server.release("9.9.9", "<p>修复问题</p>", apk = ByteArray(64) { it.toByte() })
        try {
            start("13900000006")
            AppTest.waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
            val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
            assertEquals("9.9.9", dialog.findViewById<TextView>(CommonR.id.tv_new_version).text.toString())
            assertEquals("修复问题", dialog.findViewById<TextView>(CommonR.id.tv_content).text.toString())
            // Closing hides the dialog and starts no download or install screen.
            dialog.findViewById<View>(CommonR.id.iv_close).performClick()
            assertFalse(dialog.isShowing)
            assertNull(AppTest.nextStarted())
        } finally {
            // Withdrawn so that later tests are offered no update.
            server.withdrawRelease("9.9.9")
        }
    }

    /** What the system's download service does for each queued request: fetches its URI into its destination. */
    private fun runQueuedDownloads(manager: DownloadManager) {
        // Robolectric's DownloadManager only records requests. Each queued row's request is looked
        // up by its id, and its URI is fetched with java.net.URL.
        manager.query(DownloadManager.Query()).use { c ->
            while (c.moveToNext()) {
                val request = Shadow.extract<ShadowDownloadManager>(manager)
                    .getRequest(c.getLong(c.getColumnIndexOrThrow(DownloadManager.COLUMN_ID)))
                val r = Shadow.extract<ShadowDownloadManager.ShadowRequest>(request)
                val bytes = java.net.URL(r.uri.toString()).readBytes()
                // Parent folders are created first, because the destination folder may not exist.
                java.io.File(r.destination.path!!).apply { parentFile?.mkdirs() }.writeBytes(bytes)
                // Full sizes and a successful status are set, so the app's next query sees a
                // finished download.
                r.totalSize = bytes.size.toLong()
                r.bytesSoFar = bytes.size.toLong()
                r.status = DownloadManager.STATUS_SUCCESSFUL
            }
        }
    }

    @Test
    fun anAcceptedUpdateIsDownloadedFromTheGivenUrlAndInstalled() {
        // release returns the APK's download URL, which the app must queue unchanged.
        val url = server.release("9.9.8", "<p>新功能</p>", apk = ByteArray(256) { it.toByte() })
        try {
            val main = start("13520000001")
            AppTest.waitUntil { ShadowDialog.getLatestDialog() is UpdateDialog }
            val dialog = ShadowDialog.getLatestDialog() as UpdateDialog
            val button = dialog.findViewById<TextView>(CommonR.id.tv_update)
            button.performClick()
            val manager = main.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
            // queued: the button shows it and takes no more taps
            AppTest.waitUntil { !button.isEnabled && button.text.toString() == "开始下载.." }
            // Collects the URI column of every queued download. The list must hold exactly the
            // release URL, once.
            val queued = manager.query(DownloadManager.Query()).use { c ->
                generateSequence { if (c.moveToNext()) c.getString(c.getColumnIndexOrThrow(DownloadManager.COLUMN_URI)) else null }.toList()
            }
            assertEquals(listOf(url), queued)
            runQueuedDownloads(manager)
            var install: Intent? = null
            // Finishing the download leads the app to start an install intent for the APK type.
            AppTest.waitUntil { AppTest.nextStarted()?.also { install = it } != null }
            assertEquals(Intent.ACTION_VIEW, install!!.action)
            assertEquals("application/vnd.android.package-archive", install!!.type)
            // The button becomes usable again once the install has started.
            assertTrue(button.isEnabled)
        } finally {
            server.withdrawRelease("9.9.8")
        }
    }

    @Test
    fun unreadMessagesShowOnTheMessageTab() {
        // Delivers a P2P text message to accId from a fixed sender through NimBackend, so the app
        // receives it as incoming.
        fun textTo(accId: String) = NimBackend.get().deliver(
            MessageImpl.outgoing("sender_13520000002", null, accId, SessionTypeEnum.P2P, MsgTypeEnum.text, System.currentTimeMillis())
                .apply { content = "你好" })
        val phone = "13520000002"
        var accId = ""
        // The IM account id is read from the server's user JSON. toString gives a quoted JSON
        // string, so the quotes are trimmed. The first message is delivered before the app starts.
        val main = start(phone) { accId = server.userJson(phone)!!["accId"].toString().trim('"'); textTo(accId) }
        val badge = main.tab(2).findViewById<TextView>(R.id.mark_text)
        // the one waiting at login, then one arriving on the main screen
        AppTest.waitUntil { badge.visibility == View.VISIBLE && badge.text.toString() == "1" }
        textTo(accId)
        AppTest.waitUntil { badge.text.toString() == "2" }
    }

    @Test
    fun anImKickOutShowsTheOfflineNoticeAndLeadsToLogin() {
        val main = start("13520000003")
        // A kick-out can reach the app only after the IM login has finished.
        AppTest.waitUntil { NIMClient.getStatus() == StatusCode.LOGINED }
        NimBackend.get().kickOut()
        // looked for among the shown dialogs: a request that meets the cleared token may lay the
        // login-expired notice over it
        var dialog: android.app.Dialog? = null
        AppTest.waitUntil {
            dialog = ShadowDialog.getShownDialogs().lastOrNull {
                it is SimpleDialog && it.isShowing && it.findViewById<TextView>(CommonR.id.tv_title).text.toString() == "下线通知"
            }
            dialog != null
        }
        // The account is already logged out by the time the offline notice shows.
        assertFalse(AccountHelper.isLogged())
        dialog!!.findViewById<View>(CommonR.id.tv_right).performClick()
        // Confirming opens LoginActivity and finishes the main screen.
        assertEquals(LoginActivity::class.java.name, AppTest.awaitStarted())
        assertTrue(main.isFinishing)
    }

    @Test
    fun theImLogsInWithTheAccountsLoginInfo() {
        start("13900000007")
        AppTest.waitUntil { NIMClient.getStatus() == StatusCode.LOGINED }
        // The IM logs in with the account id that AccountHelper stored.
        assertEquals(AccountHelper.accId, com.netease.nimlib.NimBackend.get().account)
    }

    @Test
    fun aRefusedImLoginLeadsBackToLogin() {
        val main = start("13900000008") {
            // the IM server already knows this account with another token
            val accId = server.userJson("13900000008")!!["accId"].toString().trim('"')
            NIMClient.getService(AuthService::class.java).login(LoginInfo(accId, "another-token"))
            // Logged out again, so the app starts from a logged-out client, as freshProcess also
            // ensures.
            NIMClient.getService(AuthService::class.java).logout()
        }
        // The refusal shows as a SimpleDialog. Its right button leads back to login and finishes
        // the main screen.
        AppTest.waitUntil { ShadowDialog.getLatestDialog() is SimpleDialog && ShadowDialog.getLatestDialog().isShowing }
        ShadowDialog.getLatestDialog().findViewById<View>(CommonR.id.tv_right).performClick()
        var intent: android.content.Intent? = null
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(LoginActivity::class.java.name, intent!!.component!!.className)
        assertTrue(main.isFinishing)
    }
}
