/*
 * Exercises the gate that holds the first private message to a new contact until the chat is
 * unlocked. Each test signs in, opens a P2P chat and waits for its gate info, then sends a text.
 * It checks which dialog appears and whether the message reached the in-process IM backend.
 * Depending on the user, unlocking is paid with diamonds, taken from the VIP privilege, or done
 * through `FemaleChatDialog`; a logged-off contact instead gets a dialog that closes the chat. The
 * server store is shared with the app's requests, so every read and write here locks on it.
 */
package com.weldaren.cpfate.module_message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nimlib.NimBackend
import com.weldaren.cpfate.lib_common.widget.dialog.FemaleChatDialog
import com.weldaren.cpfate.lib_common.widget.dialog.MsgAccountAbnormalityDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import backend.im
import backend.pay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The private-chat gate of the chat: the first message to a new contact waits for the chat to be unlocked. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatGateTest : AppTestBase() {
    private val server = ImTestSupport.server

    /**
     * Finds the server-side user for an IM account id under the store's lock; `first` throws if no
     * user matches.
     */
    private fun user(accId: String) = synchronized(server.store) { server.store.users.values.first { it.accId == accId } }

    /** The chat with [other] opened as the profile's chat button opens it, its chat info loaded. */
    private fun openChat(other: String): P2PMessageActivity {
        // Drops any earlier started intent, so the next call returns the chat's intent.
        AppTest.nextStarted()
        NimUIKit.startP2PSession(AppTest.app, other)
        val chat = AppTest.launch(P2PMessageActivity::class.java, AppTest.nextStarted()!!)
        // The tests later read `gate.info` with `!!`, so the chat is returned only once that field
        // is set.
        AppTest.waitUntil { chat.gate.info != null }
        return chat
    }

    private fun send(chat: P2PMessageActivity, text: String) {
        chat.findViewById<EditText>(R.id.editTextMessage).setText(text)
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
    }

    /**
     * True once any message to [other] in the IM backend has exactly this content.
     */
    private fun delivered(other: String, text: String) = NimBackend.get().messagesOf(other).any { it.content == text }

    /** Taps the latest dialog's right button (SimpleDialog's "解锁" / "去充值"). */
    private fun tapRight() {
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        // `getLatestDialog` is the most recently shown dialog, so a call must come after the
        // wanted dialog appears.
        ShadowDialog.getLatestDialog().findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.tv_right).performClick()
    }

    @Test
    fun aNonVipMansFirstMessageIsHeldUntilDiamondsUnlockTheChat() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val chat = openChat(other)
        send(chat, "你好呀")
        // The first send shows the unlock dialog instead of sending.
        assertTrue(ShadowDialog.getLatestDialog() is SimpleDialog)
        assertFalse(delivered(other, "你好呀"))
        // no diamonds: the top-up is offered
        tapRight()
        // With no diamonds, the unlock tap turns the dialog's right button into the top-up label;
        // `waitTimed` polls until it does.
        AppTest.waitTimed { ShadowDialog.getLatestDialog().findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.tv_right)?.text == "去充值" }
        // Drops older intents, so the check after the tap sees the top-up screen's intent.
        AppTest.nextStarted()
        tapRight()
        assertEquals("com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity", AppTest.nextStarted()?.component?.className)

        // Gives the user 50 diamonds on the server, so that the next unlock can be paid.
        synchronized(server.store) { server.store.pay.diamonds[user(me.accId).id] = 50 }
        // The chat is still locked, so this send brings the unlock dialog back.
        send(chat, "你好呀")
        tapRight()
        // `privateChatSend` turning true marks the chat as unlocked.
        AppTest.waitTimed { chat.gate.info!!.userFriendInfoVo.privateChatSend }
        // Only this third send is actually delivered.
        send(chat, "你好呀")
        AppTest.waitUntil { delivered(other, "你好呀") }
        // 50 diamonds before the unlock and 30 after means the unlock cost 20.
        assertEquals(30, synchronized(server.store) { server.store.pay.balance(user(me.accId)) })
    }

    @Test
    fun aVipUnlocksTheChatWithHisPrivilege() {
        val me = ImTestSupport.signIn(vip = true)
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val chat = openChat(other)
        send(chat, "晚上好")
        tapRight()
        AppTest.waitTimed { chat.gate.info!!.userFriendInfoVo.privateChatSend }
        send(chat, "晚上好")
        AppTest.waitUntil { delivered(other, "晚上好") }
        // After one VIP unlock, the second value of the user's `vipUsed` pair is 1.
        assertEquals(1, synchronized(server.store) { server.store.im.vipUsed[user(me.accId).id]!!.second })
    }

    @Test
    fun aWomanUnlocksThroughHerDialog() {
        // A woman (sex = 1) writing to a man (sex = 0) gets `FemaleChatDialog` rather than
        // `SimpleDialog`.
        val me = ImTestSupport.signIn(vip = true, sex = 1)
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser(sex = 0, nick = "阿强")
        val chat = openChat(other)
        send(chat, "你好")
        val dialog = ShadowDialog.getLatestDialog() as FemaleChatDialog
        // not verified yet: the verification is offered
        AppTest.nextStarted()
        dialog.findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_go_auth).performClick()
        assertEquals("com.weldaren.cpfate.module_personal.ui.page.AuthCenterActivity", AppTest.nextStarted()?.component?.className)

        // Returning to the chat and sending again shows a new dialog, which is fetched as `again`.
        send(chat, "你好")
        val again = ShadowDialog.getLatestDialog() as FemaleChatDialog
        val vipUnlock = again.findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.tv_become_vip)
        // The VIP button's label carries the unlock count.
        assertEquals("会员解锁（5次）", vipUnlock.text.toString())
        // Waits past the fastClick window that began with the earlier tap on the verification
        // button.
        Thread.sleep(850)
        vipUnlock.performClick()
        AppTest.waitTimed { chat.gate.info!!.userFriendInfoVo.privateChatSend }
        send(chat, "你好")
        AppTest.waitUntil { delivered(other, "你好") }
    }

    @Test
    fun aLoggedOffContactIsShownAsSuchAndTheChatCloses() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val number = ImTestSupport.phone()
        val other = ImTestSupport.otherUser(number = number)
        // Marks the contact's number as closed on the server before the chat loads its info.
        server.setClosed(number)
        val chat = openChat(other)
        val dialog = ShadowDialog.getLatestDialog() as MsgAccountAbnormalityDialog
        assertEquals("对方账号已注销", dialog.findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.tv_info).text.toString())
        dialog.findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_confirm).performClick()
        // Confirming the dialog finishes the chat activity.
        assertTrue(chat.isFinishing)
    }
}
