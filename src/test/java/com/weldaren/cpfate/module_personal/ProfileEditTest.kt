/*
 * Robolectric tests of the profile editor, the photo album and the balance on my page, each run
 * against the server TestBackend provides. Helpers retrace the user's path. myPage hosts the
 * personal tab in a bare FragmentActivity, myEditPage taps into the editor and waits for its rows,
 * and renameOnMyEditPage changes the nickname through its dialog without saving. Tests seed the
 * server through backend extension functions or its store, sign in, drive the UI, then check both
 * the screen and what the server holds. Where the photo picker's own activity can't pick, a test
 * calls the listener it was given directly.
 */
package com.weldaren.cpfate.module_personal

import android.Manifest
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.addAlbumPhoto
import backend.albumOf
import backend.PAID_PHOTO_PRICE
import backend.blockSocialAccount
import backend.personalDiamonds
import backend.setPersonalDiamonds
import backend.useUpProfileEdits
import backend.readFlashCount
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.config.SelectorProviders
import com.luck.picture.lib.entity.LocalMedia
import com.weldaren.cpfate.R
import com.weldaren.cpfate.module_personal.bean.EditProfileBean
import com.weldaren.cpfate.module_personal.bean.UserAlbumBean
import com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity
import com.weldaren.cpfate.module_personal.ui.page.AuthCenterActivity
import com.weldaren.cpfate.module_personal.ui.page.EditProfileActivity
import com.weldaren.cpfate.module_personal.ui.page.PersonalFragment
import com.weldaren.cpfate.module_personal.ui.page.UserAlbumActivity
import com.weldaren.cpfate.module_personal.ui.page.UserAlbumFlashOrWalletFragment
import com.weldaren.cpfate.module_personal.ui.page.UserAlbumGalleryActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import java.io.File
import java.net.HttpURLConnection
import java.net.URL
import java.net.URLDecoder
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ProfileEditTest : AppTestBase() {
    private val server = PersonalTesting.server

    /** A fresh user on the stand-in; returns (phone, userIdentification). */
    private fun newUser(name: String, sex: Int = 0, fields: Map<String, String> = emptyMap()): Pair<String, String> {
        // This class draws numbers under 1356000, apart from the prefixes of the other test
        // classes.
        val phone = TestBackend.freshPhone("1356000")
        server.createUser(phone, "pass1234", sex, improved = true, fields = mapOf("userName" to name) + fields)
        // jsonPrimitive.content gives the bare string, without the quotes that toString would
        // keep.
        return phone to server.userJson(phone)!!["userIdentification"]!!.jsonPrimitive.content
    }

    /** My page (the /personal/fragment tab), hosted as the main screen hosts it. */
    private fun myPage(): PersonalFragment {
        // The same hosting as the main screen's tab: the fragment comes from ARouter and is
        // committed at once into a resumed FragmentActivity, so mBinding is ready for polling.
        val fragment = ARouter.getInstance().build("/personal/fragment").navigation() as PersonalFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** The fragment the activity's navigation host shows now. */
    private inline fun <reified T : Fragment> FragmentActivity.shown(): T {
        var found: T? = null
        AppTest.waitUntil {
            // Looks one level into child fragment managers, where a navigation host keeps its
            // pages. It takes the first T whose view exists, skipping one that is added but not
            // yet created.
            found = supportFragmentManager.fragments.flatMap { listOf(it) + it.childFragmentManager.fragments }
                .filterIsInstance<T>().firstOrNull { it.view != null }
            found != null
        }
        return found!!
    }

    private fun RecyclerView.itemAt(position: Int): View {
        // Measures with unspecified specs, then lays out in a 1080 by 5000 box, so holders get
        // bound for positions that fit in that height. A position beyond it has no holder and the
        // !! throws.
        measure(0, 0); layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }

    /** From my page to my profile editor, its rows loaded. */
    private fun myEditPage(myName: String): EditProfileActivity {
        val page = myPage()
        AppTest.waitUntil { page.mBinding.simpleUser.tvUserNick.text == myName }
        page.mBinding.simpleUser.root.performClick()
        val edit = PersonalTesting.open(EditProfileActivity::class.java)
        // More than one row means the profile data has arrived; the zero fallback covers the list
        // or its adapter not yet being there.
        AppTest.waitTimed { (edit.findViewById<RecyclerView>(R.id.rv_edit_profile_list)?.adapter?.itemCount ?: 0) > 1 }
        return edit
    }

    /** From my page to my profile editor, where the nickname row is renamed to [name]; answers the editor. */
    private fun renameOnMyEditPage(oldName: String, name: String): EditProfileActivity {
        val edit = myEditPage(oldName)
        edit.findViewById<RecyclerView>(R.id.rv_edit_profile_list).itemAt(1).performClick() // the nickname row
        val dialog = ShadowDialog.getLatestDialog()
        // The dialog's content is awaited before typing, since the dialog object may exist before
        // its EditText does.
        AppTest.waitUntil { dialog.findViewById<EditText>(R.id.et_user_name) != null }
        dialog.findViewById<EditText>(R.id.et_user_name).setText(name)
        // Only the dialog is saved; the editor's own save is left to the caller, so a test can
        // check the page before submitting.
        dialog.findViewById<View>(R.id.tv_save).performClick()
        return edit
    }

    @Test
    fun editingMyNicknameSavesIt() {
        val (me, _) = newUser("青柠")
        PersonalTesting.signIn(me)
        val edit = renameOnMyEditPage("青柠", "海盐")
        // A fresh user's editor states 3 edits left for today.
        assertTrue(PersonalTesting.texts(edit.window.decorView).any { it.startsWith("今日可修改 3 次") })
        assertTrue(edit.findViewById<View>(R.id.tv_save).isClickable)
        edit.findViewById<View>(R.id.tv_save).performClick()
        // The stored name is read only after the editor has finished following the save.
        AppTest.waitTimed { edit.isFinishing }
        assertEquals("海盐", server.userJson(me)!!["userName"]!!.jsonPrimitive.content)
        // A newly hosted page must load the new name from the server.
        val again = myPage()
        AppTest.waitUntil { again.mBinding.simpleUser.tvUserNick.text == "海盐" }
    }

    @Test
    fun aNewSocialAccountIsSavedWithThePlatformItsDialogShows() {
        val (me, _) = newUser("白鹭")
        PersonalTesting.signIn(me)
        val edit = myEditPage("白鹭")
        val list = edit.findViewById<RecyclerView>(R.id.rv_edit_profile_list)
        // The row is found by its isSocialAccount flag rather than a fixed position.
        val row = (list.adapter as BaseQuickAdapter<*, *>).data.indexOfFirst { (it as EditProfileBean).isSocialAccount }
        list.itemAt(row).performClick()
        AppTest.waitUntil { ShadowDialog.getLatestDialog()?.findViewById<EditText>(R.id.social_account_edit) != null }
        val dialog = ShadowDialog.getLatestDialog()
        // no platform chosen before: the dialog shows the first one
        assertEquals("微信", dialog.findViewById<android.widget.TextView>(R.id.tv_social_platform).text.toString())
        dialog.findViewById<EditText>(R.id.social_account_edit).setText("bailu_66")
        dialog.findViewById<View>(R.id.tv_save).performClick()
        edit.findViewById<View>(R.id.tv_save).performClick()
        AppTest.waitTimed { edit.isFinishing }
        assertEquals("bailu_66", server.userJson(me)!!["socialMediaAccounts"]!!.jsonPrimitive.content)
        // The platform the dialog showed first, 微信, is stored as type "1".
        assertEquals("1", server.userJson(me)!!["socialMediaType"]!!.jsonPrimitive.content)
    }

    @Test
    fun myProfileCantBeSavedOnceTodaysEditsAreUsedUp() {
        val (me, _) = newUser("青苔")
        // Today's edits are used up on the server before sign-in, so the editor loads that state
        // when it opens.
        server.useUpProfileEdits(me)
        PersonalTesting.signIn(me)
        val edit = renameOnMyEditPage("青苔", "白露")
        assertTrue(PersonalTesting.texts(edit.window.decorView).contains("今日可修改次数已用完"))
        // The save button is made unclickable, and the server still holds the old name.
        assertFalse(edit.findViewById<View>(R.id.tv_save).isClickable)
        assertEquals("青苔", server.userJson(me)!!["userName"]!!.jsonPrimitive.content)
    }

    @Test
    fun aBlockedSocialAccountHoldsMyProfileBack() {
        val (me, _) = newUser("秋水", fields = mapOf("socialMediaAccounts" to "wx_qiushui207"))
        // The block is keyed by the account string itself, the same one the user was created with.
        server.blockSocialAccount("wx_qiushui207")
        PersonalTesting.signIn(me)
        val edit = renameOnMyEditPage("秋水", "春山")
        edit.findViewById<View>(R.id.tv_save).performClick()
        // code 207: a dialog with the server's message, the page and its edits stay
        AppTest.waitTimed { PersonalTesting.texts(ShadowDialog.getLatestDialog().window!!.decorView).any { it.contains("社交账号已被封禁") } }
        assertFalse(edit.isFinishing)
        // The refused save leaves the stored name unchanged.
        assertEquals("秋水", server.userJson(me)!!["userName"]!!.jsonPrimitive.content)
    }

    @Test
    fun uploadingAPhotoListsItInMyAlbum() {
        val (me, _) = newUser("山茶")
        PersonalTesting.signIn(me)
        // Storage and camera permissions are granted first, so the upload tap goes on to launch
        // the picker.
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA,
        )
        val page = myPage()
        AppTest.waitUntil { page.mBinding.simpleUser.tvUserNick.text == "山茶" }
        page.mBinding.funcAlbum.root.performClick()
        val album = PersonalTesting.open(UserAlbumActivity::class.java)
        AppTest.waitUntil { album.findViewById<View>(R.id.cl_upload_img_btn)?.isShown == true }
        album.findViewById<View>(R.id.cl_upload_img_btn).performClick()
        assertEquals(PictureSelectorSupporterActivity::class.java.name, AppTest.awaitStarted())
        // the picker's own screen can't pick here (no media store): hand its result to the listener the album gave it
        val picked = File.createTempFile("pick", ".png")
        // A 3 by 2 RGB image written with ImageIO, so its size can be checked after the upload.
        javax.imageio.ImageIO.write(java.awt.image.BufferedImage(3, 2, java.awt.image.BufferedImage.TYPE_INT_RGB), "png", picked)
        // compressPath points at the same file, as the picker leaves it after compressing.
        val media = LocalMedia.generateLocalMedia(picked.path, "image/png").apply { compressPath = picked.path }
        // The listener kept in the shared selector config is the one the album registered. Calling
        // it with a one-item list stands for a single pick.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(media))
        AppTest.waitTimed { PersonalTesting.listed(album).isNotEmpty() }
        val shown = PersonalTesting.listed(album).filterIsInstance<UserAlbumBean>().single()
        // The shown photo's id must equal the id of the only photo the server holds, the first of
        // its pair.
        assertEquals(server.albumOf(me).single().first, shown.userPhotoId)
        // the app re-encodes a picture before sending it: the stand-in holds the picked 3x2 image
        val sent = javax.imageio.ImageIO.read(server.uploadedFile(shown.photoUrl)!!.inputStream())
        assertEquals(3 to 2, sent.width to sent.height)
    }

    @Test
    fun aFlashPhotoShowsOnceOnly() {
        val (owner, ownerId) = newUser("栀子", sex = 1)
        val (viewer, _) = newUser("远山")
        // type = 1 makes this the flash photo; the paid-photo test uses 2.
        val photoId = server.addAlbumPhoto(owner, PNG, type = 1)
        PersonalTesting.signIn(viewer)
        UserAlbumActivity.navigate(2, ownerId, false)
        val album = PersonalTesting.open(UserAlbumActivity::class.java)
        AppTest.waitUntil { PersonalTesting.listed(album).isNotEmpty() }
        val grid = album.findViewById<RecyclerView>(R.id.recycler_view)
        // Each look waits out the click debounce and taps the first cell. It returns the gallery
        // and the view at position 0 of the ViewPager2's inner RecyclerView, its child 0.
        fun viewIt(): Pair<UserAlbumGalleryActivity, View> {
            Thread.sleep(850) // fastClick ignores a second tap within 800 ms
            grid.itemAt(0).performClick()
            val gallery = PersonalTesting.open(UserAlbumGalleryActivity::class.java)
            val pager = gallery.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager)
            val pages = pager.getChildAt(0) as RecyclerView
            lateinit var page: View
            AppTest.waitUntil { pages.findViewHolderForAdapterPosition(0)?.itemView?.also { page = it } != null }
            return gallery to page
        }
        val (first, page) = viewIt()
        assertTrue(page.findViewById<View>(R.id.flash_view).isShown)
        page.performLongClick() // held: the photo shows while the countdown runs, and is burnt
        // Holding the photo records exactly one read for the owner on the server.
        AppTest.waitUntil { server.readFlashCount(owner) == 1 }
        first.finish()
        // the album learnt it was read: the second look shows the burnt state and a hold does nothing
        AppTest.waitUntil { (PersonalTesting.listed(album).single() as UserAlbumBean).reading }
        val (_, again) = viewIt()
        assertTrue(again.findViewById<View>(R.id.ll_flash_photo).isShown)
        assertFalse(again.findViewById<View>(R.id.flash_view).isShown)
        again.performLongClick()
        assertTrue(again.findViewById<View>(R.id.ll_flash_photo).isShown)
        // The second hold adds no read, and the album still lists the one photo with type 1.
        assertEquals(1, server.readFlashCount(owner))
        assertEquals(listOf(photoId to 1), server.albumOf(owner))
    }

    @Test
    fun aPaidPhotoAsksForATopUpWhenShortOfDiamonds() {
        val (owner, ownerId) = newUser("海棠", sex = 1)
        val (viewer, _) = newUser("渔夫")
        server.addAlbumPhoto(owner, PNG, type = 2)
        // 5 diamonds are too few. After topping up to 25 the viewer is left with 15, so the photo
        // costs 10, and the owner ends at PAID_PHOTO_PRICE.
        server.setPersonalDiamonds(viewer, 5)
        PersonalTesting.signIn(viewer)
        UserAlbumActivity.navigate(2, ownerId, false)
        val album = PersonalTesting.open(UserAlbumActivity::class.java)
        AppTest.waitUntil { PersonalTesting.listed(album).isNotEmpty() }
        album.findViewById<RecyclerView>(R.id.recycler_view).itemAt(0).performClick()
        val gallery = PersonalTesting.open(UserAlbumGalleryActivity::class.java)
        val pages = gallery.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.view_pager).getChildAt(0) as RecyclerView
        lateinit var page: View
        AppTest.waitUntil { pages.findViewHolderForAdapterPosition(0)?.itemView?.also { page = it } != null }
        assertTrue(page.findViewById<View>(R.id.wallet_view).isShown)
        page.findViewById<View>(R.id.wallet_view).performClick()
        // code 100: the top-up prompt, whose right button opens the balance page
        var prompt: android.app.Dialog? = null
        // The matching dialog is captured when seen, so a later dialog can't take its place before
        // the tap.
        AppTest.waitTimed { ShadowDialog.getLatestDialog()?.takeIf { d -> PersonalTesting.texts(d.window!!.decorView).any { it.startsWith("媛圈币余额不足") } }?.also { prompt = it } != null }
        prompt!!.findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_right).performClick()
        assertEquals(AccountBalanceActivity::class.java.name, AppTest.awaitStarted())
        // The refused attempt leaves the viewer's balance unchanged.
        assertEquals(5, server.personalDiamonds(viewer))
        // topped up, the same tap pays the owner and shows the photo
        server.setPersonalDiamonds(viewer, 25)
        Thread.sleep(850) // the page's child clicks ignore a tap within 500 ms
        page.findViewById<View>(R.id.wallet_view).performClick()
        // The holder is looked up afresh; once bought, the page's wallet cover is no longer shown.
        AppTest.waitTimed { pages.findViewHolderForAdapterPosition(0)?.itemView?.findViewById<View>(R.id.wallet_view)?.isShown == false }
        assertEquals(15, server.personalDiamonds(viewer))
        assertEquals(PAID_PHOTO_PRICE, server.personalDiamonds(owner))
    }

    @Test
    fun settingAPaidPhotoNeedsPopularityVerification() {
        val (me, myId) = newUser("红豆", sex = 1)
        server.addAlbumPhoto(me, PNG, type = 0)
        PersonalTesting.signIn(me)
        // Each call opens my own album anew and taps its paid-photo button.
        fun tapPaidPhoto(): UserAlbumActivity {
            UserAlbumActivity.navigate(1, myId, false)
            val album = PersonalTesting.open(UserAlbumActivity::class.java)
            AppTest.waitUntil { PersonalTesting.listed(album).isNotEmpty() }
            album.findViewById<View>(R.id.cl_wallet_photo_btn).performClick()
            return album
        }
        // not verified: 去认证 leads to the popularity verification
        tapPaidPhoto()
        AppTest.waitTimed { PersonalTesting.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("请先完成人气认证") }
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_right).performClick()
        val auth = AppTest.nextStarted()!!
        // The right button starts AuthCenterActivity with key_auth_page_type 2.
        assertEquals(AuthCenterActivity::class.java.name to 2, auth.component!!.className to auth.getIntExtra("key_auth_page_type", 0))
        // verified: the paid-photo page
        synchronized(server.store) { server.store.byPhone.getValue(me).goddess = true }
        // With the flag set, the tap shows UserAlbumFlashOrWalletFragment with fragmentType 2.
        assertEquals(2, tapPaidPhoto().shown<UserAlbumFlashOrWalletFragment>().requireArguments().getInt("fragmentType"))
    }

    @Test
    fun myPageShowsTheBalanceThePayAreaCredited() {
        val (me, _) = newUser("松果")
        // a 60-diamond top-up, paid: the pay area's order, settled by the provider's notice
        val conn = URL(server.baseUrl + "user/vipPay/buyAliPayIntegral").openConnection() as HttpURLConnection
        conn.requestMethod = "POST"; conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.setRequestProperty("X-Access-Token", server.loginToken(me))
        conn.outputStream.use { it.write("""{"integralPriceId":1}""".toByteArray()) }
        // data holds a URL-encoded string; decoding it exposes the out_trade_no field, which the
        // regex captures as the order number.
        val payInfo = Json.parseToJsonElement(conn.inputStream.readBytes().decodeToString()).jsonObject["data"]!!.jsonPrimitive.content
        val orderNo = Regex("\"out_trade_no\":\"([^\"]+)\"").find(URLDecoder.decode(payInfo, "UTF-8"))!!.groupValues[1]
        // assertTrue needs markPaid to report that order settled.
        assertTrue(server.markPaid(orderNo))
        // Sign-in comes after the payment, so the page's balance load sees the credit.
        PersonalTesting.signIn(me)
        val page = myPage()
        AppTest.waitUntil { page.mBinding.userProperty.tvBalanceNum.text == "60" }
    }
}

/** A 1x1 PNG. */
private val PNG = java.util.Base64.getDecoder().decode(
    "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mP8z8DwHwAFBQIAX8jx0gAAAABJRU5ErkJggg==",
)
