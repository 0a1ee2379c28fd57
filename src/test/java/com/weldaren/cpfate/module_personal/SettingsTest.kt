/*
 * Robolectric tests of the settings screens: account and security, privacy, blacklist, reports,
 * appeals, notifications and about. SettingActivity is opened through ARouter, and page waits
 * until its navigation host's primary fragment is the expected type, so each step after a tap
 * blocks until the app has navigated. Rows are tapped with tap, dialogs with dialogTap, and
 * switches that read touches with touch. Outcomes are checked in toasts, started intents and the
 * server's store, which is read under synchronized(server.store). A second tap on one button is
 * preceded by an 850 ms sleep to get past the app's click debounce.
 */
package com.weldaren.cpfate.module_personal

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.release
import backend.settings
import backend.withdrawRelease
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.weldaren.cpfate.lib_common.widget.dialog.UpdateDialog
import com.weldaren.cpfate.module_personal.ui.page.ModifyPhoneFragment
import com.weldaren.cpfate.module_personal.ui.page.PwdSettingStep1Fragment
import com.weldaren.cpfate.module_personal.ui.page.PwdSettingStep2Fragment
import java.io.File
import com.netease.nim.uikit.im.IMServiceManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.friend.FriendService
import com.netease.nimlib.sdk.mixpush.MixPushService
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.module_login.ui.page.OneKeyLoginActivity
import com.weldaren.cpfate.module_personal.ui.page.AboutUsFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountAppealActivity
import com.weldaren.cpfate.module_personal.ui.page.AccountAppealFreezeFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountAppealFreezeResultFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountAppealInputFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountLogOffConfirmFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountLogOffFragment
import com.weldaren.cpfate.module_personal.ui.page.AccountSafeFragment
import com.weldaren.cpfate.module_personal.ui.page.BlackListInnerFragment
import com.weldaren.cpfate.module_personal.ui.page.MessageNotificationFragment
import com.weldaren.cpfate.module_personal.ui.page.PrivacySettingFragment
import com.weldaren.cpfate.module_personal.ui.page.PrivacySettingUnVisibleFragment
import com.weldaren.cpfate.module_personal.ui.page.PrivacySettingUnVisibleSearchFragment
import com.weldaren.cpfate.module_personal.ui.page.PwdUpdateFragment
import com.weldaren.cpfate.module_personal.ui.page.ReportActivity
import com.weldaren.cpfate.module_personal.ui.page.ReportDetailFragment
import com.weldaren.cpfate.module_personal.ui.page.ReportFragment
import com.weldaren.cpfate.module_personal.ui.page.SettingActivity
import com.weldaren.cpfate.module_personal.ui.page.SettingFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.module_login.R as LoginR

/** Settings, account and security, privacy, blacklist, report and appeal, through the settings screens. */
@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestBase() {
    private val server = TestBackend.server

    /** A new user with a password (unless null) and a complete profile, on a fresh 1357000xxxx number. */
    private fun newUser(name: String, vip: Boolean = false, password: String? = "pass1234"): Pair<String, String> {
        // This class draws numbers under 1357000.
        val phone = TestBackend.freshPhone("1357000")
        // A null password creates an account without one, which the password test then sets
        // through the SMS code.
        server.createUser(phone, password, improved = true, fields = mapOf("userName" to name))
        if (vip) server.setVip(phone, true)
        // toString keeps the JSON quotes, and trim removes them.
        return phone to server.userJson(phone)!!["userIdentification"].toString().trim('"')
    }

    /**
     * Reads the user record under the store's lock; getValue throws if no user has that phone.
     */
    private fun user(phone: String) = synchronized(server.store) { server.store.byPhone.getValue(phone) }

    /**
     * Joins the texts of the latest toast's view. It gives an empty string when there is no toast
     * or the toast has no view.
     */
    private fun toast(): String = ShadowToast.getLatestToast()?.view?.let { PersonalTesting.texts(it).joinToString("") }.orEmpty()

    private fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        // Takes the very next started intent, whatever it is, and fails unless it targets type.
        // PersonalTesting.open instead skips intents for other activities.
        AppTest.waitTimed { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    private fun settings(startIdType: Int = 0): SettingActivity {
        // key_start_id_type picks the page settings opens on; the blacklist test passes 1 and
        // finds the blacklist there.
        ARouter.getInstance().build("/personal/setting/act").withInt("key_start_id_type", startIdType).navigation()
        return AppTest.launch(SettingActivity::class.java, started(SettingActivity::class.java))
    }

    /** The page the activity's navigation host shows once it is [T]. */
    private inline fun <reified T : Fragment> FragmentActivity.page(): T {
        var found: T? = null
        AppTest.waitTimed {
            // A navigation host's child manager names the shown page as primaryNavigationFragment.
            // The cast yields null until that page is a T, and polling goes on until its view
            // exists.
            found = supportFragmentManager.fragments.firstNotNullOfOrNull { it.childFragmentManager.primaryNavigationFragment } as? T
            found?.view != null
        }
        return found!!
    }

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** Taps row [pos] of the list, once it is shown. */
    private fun RecyclerView.tap(pos: Int) {
        // Waits for enough items, scrolls so the row gets bound, then waits for its holder, since
        // rows off screen have none.
        AppTest.waitTimed { (adapter?.itemCount ?: 0) > pos }
        scrollToPosition(pos)
        AppTest.waitTimed { findViewHolderForAdapterPosition(pos) != null }
        findViewHolderForAdapterPosition(pos)!!.itemView.performClick()
    }

    private fun dialogTap(id: Int) = ShadowDialog.getLatestDialog().findViewById<View>(id).performClick()

    /** A finger lifted on a view that takes its taps through a touch listener. */
    private fun View.touch() {
        // Down and up share one timestamp and the point (1, 1), which reaches views that act in an
        // OnTouchListener, where performClick would bypass the listener.
        val t = SystemClock.uptimeMillis()
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** A picture file in the app's cache, as the picker and its compression leave them. */
    private fun picture(name: String): String {
        val file = File(AppTest.app.cacheDir, name)
        // A 64 by 64 bitmap filled with one colour and written as PNG into the cache directory.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFF70A0E0.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** A code that is not [code]. */
    private fun wrong(code: String) = "%06d".format((code.toInt() + 1) % 1_000_000)

    private fun openPwdUpdate(): PwdUpdateFragment {
        val act = settings()
        // Row 0 of the settings list opens account and security.
        act.page<SettingFragment>().mBinding.settingList.tap(0)
        val safe = act.page<AccountSafeFragment>()
        // the row says 修改密码 once the account's password state has loaded
        AppTest.waitTimed { PersonalTesting.texts(safe.requireView()).contains("修改密码") }
        // Row 1 there is the password row.
        safe.mBinding.recyclerView.tap(1)
        // The page type is inferred from the return type as PwdUpdateFragment.
        return act.page()
    }

    private fun passwordLogin(phone: String, password: String) {
        // The next started intent must be LoginActivity, so callers have navigated or been sent to
        // the login first.
        val login = AppTest.launch(LoginActivity::class.java, started(LoginActivity::class.java))
        // Page 1 of the pager is the password form. It is selected without animation, and its
        // fragment's view is awaited before filling it.
        login.mBinding.viewPager.setCurrentItem(1, false)
        val page = (login.mBinding.viewPager.adapter as CustomViewPager2FragmentAdapter).getFragment(1)!!
        AppTest.waitTimed { page.view != null }
        page.view(LoginR.id.et_login_name).let { it as TextView }.text = phone
        page.view(LoginR.id.et_login_pwd).let { it as TextView }.text = password
        // The privacy box is ticked before the login button is pressed.
        login.mBinding.privacyCheckBox.isChecked = true
        login.mBinding.loginButton.performClick()
    }

    @Test
    fun logoutEndsTheSessionAndOpensTheLogin() {
        val (me, _) = newUser("归雁")
        PersonalTesting.signIn(me)
        // The token is kept so the server can be asked about it after logout.
        val token = AccountHelper.getToken()
        val act = settings()
        act.page<SettingFragment>().mBinding.loginOutView.performClick()
        // Confirms the logout dialog.
        dialogTap(CommonR.id.tv_right)
        val login = started(OneKeyLoginActivity::class.java)
        assertTrue(login.getBooleanExtra("key_check_privacy", false))
        // Locally the token is emptied, and on the server no user answers to the old token.
        assertEquals("", AccountHelper.getToken())
        assertNull(synchronized(server.store) { server.store.userByToken(token) })
    }

    @Test
    fun changedPasswordLogsIn() {
        val (me, _) = newUser("青柠")
        PersonalTesting.signIn(me)
        val pwd = openPwdUpdate()
        pwd.mBinding.oldPwdInput.setText("pass1234")
        pwd.mBinding.pwdInput.setText("newpass99")
        pwd.mBinding.pwdInput44.setText("newpass99")
        pwd.mBinding.confirmBtn.performClick()
        // passwordLogin takes the next started intent, so the confirmed change must itself lead to
        // the login screen.
        passwordLogin(me, "newpass99")
        started(MainActivity::class.java)
    }

    @Test
    fun passwordChangeRefusesAMismatchedConfirmationAndAWrongOldPassword() {
        val (me, _) = newUser("石榴")
        PersonalTesting.signIn(me)
        val pwd = openPwdUpdate()
        pwd.mBinding.oldPwdInput.setText("pass1234")
        pwd.mBinding.pwdInput.setText("newpass99")
        pwd.mBinding.pwdInput44.setText("newpass98")
        pwd.mBinding.confirmBtn.performClick()
        AppTest.waitTimed { toast() == "确认密码不一致" }

        // Second try: the confirmation now matches, but the old password is wrong; pwdInput still
        // holds newpass99.
        pwd.mBinding.oldPwdInput.setText("pass4321")
        pwd.mBinding.pwdInput44.setText("newpass99")
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        pwd.mBinding.confirmBtn.performClick()
        AppTest.waitTimed { toast() == "原密码错误" }
        // Nothing is started, and the server still accepts pass1234.
        assertNull(AppTest.nextStarted())
        assertTrue(synchronized(server.store) { server.store.checkPassword(user(me), "pass1234") })
    }

    @Test
    fun aPasswordSetWithTheSmsCodeLogsInAWrongCodeIsRefused() {
        val (me, _) = newUser("白露", password = null)
        PersonalTesting.signIn(me)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(0)
        val safe = act.page<AccountSafeFragment>()
        // A user without a password sees the row read 设置密码.
        AppTest.waitTimed { PersonalTesting.texts(safe.requireView()).contains("设置密码") }
        safe.mBinding.recyclerView.tap(1)
        val step1 = act.page<PwdSettingStep1Fragment>()
        step1.mBinding.etSettingPwd.setText("newpass77")
        step1.mBinding.confirmPwdEdit.setText("newpass77")
        step1.mBinding.confirmButton.performClick()
        val step2 = act.page<PwdSettingStep2Fragment>()
        step2.mBinding.mobileEdit.setText(me)
        step2.mBinding.codeBtn.performClick()
        // The code is read from the server once it has sent one for this number.
        AppTest.waitTimed { server.lastSmsCode(me) != null }
        val code = server.lastSmsCode(me)!!
        // wrong(code) always differs from code, so this attempt is refused.
        step2.mBinding.confirmPwdEdit.setText(wrong(code))
        step2.mBinding.confirmButton.performClick()
        AppTest.waitTimed { toast() == "验证码错误" }
        // The refused code leaves settings open.
        assertFalse(act.isFinishing)

        step2.mBinding.confirmPwdEdit.setText(code)
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        step2.mBinding.confirmButton.performClick()
        passwordLogin(me, "newpass77")
        started(MainActivity::class.java)
    }

    @Test
    fun aChangedPhoneLogsInTheOldOneNoLonger() {
        val (old, _) = newUser("候鸟")
        val new = TestBackend.freshPhone("1357000")
        PersonalTesting.signIn(old)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(0)
        // Row 0 of account and security is the phone row, which asks for confirmation in a dialog
        // first.
        act.page<AccountSafeFragment>().mBinding.recyclerView.tap(0)
        dialogTap(CommonR.id.tv_right)
        val modify = act.page<ModifyPhoneFragment>()
        modify.mBinding.loginNameInput.setText(new)
        modify.mBinding.codeBtn.performClick()
        AppTest.waitTimed { server.lastSmsCode(new) != null }
        modify.mBinding.etLoginCode.setText(server.lastSmsCode(new))
        modify.mBinding.tvConfirm.performClick()
        // Returning to account and security marks the change as done; the user record is now found
        // under the new number.
        act.page<AccountSafeFragment>()
        assertEquals(new, user(new).phone)

        // The old number with the old password is refused with a toast and starts nothing; the new
        // number with the same password reaches MainActivity.
        ARouter.getInstance().build("/login/login/act").navigation()
        passwordLogin(old, "pass1234")
        AppTest.waitTimed { toast() == "账号或密码错误" }
        assertNull(AppTest.nextStarted())
        ARouter.getInstance().build("/login/login/act").navigation()
        passwordLogin(new, "pass1234")
        started(MainActivity::class.java)
    }

    @Test
    fun hidingMeFromAUserIsStoredAndListed() {
        // VIP is given here, so the hide-me screens open instead of asking for VIP.
        val (me, _) = newUser("隐者", vip = true)
        val (_, otherId) = newUser("远山青黛")
        PersonalTesting.signIn(me)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(1)
        act.page<PrivacySettingFragment>().mBinding.hideMeLayout.performClick()
        act.page<PrivacySettingUnVisibleFragment>().mBinding.searchView.performClick()
        val search = act.page<PrivacySettingUnVisibleSearchFragment>()
        search.mBinding.etSearch.setText("远山")
        // Search results are the first RecyclerView on the search page, looked up on each call.
        val results = { PersonalTesting.views(search.requireView()).filterIsInstance<RecyclerView>().first() }
        AppTest.waitTimed { PersonalTesting.texts(results()).contains("远山青黛") }
        val row = (0 until results().childCount).map { results().getChildAt(it) }.first { PersonalTesting.texts(it).contains("远山青黛") }
        // tv_hide_status on the matching row hides me from that user.
        row.findViewById<View>(R.id.tv_hide_status).performClick()
        val other = synchronized(server.store) { server.store.users.values.first { it.identification == otherId } }
        // The server's settings list 2 for me must hold the other user's id.
        AppTest.waitTimed { other.id in synchronized(server.store) { server.store.settings.list(user(me).id, 2) } }
        // the hide-me page lists them on the next visit
        val again = settings()
        again.page<SettingFragment>().mBinding.settingList.tap(1)
        again.page<PrivacySettingFragment>().mBinding.hideMeLayout.performClick()
        val hidden = again.page<PrivacySettingUnVisibleFragment>()
        AppTest.waitTimed { PersonalTesting.texts(hidden.requireView()).contains("远山青黛") }
    }

    @Test
    fun hideMeAndTheFirstFourSwitchesNeedVipTheOthersAreStored() {
        val (me, _) = newUser("芦苇")
        PersonalTesting.signIn(me)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(1)
        val privacy = act.page<PrivacySettingFragment>()
        // Without VIP, touching location hiding shows OpenVipDialog instead.
        privacy.mBinding.switchHideLocation.touch()
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertEquals("OpenVipDialog", ShadowDialog.getLatestDialog().javaClass.simpleName)
        ShadowDialog.getLatestDialog().dismiss()
        privacy.mBinding.hideMeLayout.performClick()
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.isShowing == true }
        // hideMeLayout also shows a dialog, and the shown page stays PrivacySettingFragment.
        assertTrue(act.page<Fragment>() is PrivacySettingFragment)
        ShadowDialog.getLatestDialog().dismiss()

        // The same-sex chat switch isn't gated: it turns on while location hiding stays off.
        privacy.mBinding.switchSameSexEnableChat.touch()
        AppTest.waitTimed { privacy.mBinding.switchSameSexEnableChat.isChecked }
        assertFalse(privacy.mBinding.switchHideLocation.isChecked)
        // a new visit shows what the server stored
        val again = settings()
        again.page<SettingFragment>().mBinding.settingList.tap(1)
        val reopened = again.page<PrivacySettingFragment>()
        AppTest.waitTimed { reopened.mBinding.switchSameSexEnableChat.isChecked }
        assertFalse(reopened.mBinding.switchHideLocation.isChecked)
    }

    @Test
    fun blockingFromAProfileListsTheUserUntilUnblocked() {
        val (me, _) = newUser("灯塔")
        val (_, otherId) = newUser("海鸥")
        PersonalTesting.signIn(me)
        val profile = PersonalTesting.profile(otherId)
        AppTest.waitTimed { profile.mBinding.titleUserName.text == "海鸥" }
        profile.mBinding.ivMoreBtn.performClick()
        // Picks the blacklist entry in the menu, then confirms it in the next dialog.
        dialogTap(CommonR.id.tv_blacklist)
        dialogTap(CommonR.id.tv_right)
        val blocked = { synchronized(server.store) { server.store.settings.list(user(me).id, 1).toList() } }
        AppTest.waitTimed { blocked().isNotEmpty() }
        // opened again, the profile's menu offers to unblock
        val again = PersonalTesting.profile(otherId)
        AppTest.waitTimed { again.mBinding.titleUserName.text == "海鸥" }
        again.mBinding.ivMoreBtn.performClick()
        assertEquals("取消拉黑", ShadowDialog.getLatestDialog().findViewById<TextView>(CommonR.id.tv_blacklist).text.toString())

        // Settings starts on the blacklist, whose list sits in a BlackListInnerFragment inside the
        // shown page.
        val act = settings(startIdType = 1)
        var inner: BlackListInnerFragment? = null
        AppTest.waitTimed {
            inner = act.page<Fragment>().childFragmentManager.fragments.filterIsInstance<BlackListInnerFragment>().firstOrNull()
            inner?.view?.let { PersonalTesting.texts(it).contains("海鸥") } == true
        }
        val list = PersonalTesting.views(inner!!.requireView()).filterIsInstance<RecyclerView>().first()
        // Deletes the first, and only, blocked row; both the store and the page must then drop it.
        list.findViewHolderForAdapterPosition(0)!!.itemView.findViewById<View>(R.id.iv_delete).performClick()
        AppTest.waitTimed { blocked().isEmpty() && !PersonalTesting.texts(inner!!.requireView()).contains("海鸥") }
    }

    @Test
    fun reportingAPostStoresTheReason() {
        val (me, _) = newUser("哨兵")
        val (_, otherId) = newUser("夜行者")
        PersonalTesting.signIn(me)
        // Reports piece post-77 with content type 2 and a next level, so the activity opens on the
        // list of reasons.
        ARouter.getInstance().build("/personal/report/act")
            .withString("key_user_identification", otherId)
            .withInt("reportContentType", 2)
            .withBoolean("reportHasNextLevel", true)
            .withString("piecesId", "post-77")
            .navigation()
        val act = AppTest.launch(ReportActivity::class.java, started(ReportActivity::class.java))
        val reasons = PersonalTesting.views(act.window.decorView).filterIsInstance<RecyclerView>().first()
        AppTest.waitTimed { (reasons.adapter?.itemCount ?: 0) > 1 }
        // Choosing row 1 stores the report with typeId 2.
        reasons.tap(1)
        AppTest.waitTimed { act.isFinishing }
        val report = synchronized(server.store) { server.store.settings.reports.last { it.reporter == user(me).id } }
        assertEquals(2, report.typeId)
        assertEquals(2, report.contentType)
        assertEquals("post-77", report.piecesId)
    }

    @Test
    fun aUserReportNeedsAPictureThenStoresItsUploadedUrl() {
        val (me, _) = newUser("守望")
        val (_, otherId) = newUser("过客")
        PersonalTesting.signIn(me)
        ARouter.getInstance().build("/personal/report/act").withString("key_user_identification", otherId).navigation()
        val act = AppTest.launch(ReportActivity::class.java, started(ReportActivity::class.java))
        act.page<ReportFragment>().mBinding.reportList.tap(0)
        val detail = act.page<ReportDetailFragment>()
        detail.mBinding.reportInput.setText("骚扰信息")
        // Without a picture the report is refused with a toast and nothing is stored.
        detail.mBinding.publishBtn.performClick()
        AppTest.waitTimed { toast() == "请提交举报图片" }
        assertFalse(act.isFinishing)
        assertTrue(synchronized(server.store) { server.store.settings.reports.none { it.reporter == user(me).id } })

        // the add cell opens the picker (its permissions granted before), which hands back the picked, compressed photo
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        // Cell 0 of the image list opens the picker.
        detail.mBinding.reportImageList.tap(0)
        started(PictureSelectorSupporterActivity::class.java)
        // The original and the compressed path point at two separate files.
        val photo = LocalMedia.generateLocalMedia(picture("report.png"), "image/png").apply { compressPath = picture("report_c.png") }
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        // The list grows from one cell to two once the picked photo is taken in.
        AppTest.waitTimed { detail.mBinding.reportImageList.adapter!!.itemCount == 2 }
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        detail.mBinding.publishBtn.performClick()
        AppTest.waitTimed { act.isFinishing }
        val report = synchronized(server.store) { server.store.settings.reports.single { it.reporter == user(me).id } }
        assertEquals("骚扰信息", report.desc)
        // the app re-encodes pictures before sending, so the stored bytes are its own
        assertTrue(server.uploadedFile(report.images.single())!!.isNotEmpty())
    }

    @Test
    fun aFrozenAccountsAppealIsStored() {
        val (me, _) = newUser("冰川")
        // The account is frozen with the reason 发布广告, which the freeze page must show.
        server.setFrozen(me, true, "发布广告")
        PersonalTesting.signIn(me)
        ARouter.getInstance().build("/personal/complaint/freeze/act").navigation()
        val act = AppTest.launch(AccountAppealActivity::class.java, started(AccountAppealActivity::class.java))
        val freeze = act.page<AccountAppealFreezeFragment>()
        AppTest.waitTimed { freeze.mBinding.tvFreezeReason.text == "发布广告" }
        freeze.mBinding.cibComplaintBtn.performClick()
        val input = act.page<AccountAppealInputFragment>()
        // The binding is cast to the input layout's own binding class to reach its fields.
        val form = input.mBinding as com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountComplaintInputBinding
        form.freezeContent.setText("只是分享了一个活动链接")
        form.complaintBtn.performClick()
        act.page<AccountAppealFreezeResultFragment>()
        // A new appeal is stored under my id with status 0.
        val appeal = synchronized(server.store) { server.store.settings.appeals[user(me).id] }!!
        assertEquals("只是分享了一个活动链接", appeal.content)
        assertEquals(0, appeal.status)
    }

    @Test
    fun aClosedAccountCanNotLogInAgain() {
        val (me, _) = newUser("落叶")
        PersonalTesting.signIn(me)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(0)
        // Row 2 of account and security leads to closing the account; reason row 1 is stored as
        // 找到对象了.
        act.page<AccountSafeFragment>().mBinding.recyclerView.tap(2)
        val reasons = act.page<AccountLogOffFragment>()
        reasons.mBinding.recyclerView.tap(1)
        val confirm = act.page<AccountLogOffConfirmFragment>()
        confirm.mBinding.loginNameEdit.setText(me)
        confirm.mBinding.codeButton.performClick()
        AppTest.waitTimed { server.lastSmsCode(me) != null }
        confirm.mBinding.loginCodeEdit.setText(server.lastSmsCode(me))
        confirm.mBinding.confirmBtn.performClick()
        // Confirms the final dialog, after which the one-key login screen must start.
        dialogTap(CommonR.id.tv_right)
        started(OneKeyLoginActivity::class.java)
        assertEquals("找到对象了", user(me).closeReason)

        ARouter.getInstance().build("/login/login/act").navigation()
        passwordLogin(me, "pass1234")
        // Logging in to the closed account shows a toast containing 该账号已注销 and starts nothing.
        AppTest.waitTimed { toast().contains("该账号已注销") }
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun notificationSwitchesSetTheImPushDetailAndAccountNotify() {
        val (me, _) = newUser("晨钟")
        PersonalTesting.signIn(me)
        // the main screen logs in to IM; these switches are kept by the IM SDK per account
        val bean = AccountHelper.getAccountUserInfo()!!
        // The IM login is done here and awaited until LOGINED, since the switches work on the
        // SDK's state for the logged-in account.
        IMServiceManager.loginService(LoginInfo(bean.accId, bean.accToken))
        AppTest.waitTimed { NIMClient.getStatus() == StatusCode.LOGINED }
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(2)
        val list = act.page<MessageNotificationFragment>().mBinding.messageList
        // Taps row pos, then returns that row's switch.
        val switch = { pos: Int ->
            list.tap(pos)
            list.findViewHolderForAdapterPosition(pos)!!.itemView.findViewById<CompoundButton>(R.id.btn_switch)
        }
        val friends = NIMClient.getService(FriendService::class.java)
        val push = NIMClient.getService(MixPushService::class.java)
        val detail = switch(0)
        // Switch 0 is checked exactly when the push is not told to hide message detail.
        assertEquals(!push.isPushShowNoDetail, detail.isChecked)
        detail.performClick()
        // Tapping flips the switch, and the SDK setting follows it.
        AppTest.waitTimed { push.isPushShowNoDetail == !detail.isChecked }
        val interactive = switch(1)
        // Switch 1 mirrors whether the INTERACTIVE account is set to notify.
        assertEquals(friends.isNeedMessageNotify(ImConst.INTERACTIVE), interactive.isChecked)
        interactive.performClick()
        AppTest.waitTimed { friends.isNeedMessageNotify(ImConst.INTERACTIVE) == interactive.isChecked }
    }

    @Test
    fun aboutShowsTheVersionAndOpensTheAgreements() {
        val (me, _) = newUser("暮鼓")
        PersonalTesting.signIn(me)
        val act = settings()
        act.page<SettingFragment>().mBinding.settingList.tap(4)
        val about = act.page<AboutUsFragment>()
        assertTrue(about.mBinding.tvVersion.text.contains("V"))
        // Row 1 opens the web page titled 平台使用协议.
        about.mBinding.rvList.tap(1)
        val web = started(com.weldaren.cpfate.lib_common.web.WebActivity::class.java)
        assertEquals("平台使用协议", web.getStringExtra("title"))

        // the update check: nothing newer published, then a newer release offered
        about.mBinding.rvList.tap(3)
        AppTest.waitTimed { toast() == "已是最新版本" }
        // Publishes 9.9.7 with a 32-byte apk holding the bytes 0 to 31.
        server.release("9.9.7", "<p>关于页更新</p>", apk = ByteArray(32) { it.toByte() })
        try {
            about.mBinding.rvList.tap(3)
            AppTest.waitTimed { ShadowDialog.getLatestDialog() is UpdateDialog }
            assertEquals("9.9.7", ShadowDialog.getLatestDialog().findViewById<TextView>(CommonR.id.tv_new_version).text.toString())
        } finally {
            // The release is withdrawn in finally, even if a check fails, so later tests see no
            // newer version.
            server.withdrawRelease("9.9.7")
        }
    }
}
