/*
 * Drives the app's start under Robolectric. Each test sets MMKV keys and, where needed, a user and
 * token on the shared TestBackend server, launches SplashActivity, then reads the next started
 * activity's class name from AppTest.awaitStarted. The consent tests click a button on the latest
 * dialog, then check the default uncaught-exception handler and the stored isFirstRun flag.
 * AppTestBase clears MMKV values and the app's static state after every test, but the server
 * object lives for the whole run, so users and hostPass carry over between tests.
 */
package com.weldaren.cpfate.page

import com.weldaren.cpfate.testing.AppTestBase
import android.content.Intent
import android.view.View
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CrashUtil
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.PrivacyEnsureDialog
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_login.ui.page.OneKeyLoginActivity
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.ShadowAppUtils
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/** The program's start: launcher → splash → consent → host check → login routing, against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class StartTest : AppTestBase() {
    /**
     * Lazy: the first use starts the server and sets the cpfate.host system property to its base
     * URL.
     */
    private val server = TestBackend.server

    /**
     * With isFirstRun never written, the splash is expected to show the privacy dialog; the cast
     * throws if the latest dialog is of another type.
     */
    private fun consent(): PrivacyEnsureDialog {
        AppTest.launch(SplashActivity::class.java)
        return ShadowDialog.getLatestDialog() as PrivacyEnsureDialog
    }

    /**
     * isFirstRun reads as true when absent, as the agreeing test's check shows; writing false lets
     * the splash skip consent.
     */
    private fun agreedBefore() = MMKVUtil.put("isFirstRun", false)

    private fun loggedInAs(phone: String, improved: Boolean) {
        server.createUser(phone, improved = improved)
        MMKVUtil.put("qykj_app_token", server.loginToken(phone))
    }

    @Test
    fun launcherOpensTheSplash() {
        val launcher = Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
        val start = Robolectric.buildActivity(StartActivity::class.java, launcher)
        // Marks the activity as its task's root, as a launch from the launcher leaves it.
        shadowOf(start.get()).setIsTaskRoot(true)
        start.setup()
        assertEquals(SplashActivity::class.java.name, AppTest.awaitStarted())
    }

    /** A handler of the test's own, which CrashUtil.init would replace. */
    private val handler = Thread.UncaughtExceptionHandler { _, e -> e.printStackTrace() }.also {
        // Set at construction, before AppTestBase.device runs, so device() finds a handler already
        // present and leaves this one in place.
        Thread.setDefaultUncaughtExceptionHandler(it)
    }

    @Test
    fun refusingConsentExitsWithoutInitialising() {
        consent().findViewById<View>(R.id.negative_text).performClick()
        assertTrue(ShadowAppUtils.exited)
        // Still the same handler means CrashUtil.init did not run.
        assertSame(handler, Thread.getDefaultUncaughtExceptionHandler())
    }

    @Test
    fun agreeingInitialisesChecksTheHostAndOpensOneKeyLogin() {
        consent().findViewById<View>(R.id.positive_text).performClick()
        assertEquals(OneKeyLoginActivity::class.java.name, AppTest.awaitStarted())
        assertTrue(Thread.getDefaultUncaughtExceptionHandler() is CrashUtil)
        // a released app's host check (pass 0): its own host, no review mode
        assertEquals(server.baseUrl, SystemGlobalInfo.host)
        assertFalse(SystemGlobalInfo.isVerifyEnvironment)
        assertFalse(MMKVUtil.getBoolean("isFirstRun", true))
    }

    @Test
    fun aHostThatPassesSendsTheAppToItsEnvInReviewMode() {
        agreedBefore()
        server.hostPass = 1
        try {
            AppTest.launch(SplashActivity::class.java)
            assertEquals(OneKeyLoginActivity::class.java.name, AppTest.awaitStarted())
            assertEquals(server.baseUrl, SystemGlobalInfo.host)
            assertTrue(SystemGlobalInfo.isVerifyEnvironment)
        } finally {
            // The server is shared by every later test, so the pass goes back to 0 even when an
            // assertion fails.
            server.hostPass = 0
        }
    }

    @Test
    fun aRegisteredAccountGoesToTheMainScreen() {
        agreedBefore()
        loggedInAs("13800000001", improved = true)
        AccountHelper.saveAccountUserInfo(AccountUserBean(improvStatus = 3))
        AppTest.launch(SplashActivity::class.java)
        assertEquals(MainActivity::class.java.name, AppTest.awaitStarted())
    }

    @Test
    fun anUnfinishedRegistrationGoesToTheProfileSteps() {
        agreedBefore()
        loggedInAs("13800000002", improved = false)
        AppTest.launch(SplashActivity::class.java)
        assertEquals(UserInfoInputActivity::class.java.name, AppTest.awaitStarted())
    }

    @Test
    fun aRejectedTokenGoesBackToLogin() {
        agreedBefore()
        // A token the server never issued.
        MMKVUtil.put("qykj_app_token", "not-a-token")
        AppTest.launch(SplashActivity::class.java)
        assertEquals(OneKeyLoginActivity::class.java.name, AppTest.awaitStarted())
    }
}
