/*
 * Runs the app's payment and verification flows against the test backend. The VIP and recharge
 * tests go through the pay sheet. Alipay and WeChat can't complete here, and diamond pay with too
 * few diamonds leads to the top-up screen. A recharge counts only after the test marks its order
 * paid on the server, and then it shows in the balance and the bill list, including across
 * activity recreation. The gift test starts from the splash so that IM is logged in, then checks
 * both users' diamonds and the IM message. The verification tests feed the photo picker's result
 * listener directly with files written to the cache.
 */
package com.weldaren.cpfate.module_personal

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.alibaba.android.arouter.launcher.ARouter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.utils.DoubleUtils
import com.weldaren.cpfate.module_personal.ui.page.AuthCenterActivity
import com.weldaren.cpfate.module_personal.ui.page.AuthCenterFragment
import com.weldaren.cpfate.module_personal.ui.page.AuthRealFragment
import com.weldaren.cpfate.module_personal.ui.page.AuthPopularityScoreFragment
import com.weldaren.cpfate.module_personal.ui.page.AuthPopularityScoreResultFragment
import com.weldaren.cpfate.module_personal.ui.page.AuthPopularityFragment
import com.weldaren.cpfate.module_personal.ui.page.AuthPopularityResultFragment
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel
import java.io.File
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.weldaren.cpfate.R
import com.weldaren.cpfate.lib_common.page.PayResultActivity
import com.weldaren.cpfate.lib_common.page.gift.GiftListDialog
import com.weldaren.cpfate.lib_common.page.gift.GiftEffectActivity
import com.weldaren.cpfate.module_personal.ui.page.PersonDetailsActivity
import backend.personalDiamonds
import backend.setPersonalDiamonds
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.PayUnionHelper
import com.weldaren.cpfate.module_personal.bean.BillDetailEntity
import com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity
import com.weldaren.cpfate.module_personal.ui.page.VipActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowView
import org.robolectric.shadows.ShadowMediaMetadataRetriever
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_personal.vm.AuthPopularityViewModel
import org.robolectric.shadows.ShadowToast
import com.netease.nimlib.NimBackend
import kotlinx.serialization.json.jsonPrimitive
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import com.weldaren.cpfate.page.SplashActivity

@RunWith(RobolectricTestRunner::class)
class PaymentsTest : AppTestBase() {
    /**
     * A getter, so each use reads `TestBackend.server` as it is at that moment.
     */
    private val server get() = TestBackend.server

    /**
     * The server's `vipStatus` field, parsed as a boolean from its text.
     */
    private fun vipOn(phone: String) = server.userJson(phone)!!["vipStatus"].toString().toBoolean()

    /** Waits for the app to start the given activity and shows it. */
    private fun <T : android.app.Activity> started(type: Class<T>): T {
        var intent: android.content.Intent? = null
        // Skips intents for other activities until one of the wanted type has been started, then
        // launches it.
        AppTest.waitTimed { AppTest.nextStarted()?.also { if (it.component?.className == type.name) intent = it }; intent != null }
        return AppTest.launch(type, intent!!)
    }

    /** Taps the price's pay button and confirms the sheet with the given channel row. */
    private fun paySheet(act: FragmentActivity, submit: Int, channel: Int) {
        act.findViewById<View>(submit).performClick()
        // The sheet is a fragment whose view exists only once its transaction has run, so the test
        // waits for it.
        AppTest.waitTimed { act.payDialog()?.view != null }
        val sheet = act.payDialog()!!.requireView()
        // The channel row must be chosen before the sheet's confirm button is tapped.
        sheet.findViewById<View>(channel).performClick()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
    }

    private fun openVip(): VipActivity {
        val act = openRoute("/personal/vip/act", VipActivity::class.java)
        // Returns only once the server's prices are listed, so a submit tap has a price to pay.
        AppTest.waitTimed { (act.findViewById<RecyclerView>(R.id.rv_list_price)?.adapter?.itemCount ?: 0) > 0 }
        return act
    }

    /**
     * `first` throws if no `TextView` under [root] shows exactly that text.
     */
    private fun tapText(root: View, text: String) =
        PersonalTesting.views(root).filterIsInstance<TextView>().first { it.text.toString() == text }.performClick()

    @Test
    fun alipayAndWechatLeaveTheVipOrderUnpaidAndVipOff() {
        val phone = payLogin("13580000001")
        val vip = openVip()
        // Alipay: the SDK can't pay here; the order query answers unpaid and the result page says so
        paySheet(vip, R.id.tv_submit, R.id.ll_ali_pay)
        // The result page reports that the VIP purchase failed.
        val result = started(PayResultActivity::class.java)
        assertEquals("会员开通失败", result.findViewById<TextView>(R.id.tv_content).text.toString())
        assertFalse(vipOn(phone))
        assertFalse(AccountHelper.isVip())
        // WeChat: the app isn't installed, so the code stops before any pay request
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        // Clears recorded toasts, so the wait below sees only this attempt's toast.
        ShadowToast.reset()
        paySheet(vip, R.id.tv_submit, R.id.ll_wechat_pay)
        AppTest.waitTimed { ShadowToast.showedCustomToast("请先安装微信", com.weldaren.cpfate.lib_core.R.id.text_view) }
        assertFalse(vipOn(phone))
        assertFalse(AccountHelper.isVip())
    }

    @Test
    fun tooFewDiamondsForVipGetsCode100AndOpensTopUp() {
        val phone = payLogin("13580000002")
        val vip = openVip()
        // A new user has no diamonds, so paying with diamonds can't succeed.
        paySheet(vip, R.id.tv_submit, R.id.ll_diamond_pay)
        // The refusal leads to a dialog offering the top-up, found by its button text.
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.let { PersonalTesting.texts(it.window!!.decorView).contains("去充值") } == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "去充值")
        started(AccountBalanceActivity::class.java)
        // The refused order leaves VIP off on the server.
        assertFalse(vipOn(phone))
    }

    @Test
    fun rechargeMarkedPaidCreditsTheBalanceAndTheBill() {
        payLogin("13580000003")
        val balance = openRoute("/personal/account/balance/act", AccountBalanceActivity::class.java)
        // Read again at each call, so the waits below see the latest text.
        val shown = { balance.findViewById<TextView>(R.id.tv_account_balance).text.toString() }
        // A new user starts at a balance of zero.
        AppTest.waitTimed { shown() == "0" }
        paySheet(balance, R.id.tv_confirm_pay, R.id.ll_ali_pay)
        // the order stays unpaid to the app's query
        val result = started(PayResultActivity::class.java)
        assertEquals("充值失败", result.findViewById<TextView>(R.id.tv_content).text.toString())
        // the provider's notice, which only the test can give here
        assertTrue(server.markPaid(PayUnionHelper.mRechargeEntity.orderId))
        val again = openRoute("/personal/account/balance/act", AccountBalanceActivity::class.java)
        // A reopened screen loads the balance again, which must now equal the diamond count of the
        // package `PayUnionHelper` kept for this order.
        AppTest.waitTimed { again.findViewById<TextView>(R.id.tv_account_balance).text.toString() == PayUnionHelper.mRechargeEntity.diamondCount.toString() }
        // Opens the bill screen; its filter then offers the recharge records entry.
        again.findViewById<View>(R.id.tv_right_text).performClick()
        AppTest.waitTimed { PersonalTesting.texts(again.window.decorView).contains("充值记录") }
        tapText(again.window.decorView, "充值记录")
        // `itemType` 1 marks recharge entries.
        val recharges = { PersonalTesting.listed(again).filterIsInstance<BillDetailEntity>().filter { it.itemType == 1 } }
        AppTest.waitTimed { recharges().isNotEmpty() }
        // For a recharge entry, `diamondCount` holds the channel label and `price` holds the
        // amount paid.
        assertEquals("支付宝充值", recharges().single().diamondCount)
        assertEquals(PayUnionHelper.mRechargeEntity.amount.toString(), recharges().single().price)
    }

    @Test
    fun theRecreatedBalanceScreenKeepsTheSheetsOrderAndEachBillTabsKind() {
        payLogin("13580000013")
        ARouter.getInstance().build("/personal/account/balance/act").navigation()
        // Builds the activity through a controller rather than `openRoute`, so the test can
        // recreate it.
        val screen = org.robolectric.Robolectric.buildActivity(AccountBalanceActivity::class.java, AppTest.nextStarted()!!).setup()
        AppTest.waitTimed { screen.get().findViewById<TextView>(R.id.tv_account_balance).text.toString() == "0" }
        screen.get().findViewById<View>(R.id.tv_confirm_pay).performClick()
        // Waits for the sheet, then reads its price; this is used again after the recreation.
        val price = { AppTest.waitTimed { screen.get().payDialog()?.view != null }; screen.get().payDialog()!!.requireView().findViewById<TextView>(R.id.tv_price).text.toString() }
        val shown = price()
        // the system recreates the screen while the sheet is up (rotation)
        screen.recreate()
        // The restored sheet shows the same price as before recreation.
        assertEquals(shown, price())
        val sheet = screen.get().payDialog()!!.requireView()
        sheet.findViewById<View>(R.id.ll_ali_pay).performClick()
        sheet.findViewById<View>(R.id.tv_confirm).performClick()
        started(PayResultActivity::class.java)
        // Marks this order paid, so a recharge entry appears in the bills.
        assertTrue(server.markPaid(PayUnionHelper.mRechargeEntity.orderId))
        screen.get().findViewById<View>(R.id.tv_right_text).performClick()
        AppTest.waitTimed { PersonalTesting.texts(screen.get().window.decorView).contains("充值记录") }
        tapText(screen.get().window.decorView, "充值记录")
        val recharges = { PersonalTesting.listed(screen.get()).filterIsInstance<BillDetailEntity>().filter { it.itemType == 1 } }
        AppTest.waitTimed { recharges().isNotEmpty() }
        // A second recreation, this time on the bill list, must keep it on the recharge tab.
        screen.recreate()
        AppTest.waitTimed { recharges().isNotEmpty() }
        assertEquals("支付宝充值", recharges().single().diamondCount)
    }

    /** Opens the profile's gift sheet and chooses the named gift on its first page. */
    private fun chooseGift(profile: PersonDetailsActivity, name: String): GiftListDialog {
        // The present button on the profile's bottom bar opens the gift sheet.
        profile.mBinding.bottomLayout.ivPresentBtn.performClick()
        // The gift sheet is a dialog, not a fragment, so it is found through `ShadowDialog`.
        val sheet = ShadowDialog.getLatestDialog() as GiftListDialog
        // Finds the gift's name cell; the item that takes the click is its parent.
        val cell = { PersonalTesting.views(sheet.window!!.decorView).filterIsInstance<TextView>().firstOrNull { it.id == R.id.tv_gift_name && it.text.toString() == name } }
        AppTest.waitTimed { cell() != null }
        (cell()!!.parent as View).performClick()
        return sheet
    }

    @Test
    fun aGiftSpendsDiamondsAndShowsItsEffect() {
        val me = payLogin("13580000004")
        val (her, herId) = PersonalTesting.newUser("花园", sex = 1)
        // Gives the sender 30 diamonds on the server before the app loads anything.
        server.setPersonalDiamonds(me, 30)
        // from the launcher: the main screen logs in to IM and its message tab watches the contacts
        AppTest.launch(SplashActivity::class.java)
        val main = started(MainActivity::class.java)
        // Switches to the tab holding `RecentContactsFragment`.
        main.mBinding.bottomLayout.findViewById<View>(R.id.tab_threes).performClick()
        // Waits for the tab to resume and for IM to log in, so the gift's IM message can be sent.
        AppTest.waitTimed { main.supportFragmentManager.fragments.any { it is RecentContactsFragment && it.isResumed } && NIMClient.getStatus() == StatusCode.LOGINED }
        val profile = PersonalTesting.profile(herId)
        // Waits for her profile to load before opening the gift sheet.
        AppTest.waitTimed { profile.mBinding.titleUserName.text == "花园" }
        val sheet = chooseGift(profile, "玫瑰")
        // The sheet shows the server balance of 30.
        assertEquals("30", sheet.mBinding.tvDiamondBalance.text.toString())
        sheet.mBinding.tvSend.performClick()
        val effect = started(GiftEffectActivity::class.java)
        // The effect plays the gift's file from the test server.
        assertEquals(server.baseUrl + "files/invite_float.png", effect.giftPath)
        // 30 less the 20 left means the rose cost 10 diamonds, and she receives those 10.
        AppTest.waitTimed { sheet.mBinding.tvDiamondBalance.text.toString() == "20" }
        assertEquals(20, server.personalDiamonds(me))
        assertEquals(10, server.personalDiamonds(her))
        // The gift also reaches her as an IM custom message.
        assertTrue(NimBackend.get().messagesOf(server.userJson(her)!!["accId"]!!.jsonPrimitive.content).any { it.msgType == MsgTypeEnum.custom })
        // the effect plays for a second, then closes itself
        AppTest.waitTimed { effect.isFinishing }
        // a gift beyond the balance: code 100 offers the top-up page
        sheet.dismiss()
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        chooseGift(profile, "跑车").mBinding.tvSend.performClick()
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.let { PersonalTesting.texts(it.window!!.decorView).contains("去充值") } == true }
        tapText(ShadowDialog.getLatestDialog().window!!.decorView, "去充值")
        started(AccountBalanceActivity::class.java)
        // The refused gift leaves the balance at 20.
        assertEquals(20, server.personalDiamonds(me))
    }

    /** The verification page the auth center's nav host shows. */
    private fun authPage(act: AuthCenterActivity): Fragment? =
        act.supportFragmentManager.findFragmentById(R.id.auth_center_fragment)?.childFragmentManager?.primaryNavigationFragment

    private fun openAuthCenter(): AuthCenterActivity {
        // Grants storage and camera permissions up front, so the auth pages and the picker don't
        // stop on permission requests.
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA
        )
        ARouter.getInstance().build("/personal/auth/center/act").withInt("key_auth_page_type", 0).navigation()
        // Both verification tests then wait for the center page inside this activity's nav host.
        return started(AuthCenterActivity::class.java)
    }

    /** A photo file in the app's cache, as the picker and its crop leave them. */
    private fun photo(name: String, color: Int): String {
        // A file in the app's cache, which the picker's result points at.
        val file = File(AppTest.app.cacheDir, name)
        // A 64x64 bitmap of one solid color, saved as PNG; each test passes its own color.
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(color) }
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.absolutePath
    }

    /** Waits for the photo picker, then hands its result listener the picked (and cropped) file. */
    private fun pick(path: String, mime: String = "image/png") {
        var intent: android.content.Intent? = null
        // Waits for the picker activity's intent, skipping others; the picker itself is never
        // launched.
        AppTest.waitTimed { AppTest.nextStarted()?.also { if (it.component?.className == PictureSelectorSupporterActivity::class.java.name) intent = it }; intent != null }
        // The real, cut and compressed paths all point to the same file, so the listener finds it
        // whichever path it reads.
        val media = LocalMedia.generateLocalMedia(path, mime).apply { realPath = path; cutPath = path; compressPath = path }
        // Calls the listener the app registered in the picker's config, as the picker would when
        // it finishes.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
    }

    /** The picker drops a call within 600 ms of its last one; a test picking again sooner on the looper's clock clears it. */
    private fun pickerReady() =
        DoubleUtils::class.java.getDeclaredField("lastClickTime").apply { isAccessible = true }.setLong(null, -1000L)

    /** Picks a photo through the avatar sheet's gallery entry. */
    private fun pickFromGallery(tap: View, path: String) {
        // Tapping the avatar area opens a sheet with a gallery entry.
        tap.performClick()
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Resets the picker's click guard right before the gallery tap, so the picker opens even
        // just after an earlier pick.
        pickerReady()
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_gallery).performClick()
        pick(path)
    }

    @Test
    fun realPersonVerificationEndsInTheFaceSdksFailurePath() {
        // The user is registered as a woman (sex = 1).
        val phone = payLogin("13580000011", sex = 1)
        val center = openAuthCenter()
        AppTest.waitTimed { authPage(center) is AuthCenterFragment }
        val centerPage = authPage(center) as AuthCenterFragment
        // A new user has not been verified yet.
        assertEquals("去认证", centerPage.mBinding.realBtn.titleTextView.text.toString())
        centerPage.mBinding.realBtn.performClick()
        AppTest.waitTimed { authPage(center) is AuthRealFragment && authPage(center)!!.view != null }
        val real = authPage(center)!!.requireView()
        // the photo passes the upload's live check and the server's duplicate-face check
        pickFromGallery(real.findViewById(R.id.iv_avatar), photo("real.png", 0xFFE0A070.toInt()))
        // `AuthRealViewModel` is scoped to the activity; once the photo's upload is done, its
        // `realName` holds the uploaded file's name.
        val viewModel = ViewModelProvider(center)[AuthRealViewModel::class.java]
        AppTest.waitTimed { viewModel.realName.isNotEmpty() }
        // The uploaded name must match a file the server stored.
        assertTrue(server.uploadedFile(viewModel.realName) != null)
        // the face SDK reported failure from init (no licence or camera here): capture never starts
        ShadowToast.reset()
        real.findViewById<View>(R.id.tv_commit).performClick()
        // Tapping submit leads only to the toast saying face recognition is not ready.
        AppTest.waitTimed { ShadowToast.showedCustomToast("人脸识别没有准备好", com.weldaren.cpfate.lib_core.R.id.text_view) }
        // The app stays on the real-person page.
        assertTrue(authPage(center) is AuthRealFragment)
        // The server has not marked the user as verified.
        assertFalse(server.userJson(phone)!!["realStatus"].toString().toBoolean())
    }

    @Test
    fun popularityVerificationScoresSubmitsPhotosAndShowsUnderReview() {
        payLogin("13580000012", sex = 1)
        // view animations step only when a view draws, as on a device: the scoring page's scan line
        // must not run on after the page's view is gone (Robolectric's own runner keeps stepping it)
        ShadowView.setUseRealViewAnimations(true)
        // `try`/`finally` restores the default, so later tests don't run with real view
        // animations.
        try { popularity() } finally { ShadowView.setUseRealViewAnimations(false) }
    }

    private fun popularity() {
        val center = openAuthCenter()
        // Yields null while another page is shown, so the waits can poll it safely.
        val centerPage = { authPage(center) as? AuthCenterFragment }
        // the status request answers: not applied yet
        AppTest.waitTimed { centerPage()?.view != null && centerPage()!!.mBinding.popularityBtn.titleTextView.text.toString() == "去认证" }
        centerPage()!!.mBinding.popularityBtn.performClick()
        AppTest.waitTimed { authPage(center) is AuthPopularityScoreFragment && authPage(center)!!.view != null }
        // face score: a photo the stand-in scores 80 or more
        val score = authPage(center)!!.requireView()
        // The face photo goes through the same gallery sheet as the real-person photo.
        pickFromGallery(score.findViewById(R.id.iv_upload_def), photo("face.png", 0xFFE0B090.toInt()))
        val real = ViewModelProvider(center)[AuthRealViewModel::class.java]
        // The face photo's upload name also lands in `AuthRealViewModel`'s `realName`.
        AppTest.waitTimed { real.realName.isNotEmpty() }
        score.findViewById<View>(R.id.iv_auth_confirm).performClick()
        AppTest.waitTimed { authPage(center) is AuthPopularityScoreResultFragment && authPage(center)!!.view != null }
        val result = authPage(center)!!.requireView()
        assertEquals(View.VISIBLE, result.findViewById<View>(R.id.cl_popularity_success).visibility)
        // The percentage shown comes from the server's score for the photo.
        assertEquals("93.0%", result.findViewById<TextView>(R.id.tv_score_percent).text.toString())
        result.findViewById<View>(R.id.iv_next_btn).performClick()
        // the application: a photo and a video (the host has no codec: the test gives the video's frame)
        AppTest.waitTimed { authPage(center) is AuthPopularityFragment && authPage(center)!!.view != null }
        val apply = authPage(center)!!.requireView()
        // `AuthPopularityViewModel` is held in the application's `ViewModelStore`, not the
        // activity's, so it is fetched from there.
        val popularity = ViewModelProvider((AppTest.app as BaseApp).viewModelStore, ViewModelProvider.AndroidViewModelFactory.getInstance(AppTest.app))[AuthPopularityViewModel::class.java]
        // Resets the picker's click guard, since this pick follows the last one closely.
        pickerReady()
        apply.findViewById<View>(R.id.iv_upload_picture).performClick()
        pick(photo("show.png", 0xFFE0B090.toInt()))
        // The show photo's upload name lands in `popularity.realName`.
        AppTest.waitTimed { popularity.realName.isNotEmpty() }
        // The bytes are arbitrary; the video's frame comes from `ShadowMediaMetadataRetriever`
        // instead.
        val video = File(AppTest.app.cacheDir, "clip.mp4").apply { writeBytes(ByteArray(2048) { it.toByte() }) }.absolutePath
        // Registers a 32x32 frame at time 1 for this path, so the app can read a frame from the
        // video.
        ShadowMediaMetadataRetriever.addFrame(video, 1, Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888))
        pickerReady()
        apply.findViewById<View>(R.id.iv_upload_video).performClick()
        pick(video, "video/mp4")
        // The video's upload name lands in `idNumber`, which the server must know.
        AppTest.waitTimed { popularity.idNumber.isNotEmpty() }
        assertTrue(server.uploadedFile(popularity.idNumber) != null)
        apply.findViewById<View>(R.id.tv_commit).performClick()
        AppTest.waitTimed { authPage(center) is AuthPopularityResultFragment }
        // After submitting, the application's step is 3.
        assertEquals(3, popularity.authStep)
        // the auth center now shows the application under review
        val again = openAuthCenter()
        AppTest.waitTimed { (authPage(again) as? AuthCenterFragment)?.mBinding?.popularityBtn?.titleTextView?.text?.toString() == "审核中" }
    }
}
