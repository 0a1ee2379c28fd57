/*
 * Robolectric tests that take a newly created, not yet completed account from password login
 * through the navigation steps of UserInfoInputActivity. firstLogin() logs in with the fixed
 * password and launches the steps screen. step reads the NavHostFragment's current destination,
 * and input reads the activity's UserInfoInputViewModel. next() waits out the next button's
 * throttle, taps it and waits for the expected step type. Input is made by typing into views, by
 * feeding a made-up result to the picture picker, and by dispatching touch events to BubblePicker
 * and DateTimePicker. Results are checked in the view model, in server.userJson and in
 * AccountHelper.
 */
package com.weldaren.cpfate.module_login

import android.Manifest
import android.content.Intent
import android.graphics.Bitmap
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.NavHostFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.lib_3dpickerview.DateTimePicker
import com.weldaren.cpfate.lib_bubblepicker.rendering.BubblePicker
import com.weldaren.cpfate.lib_common.adapter.CustomViewPager2FragmentAdapter
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.HobbyOrExpectHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivityUserInfoInputBinding
import com.weldaren.cpfate.module_login.ui.page.LoginActivity
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputActivity
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputAvatarFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputBWHFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputBirthFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputCityFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputFigureFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputHobbyFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputLikeTypeFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputProfessionFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputRevenueFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputSexFragment
import com.weldaren.cpfate.module_login.ui.page.userinfo.UserInfoInputSignFragment
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import java.io.File
import java.time.Duration
import java.time.LocalDate
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** The registration steps of a new account, from its first login to the main screen. */
@RunWith(RobolectricTestRunner::class)
class RegistrationTest : AppTestBase() {
    private val server = TestBackend.server

    @Before
    fun pointAtTheStandIn() {
        // The app's host is pointed at server.baseUrl before any screen is opened.
        SystemGlobalInfo.host = server.baseUrl
        MMKVUtil.put("isFirstRun", false)
        // the photo picker asks for these; the user has granted them before
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
    }

    /**
     * The joined texts of every TextView in the latest toast, or null when no toast was shown.
     */
    private fun toastText(): String? {
        fun texts(v: View?): List<String> = when (v) {
            is TextView -> listOf(v.text.toString())
            is ViewGroup -> (0 until v.childCount).flatMap { texts(v.getChildAt(it)) }
            else -> emptyList()
        }
        return ShadowToast.getLatestToast()?.let { texts(it.view).joinToString("") }
    }

    /**
     * Asserts the class of the next started intent and returns the intent without launching it.
     */
    private fun started(type: Class<*>): Intent {
        var intent: Intent? = null
        AppTest.waitTimed { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return intent!!
    }

    /** Logs the new account in with its password, as the login screen does, and opens the steps it is sent to. */
    private fun firstLogin(phone: String): UserInfoInputActivity {
        ARouter.getInstance().build("/login/login/act").navigation()
        val login = AppTest.launch(LoginActivity::class.java, started(LoginActivity::class.java))
        // Page 1 of the login pager holds the password fields.
        login.mBinding.viewPager.setCurrentItem(1, false)
        val page = (login.mBinding.viewPager.adapter as CustomViewPager2FragmentAdapter).getFragment(1)!!
        AppTest.waitTimed { page.view != null }
        page.requireView().findViewById<TextView>(R.id.et_login_name).setText(phone)
        // Every account used here must be created with "abc12345".
        page.requireView().findViewById<TextView>(R.id.et_login_pwd).setText("abc12345")
        login.mBinding.privacyCheckBox.isChecked = true
        login.mBinding.loginButton.performClick()
        // The login must send the account to UserInfoInputActivity; anything else fails the
        // assertion in started().
        return AppTest.launch(UserInfoInputActivity::class.java, started(UserInfoInputActivity::class.java))
    }

    /**
     * The activity's first fragment must be the NavHostFragment; primaryNavigationFragment is its
     * current step, and !! throws before one is set.
     */
    private val UserInfoInputActivity.step: Fragment
        get() = (supportFragmentManager.fragments.first() as NavHostFragment).childFragmentManager.primaryNavigationFragment!!

    /**
     * ViewModelProvider(this) returns the instance held in this activity's store, so repeated
     * reads return the same object.
     */
    private val UserInfoInputActivity.input: UserInfoInputViewModel
        get() = ViewModelProvider(this)[UserInfoInputViewModel::class.java]

    /** Taps "next" (after its 800 ms throttle) and waits for the step of the given type. */
    private fun UserInfoInputActivity.next(expected: Class<out Fragment>) {
        // 810 ms on the looper's clock and 850 ms of real time both pass the 800 ms throttle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810))
        Thread.sleep(850)
        (mBinding as ModuleLoginActivityUserInfoInputBinding).nextStepButton.performClick()
        // Both the type and a created view are awaited, since the destination fragment is set
        // before its view exists.
        AppTest.waitTimed { expected.isInstance(step) && step.view != null }
    }

    private fun UserInfoInputActivity.tapNextExpectingToast(text: String) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(810))
        Thread.sleep(850)
        (mBinding as ModuleLoginActivityUserInfoInputBinding).nextStepButton.performClick()
        // Only the toast is awaited here; callers check that the step did not change.
        AppTest.waitTimed { toastText()?.contains(text) == true }
    }

    /** How many labels are picked: the most that check() finds enough. */
    private fun HobbyOrExpectHelper.picked() = (1..100).takeWhile { !check(it) }.size

    private fun Fragment.view(id: Int): View = requireView().findViewById(id)

    /** Taps bubbles across the picker, as a finger would, until [count] of them are picked. */
    private fun BubblePicker.tapBubbles(count: Int, picked: () -> Int) {
        // Both a set adapter and a laid-out width are needed before any position means anything.
        AppTest.waitTimed { adapter != null && width > 0 }
        fun tap(x: Float, y: Float) {
            // Each tap is a DOWN and an UP 50 ms apart at the same point.
            val t = SystemClock.uptimeMillis()
            dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
            dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0))
        }
        // A grid of 12 columns: with a width of 1080 the step is 90, so taps land at x = 45, 135,
        // … 1035, then move one row down.
        val step = width / 12f
        var y = step / 2
        while (picked() < count && y < height) {
            var x = step / 2
            while (picked() < count && x < width) {
                val before = picked()
                tap(x, y)
                // A tap on empty space leaves the count unchanged and the scan moves on.
                if (picked() < before) tap(x, y) // that bubble was already picked: pick it again
                x += step
            }
            y += step
        }
        // Fails if the grid ran out of height before enough bubbles were picked.
        assertEquals(count, picked())
    }

    /** Drags the birthday's year wheel by [years] rows (positive: later years). */
    private fun DateTimePicker.dragYears(years: Int) {
        val wheel = getChildAt(0)
        AppTest.waitTimed { wheel.height > 0 }
        val before = selectedYear
        // For a wheel height of 900, one row is 900·π/18 ≈ 157 px.
        val unit = wheel.height * Math.PI.toFloat() / 18 // nine rows fill half the wheel's circumference
        val t = SystemClock.uptimeMillis()
        val x = wheel.width / 2f
        val y = wheel.height / 2f
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0))
        // The drag is upward for positive [years]: 3 rows at 157 px gives about −589 px of finger
        // travel.
        val dy = -years * unit / 0.8f // the wheel moves 0.8 of the finger's way
        // Ten moves 2 s apart and an UP 20 s after DOWN keep the finger slow, so the release has
        // little speed.
        for (i in 1..10) {
            wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 2000L * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0))
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(t, t + 20_000, MotionEvent.ACTION_UP, x, y + dy, 0))
        AppTest.waitTimed {
            // The scroll is advanced by hand on each poll. The wait ends at any change of year,
            // not at exactly [years] rows.
            wheel.computeScroll()
            selectedYear != before
        }
    }

    /** A picture file in the app's cache, as the picker and its crop leave them. */
    private fun picture(name: String): String {
        val file = File(AppTest.app.cacheDir, name)
        // A 64×64 PNG filled with one colour, at quality 100; a second call with the same name
        // overwrites the file.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE0A070.toInt()) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    @Test
    fun aNewWomanFillsEveryStepAndReachesTheMainScreen() {
        // A fixed number, not freshPhone(); improved = false is what sends this account to the
        // steps.
        val phone = "13500001001"
        server.createUser(phone, "abc12345", sex = 0, improved = false)
        val steps = firstLogin(phone)
        // The sex step comes first, and it is ready only once its view exists.
        AppTest.waitTimed { steps.step is UserInfoInputSexFragment && steps.step.view != null }

        // sex and invite code
        steps.step.view(R.id.iv_sex_choose).performClick()
        (steps.step.view(R.id.et_invite_code) as TextView).text = "INV2024"
        // The typed invite code is checked later in the locally saved account.
        steps.next(UserInfoInputAvatarFragment::class.java)

        // nickname from the server, avatar from the gallery
        val avatarPage = steps.step
        avatarPage.view(R.id.iv_refresh).performClick()
        // The nickname comes back from the server after the refresh tap, so its field is polled
        // until it is not empty.
        AppTest.waitTimed { (avatarPage.view(R.id.et_nickname) as TextView).text.isNotEmpty() }
        avatarPage.view(R.id.iv_avatar_select).performClick()
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.isShowing == true }
        // tv_gallery lives in lib_common's dialog layout.
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_gallery).performClick()
        // The picker activity is only asserted to have started, never launched; its result is fed
        // below.
        started(PictureSelectorSupporterActivity::class.java)
        // the picker hands back the picked, cropped photo to the listener the gallery call gave it
        val photo = LocalMedia.generateLocalMedia(picture("origin.png"), "image/png").apply {
            // realPath is set to the original file and cutPath to a separate cropped file.
            realPath = path
            cutPath = picture("cut.png")
        }
        // The listener the gallery call registered is called directly with one picked photo.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        // Both the avatar and the original avatar must be uploaded before the step can finish.
        AppTest.waitTimed { steps.input.getUserInfo().avatarUrl.isNotEmpty() && steps.input.getUserInfo().originalAvatarUrl.isNotEmpty() }
        assertNotNull(server.uploadedFile(steps.input.getUserInfo().avatarUrl))
        val nickname = (avatarPage.view(R.id.et_nickname) as TextView).text.toString()
        steps.next(UserInfoInputBirthFragment::class.java)
        // Leaving the avatar step saved the nickname and icon on the server.
        assertEquals(nickname, server.userJson(phone)!!["userName"]!!.jsonPrimitive.content)
        assertEquals(steps.input.getUserInfo().avatarUrl, server.userJson(phone)!!["userIcon"]!!.jsonPrimitive.content)
        assertEquals("INV2024", AccountHelper.getAccountUserInfo()!!.invitationCode)

        // birthday (18 years ago today is preset), profession, income, figure, measurements, city
        steps.next(UserInfoInputProfessionFragment::class.java)
        steps.next(UserInfoInputRevenueFragment::class.java)
        steps.next(UserInfoInputFigureFragment::class.java)
        steps.next(UserInfoInputBWHFragment::class.java)
        steps.next(UserInfoInputCityFragment::class.java)
        steps.next(UserInfoInputLikeTypeFragment::class.java)
        // The measurements step was left as it opened; the server holds "84" for bust.
        assertEquals("84", server.userJson(phone)!!["bust"]!!.jsonPrimitive.content)

        // liked types, hobbies, signature and social account
        (steps.step.view(R.id.bubble_picker) as BubblePicker).tapBubbles(3) { steps.input.likeTypeSelection.picked() }
        // next() is called only after tapBubbles() has asserted the exact count.
        steps.next(UserInfoInputHobbyFragment::class.java)
        (steps.step.view(R.id.bubble_picker) as BubblePicker).tapBubbles(3) { steps.input.hobbySelection.picked() }
        steps.next(UserInfoInputSignFragment::class.java)
        (steps.step.view(R.id.sign_edit) as TextView).text = "慢慢来，比较快"
        (steps.step.view(R.id.social_account_edit) as TextView).text = "wx_rain88"
        // next() can't be used for the last tap, because it leads to MainActivity rather than to
        // another step, so only the real-time wait is kept.
        Thread.sleep(850)
        (steps.mBinding as ModuleLoginActivityUserInfoInputBinding).nextStepButton.performClick()

        val main = started(MainActivity::class.java)
        assertTrue(main.getBooleanExtra("is_force_login_im", false))
        val user = server.userJson(phone)!!
        // improvStatus reaches 3 both on the server and, below, in the locally saved account.
        assertEquals(3, user["improvStatus"]!!.jsonPrimitive.content.toInt())
        // The chosen hobbies are stored comma-separated, three of them.
        assertEquals(3, user["dailyHobbies"]!!.jsonPrimitive.content.split(',').size)
        assertEquals("wx_rain88", user["socialMediaAccounts"]!!.jsonPrimitive.content)
        assertEquals(3, AccountHelper.getAccountUserInfo()!!.improvStatus)
        assertTrue(steps.isFinishing)
    }

    @Test
    fun stepsRefuseAnUnder18BirthdayAndFewerThanThreeHobbies() {
        // A fixed number again, separate from the first test's.
        val phone = "13500001002"
        // a man whose nickname and avatar are already in: those pass on the avatar step
        server.createUser(phone, "abc12345", sex = 0, improved = false,
            fields = mapOf("userName" to "晚风$phone".take(12), "userIcon" to server.baseUrl + "files/none.png"))
        // The name is "晚风" plus the 11-digit phone, 13 characters, cut by take(12) to
        // "晚风1350000100".
        val steps = firstLogin(phone)
        AppTest.waitTimed { steps.step is UserInfoInputSexFragment && steps.step.view != null }
        steps.next(UserInfoInputAvatarFragment::class.java)
        steps.next(UserInfoInputBirthFragment::class.java)

        // The DateTimePicker is the first child of picker_parent_view.
        val picker = (steps.step.view(R.id.picker_parent_view) as ViewGroup).getChildAt(0) as DateTimePicker
        picker.dragYears(3)
        // From the preset, three rows later puts the year above the current year minus 18.
        assertTrue(picker.selectedYear > LocalDate.now().year - 18)
        steps.tapNextExpectingToast("年龄大于18岁")
        // The refused tap leaves the birthday step in place.
        assertTrue(steps.step is UserInfoInputBirthFragment)

        // Eight rows back from the changed year, net five rows earlier than the preset.
        picker.dragYears(-8)
        steps.next(UserInfoInputProfessionFragment::class.java)
        steps.next(UserInfoInputRevenueFragment::class.java)
        steps.next(UserInfoInputFigureFragment::class.java)
        steps.next(UserInfoInputCityFragment::class.java) // men have no measurements step
        steps.next(UserInfoInputLikeTypeFragment::class.java)
        (steps.step.view(R.id.bubble_picker) as BubblePicker).tapBubbles(3) { steps.input.likeTypeSelection.picked() }
        steps.next(UserInfoInputHobbyFragment::class.java)
        (steps.step.view(R.id.bubble_picker) as BubblePicker).tapBubbles(2) { steps.input.hobbySelection.picked() }
        // Two hobbies are fewer than three, so the step must be refused with this toast and stay
        // on the hobby step.
        steps.tapNextExpectingToast("请至少选择3种")
        assertTrue(steps.step is UserInfoInputHobbyFragment)
    }
}
