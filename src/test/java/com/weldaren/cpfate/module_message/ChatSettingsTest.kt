package com.weldaren.cpfate.module_message

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.CompoundButton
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
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The per-chat settings opened from the chat's title bar: mute, the VIP-only switches, report. */
@RunWith(RobolectricTestRunner::class)
class ChatSettingsTest : AppTestBase() {

    /** A tap as the finger gives it (the VIP-gated switches act on the touch, not on click). */
    private fun touch(v: View) {
        val t = SystemClock.uptimeMillis()
        v.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        v.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun theChatSettingsMuteTheContactAndOfferVipForHidingAndReportIt() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val chat = MessageScreens.chatFromList(me.accId, other, "你好")
        AppTest.nextStarted()
        chat.findViewById<View>(com.netease.nim.uikit.R.id.iv_right_btn).performClick()
        val settings = AppTest.launch(PrivacyChatSettingActivity::class.java, AppTest.nextStarted()!!)

        val mute = settings.findViewById<CompoundButton>(R.id.switch_msg)
        assertFalse(mute.isChecked)
        mute.performClick()
        AppTest.waitUntil { !NIMClient.getService(FriendService::class.java).isNeedMessageNotify(other) }

        touch(settings.findViewById(R.id.switch_hide))
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog)
        assertFalse(settings.findViewById<CompoundButton>(R.id.switch_hide).isChecked)

        settings.findViewById<View>(R.id.ll_report).performClick()
        assertEquals("com.weldaren.cpfate.module_personal.ui.page.ReportActivity", AppTest.nextStarted()?.component?.className)
    }
}
