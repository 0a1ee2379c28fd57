/*
 * Robolectric tests that take each login path through the login screens against
 * TestBackend.server. The paths are one-key login, SMS code (which registers a new number),
 * password login, wrong password, frozen account and the forgotten-password reset. openLogin()
 * routes to the login screen with ARouter and launches what was started. page() switches the view
 * pager and waits for the page's view. submit() ticks the privacy box and taps login. started()
 * and awaitToast() poll for the outcome. A second tap on the same button must follow later(), or
 * the tap is ignored.
 */
package com.weldaren.cpfate.module_login

import android.content.Intent
import android.os.Looper
import java.time.Duration
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.module_login.ui.page.OneKeyLoginActivity
import com.weldaren.cpfate.module_login.ui.page.SettingOrForgetPwdActivity
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputActivity
import com.weldaren.cpfate.module_personal.ui.page.AccountAppealActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** Every way to log in, and the password reset, through the login screens against the backend stand-in. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppTestBase() {
    private val server = TestBackend.server

    @Before
    fun pointAtTheStandIn() {
        // The app's host is pointed at server.baseUrl before any screen is opened.
        SystemGlobalInfo.host = server.baseUrl
        MMKVUtil.put("isFirstRun", false)
    }

    /** Lets more than the 800 ms pass in which a button ignores another tap. */
    private fun later() {
        // Idles the main looper's clock by 810 ms and also sleeps 810 ms of real time, so the 800
        // ms passes whichever clock the throttle reads.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810))
        Thread.sleep(810)
    }

    /** A new phone number for each test, so the stand-in's state never clashes. */
    private fun newPhone() = TestBackend.freshPhone("1393")

    private fun toastText(): String? {
        // Walks the toast's view depth-first, collecting each TextView's text; views of any other
        // kind add nothing.
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        // Null when no toast was shown; a toast with no view yields "".
        return ShadowToast.getLatestToast()?.let { texts(it.view).joinToString("") }
    }

    /**
     * Matches a part of the text, not the whole.
     */
    private fun awaitToast(text: String) = AppTest.waitTimed { toastText()?.contains(text) == true }

    /** The started activity, asserted by class, with its intent. */
    private fun started(type: Class<*>): Intent {
        // Unlike IndexTest's next(), this only asserts the started class and returns the intent
        // without launching it.
        var intent: Intent? = null
        AppTest.waitTimed { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    private fun openLogin(): LoginActivity {
        ARouter.getInstance().build("/login/login/act").navigation()
        // The router's intent is used so LoginActivity gets whatever extras the route adds.
        return AppTest.launch(LoginActivity::class.java, started(LoginActivity::class.java))
    }

    private fun LoginActivity.page(index: Int): View {
        // Without smooth scrolling, so the page is current at once. In these tests page 0 has the
        // code fields and page 1 the password fields.
        mBinding.viewPager.setCurrentItem(index, false)
        val page = (mBinding.viewPager.adapter as CustomViewPager2FragmentAdapter).getFragment(index)!!
        // The fragment exists before its view does, so the wait is for its view.
        AppTest.waitTimed { page.view != null }
        return page.requireView()
    }

    private fun View.edit(id: Int, text: String) = findViewById<TextView>(id).setText(text)

    private fun LoginActivity.submit() {
        // The agreement box is ticked on every submit, so a refusal comes only from the entered
        // fields.
        mBinding.privacyCheckBox.isChecked = true
        mBinding.loginButton.performClick()
    }

    /**
     * Returns the login screen so callers can check isFinishing or fail to see a next screen.
     */
    private fun passwordLogin(phone: String, password: String): LoginActivity = openLogin().apply {
        val page = page(1)
        page.edit(R.id.et_login_name, phone)
        page.edit(R.id.et_login_pwd, password)
        submit()
    }

    @Test
    fun oneKeyLoginNeedsTheAgreementThenFallsBackToTheLoginScreen() {
        val oneKey = AppTest.launch(OneKeyLoginActivity::class.java)
        // The first tap has the agreement unticked and must be refused with a toast and no started
        // activity.
        oneKey.mBinding.mobileLoginButton.performClick()
        awaitToast("请")
        assertNull(AppTest.nextStarted())

        oneKey.mBinding.checkBox.isChecked = true
        later() // the button ignores a second tap within 800 ms
        oneKey.mBinding.mobileLoginButton.performClick()
        started(LoginActivity::class.java)
        // After LoginActivity starts, a toast containing "一键登录失败" is expected.
        awaitToast("一键登录失败")
    }

    @Test
    fun smsCodeLoginRegistersANewNumberAndOpensTheProfileSteps() {
        val phone = newPhone()
        val login = openLogin()
        val page = login.page(0)
        page.edit(R.id.et_login_name, phone)
        page.findViewById<View>(R.id.code_btn).performClick()
        // The code is requested through the screen and read back from the server, never typed from
        // a known value.
        AppTest.waitTimed { server.lastSmsCode(phone) != null }
        page.edit(R.id.et_login_code, server.lastSmsCode(phone)!!)
        login.submit()

        // A number that had no account is sent to the profile steps.
        started(UserInfoInputActivity::class.java)
        // The server JSON value keeps its quotes in toString(), hence trim('"').
        assertEquals(server.userJson(phone)!!["phoneNumber"].toString().trim('"'), AccountHelper.getAccountUserInfo()!!.phoneNumber)
        assertTrue(AccountHelper.getToken().isNotEmpty())
        assertTrue(login.isFinishing)
    }

    @Test
    fun smsCodeScreenRefusesAnEmptyPhoneAndAWrongCode() {
        val phone = newPhone()
        val login = openLogin()
        val page = login.page(0)
        // With no phone entered, submit must be refused with a toast containing "手机号".
        login.submit()
        awaitToast("手机号")

        page.edit(R.id.et_login_name, phone)
        page.findViewById<View>(R.id.code_btn).performClick()
        AppTest.waitTimed { server.lastSmsCode(phone) != null }
        // Adds one modulo a million and pads to six digits, so the result always differs from the
        // real code: "123456" gives "123457", and "999999" gives "000000".
        val wrong = ((server.lastSmsCode(phone)!!.toInt() + 1) % 1_000_000).toString().padStart(6, '0')
        page.edit(R.id.et_login_code, wrong)
        // A wait is needed because login was already tapped once on this screen.
        later()
        login.submit()
        awaitToast("验证码错误")
        assertNull(AppTest.nextStarted())
        assertFalse(login.isFinishing)
    }

    @Test
    fun passwordLoginOfARegisteredUserOpensTheMainScreen() {
        val phone = newPhone()
        // improved = true makes this an account that goes straight to MainActivity rather than the
        // profile steps.
        server.createUser(phone, "abc12345", improved = true)
        val login = passwordLogin(phone, "abc12345")
        val main = started(MainActivity::class.java)
        // The main screen is told to force the IM login.
        assertTrue(main.getBooleanExtra("is_force_login_im", false))
        assertEquals(phone, AccountHelper.getAccountUserInfo()!!.phoneNumber)
        assertTrue(login.isFinishing)
    }

    @Test
    fun aWrongPasswordIsRefusedWithTheServersMessage() {
        val phone = newPhone()
        server.createUser(phone, "abc12345")
        // The password differs only in its last character.
        val login = passwordLogin(phone, "abc12346")
        awaitToast("账号或密码错误")
        assertNull(AppTest.nextStarted())
        assertFalse(login.isFinishing)
    }

    @Test
    fun aFrozenAccountGoesToTheAppeal() {
        val phone = newPhone()
        server.createUser(phone, "abc12345")
        // The account is frozen after creation; login still saves it locally, as checked below.
        server.setFrozen(phone, true)
        passwordLogin(phone, "abc12345")
        started(AccountAppealActivity::class.java)
        assertEquals(phone, AccountHelper.getAccountUserInfo()!!.phoneNumber)
    }

    @Test
    fun forgottenPasswordIsResetWithAnSmsCodeAndTheNewOneLogsIn() {
        val phone = newPhone()
        server.createUser(phone, "old12345")
        val login = openLogin()
        val page = login.page(1)
        page.edit(R.id.et_login_name, phone)
        page.findViewById<View>(R.id.forget_pwd_btn).performClick()
        val intent = started(SettingOrForgetPwdActivity::class.java)
        // 0 is the default, so an intent missing the "type" extra fails this check.
        assertEquals(1, intent.getIntExtra("type", 0))

        val reset = AppTest.launch(SettingOrForgetPwdActivity::class.java, intent)
        // The phone typed on the login page is carried to the reset screen; nonSeparatorText reads
        // it without separators.
        assertEquals(phone, reset.mBinding.etLoginName.nonSeparatorText)
        reset.mBinding.codeBtn.performClick()
        AppTest.waitTimed { server.lastSmsCode(phone) != null }
        reset.mBinding.loginCodeEdit.setText(server.lastSmsCode(phone))
        reset.mBinding.loginPwdEdit.setText("new12345")
        reset.mBinding.confirmButton.performClick()
        // A successful reset logs in at once and opens the main screen.
        started(MainActivity::class.java)
        assertTrue(reset.isFinishing)

        // A new login screen proves that the server now takes the new password.
        passwordLogin(phone, "new12345")
        started(MainActivity::class.java)
    }
}
