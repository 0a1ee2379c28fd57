/*
 * Covers the per-chat settings screen, which openSettings reaches by signing in, creating a
 * contact, opening the chat from the list and tapping the title bar's right button. The `before`
 * hook runs once both users exist but before any screen loads, so a test can seed the server's
 * store and see that state on screen. Assertions read the IM FriendService, the dialogs shown, the
 * intents started, and the store's settings lists, which are keyed by user id and a set type.
 * Fixed phone numbers are passed where a test must find both users in the store by phone. Every
 * read or write of the store is done while holding its lock.
 */
package com.weldaren.cpfate.module_message

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
import backend.settings
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.friend.FriendService
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.module_message.ui.page.PrivacyChatSettingActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import android.graphics.Bitmap
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.weldaren.cpfate.module_message.ui.page.ChatRecordPictureOrVideoActivity
import com.weldaren.cpfate.module_message.ui.page.SearchChatRecordActivity
import java.io.File
import com.weldaren.cpfate.module_message.entity.ChatRecordPicOrVideoEntity
import com.weldaren.cpfate.module_message.MessageScreens.fullScreen
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The per-chat settings opened from the chat's title bar: mute, the VIP-only switches, report. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest : AppTestBase() {

    /** A tap as the finger gives it (the VIP-gated switches act on the touch, not on click). */
    private fun touch(v: View) {
        // Both events use down time t and the UP is stamped 50 ms later, so a touch listener sees
        // a complete press at the same point; performClick would not go through it.
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    /** The settings of my chat with another user, opened from the chat's title bar; answers them and the other's IM account. */
    private fun openSettings(vip: Boolean, number: String = ImTestSupport.phone(), otherNumber: String = ImTestSupport.phone(), before: () -> Unit = {}): Pair<PrivacyChatSettingActivity, String> {
        // The default numbers are fresh each call, so the users never collide with those of other
        // tests.
        val me = ImTestSupport.signIn(vip, number)
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser(number = otherNumber)
        // Running here means anything seeded is already on the server when the chat and the
        // settings screen load their state.
        before()
        val chat = MessageScreens.chatFromList(me.accId, other, "你好")
        // This takes whatever intent is pending, so the call after the click returns the one the
        // title bar's button started.
        AppTest.nextStarted()
        chat.findViewById<View>(com.netease.nim.uikit.R.id.iv_right_btn).performClick()
        // The second value is the contact's IM account, which the tests need for FriendService and
        // MsgService calls.
        return AppTest.launch(PrivacyChatSettingActivity::class.java, AppTest.nextStarted()!!) to other
    }

    @Test
    fun theChatSettingsMuteTheContactAndOfferVipForHidingAndReportIt() {
        val (settings, other) = openSettings(vip = false)

        // Mute starts off; clicking it turns off message notification for this contact in
        // FriendService, which is checked with polling.
        val mute = settings.findViewById<CompoundButton>(R.id.switch_msg)
        assertFalse(mute.isChecked)
        mute.performClick()
        AppTest.waitUntil { !NIMClient.getService(FriendService::class.java).isNeedMessageNotify(other) }

        // For a non-VIP the touch raises OpenVipDialog, and the switch must stay unchecked.
        touch(settings.findViewById(R.id.switch_hide))
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog)
        assertFalse(settings.findViewById<CompoundButton>(R.id.switch_hide).isChecked)

        settings.findViewById<View>(R.id.ll_report).performClick()
        // The report screen is compared by class name string.
        assertEquals("com.weldaren.cpfate.module_personal.ui.page.ReportActivity", AppTest.nextStarted()?.component?.className)
    }

    @Test
    fun aVipHidesFromTheContact() {
        // These fixed numbers are looked up again below to get both users' server ids.
        val (settings, _) = openSettings(vip = true, number = "13510000701", otherNumber = "13510000702")
        val hide = settings.findViewById<CompoundButton>(R.id.switch_hide)
        touch(hide)
        // the request goes out once the loading dialog's delay has passed on the main looper's clock
        AppTest.waitTimed { hide.isChecked }
        // Hiding shows up as the contact's id in my list of set type 2.
        val store = ImTestSupport.server.store
        synchronized(store) {
            assertTrue(store.byPhone.getValue("13510000702").id in store.settings.list(store.byPhone.getValue("13510000701").id, 2))
        }
    }

    @Test
    fun theSwitchesOpenShowingTheContactAsHiddenFromAndBlocked() {
        val store = ImTestSupport.server.store
        val (settings, _) = openSettings(vip = true, number = "13510009701", otherNumber = "13510009702") {
            synchronized(store) {
                // The contact is added to my lists of set types 1 and 2 before the settings load.
                for (setType in 1..2) store.settings.list(store.byPhone.getValue("13510009701").id, setType) += store.byPhone.getValue("13510009702").id
            }
        }
        // Both switches take their initial state from those server lists, with no tap.
        assertTrue(settings.findViewById<CompoundButton>(R.id.switch_hide).isChecked)
        assertTrue(settings.findViewById<CompoundButton>(R.id.switch_block).isChecked)
    }

    @Test
    fun aVipSearchesTheChatHistoryForASentWordAndListsItsPictures() {
        val (settings, other) = openSettings(vip = true, number = "13510008701", otherNumber = "13510008702")
        // A text and an image are sent from me to the contact, so the search and the picture
        // gallery both have content.
        val msgs = NIMClient.getService(MsgService::class.java)
        msgs.sendMessage(MessageBuilder.createTextMessage(other, SessionTypeEnum.P2P, "明天一起去爬山"), false)
        // A 4×4 bitmap is written as PNG into the cache dir to give the image message a real file.
        val png = File(AppTest.app.cacheDir, "hill.png").apply {
            outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
        val picture = MessageBuilder.createImageMessage(other, SessionTypeEnum.P2P, png, null)
        msgs.sendMessage(picture, false)
        // This takes whatever intent is pending, so the one started by the chat-record row is read
        // next.
        AppTest.nextStarted()
        settings.findViewById<View>(R.id.ll_chat_record).performClick()
        val search = AppTest.launch(SearchChatRecordActivity::class.java, AppTest.nextStarted()!!)

        (MessageScreens.views(search.fullScreen()) { it is EditText }.first() as EditText).setText("爬山")
        // The query is only a word inside the sent text, yet the result row shows the whole
        // message; waitTimed is used because the result depends on a delay passing.
        AppTest.waitTimed {
            MessageScreens.texts(search.fullScreen(), R.id.tv_content).any { it == "明天一起去爬山" }
        }

        // with the input cleared the placeholder row offers the pictures of this chat
        (MessageScreens.views(search.fullScreen()) { it is EditText }.first() as EditText).setText("")
        // Kept outside the lambda so the view found in the last poll can be clicked afterwards.
        var pictures: View? = null
        AppTest.waitTimed {
            pictures = MessageScreens.views(search.fullScreen()) { it.id == R.id.tv_picture }.firstOrNull()
            pictures != null
        }
        // This takes whatever intent is pending, so the gallery launch below uses the picture
        // row's intent.
        AppTest.nextStarted()
        pictures!!.performClick()
        val gallery = AppTest.launch(ChatRecordPictureOrVideoActivity::class.java, AppTest.nextStarted()!!)
        // The gallery adapter's data mixes header and item entries; only a non-header entry whose
        // message uuid equals the sent picture's uuid counts.
        AppTest.waitUntil {
            val list = MessageScreens.views(gallery.fullScreen()) { it is RecyclerView }.firstOrNull() as RecyclerView?
            val data = (list?.adapter as? com.chad.library.adapter.base.BaseQuickAdapter<*, *>)?.data.orEmpty()
            data.any { it is ChatRecordPicOrVideoEntity && !it.isHeader && it.originMessage.uuid == picture.uuid }
        }
    }
}
