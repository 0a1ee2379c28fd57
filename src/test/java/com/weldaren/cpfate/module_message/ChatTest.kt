/*
 * Exercises the 1:1 chat end to end: the first test opens it by tapping the session row directly,
 * sends a text, receives a custom gift card and taps the card; the second sends a gift from the
 * chat's gift entry. Before typing, both tests wait until chat.gate.info is non-null. The local
 * laidOut and texts helpers force the message list to lay out and then collect the text of views
 * with a given id. Results are checked both on screen and in the IM backend's stored messages for
 * the contact.
 */
package com.weldaren.cpfate.module_message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean
import com.netease.nimlib.NimBackend
import com.weldaren.cpfate.module_message.databinding.FragmentRecentContactBinding
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.shadows.ShadowDialog
import com.weldaren.cpfate.lib_common.page.gift.GiftListDialog
import com.weldaren.cpfate.lib_common.page.gift.GiftEffectActivity
import backend.pay
import org.robolectric.RobolectricTestRunner

/** The 1:1 chat, opened from the conversation list. */
@RunWith(RobolectricTestRunner::class)
class ChatTest : AppTestBase() {

    /**
     * measure(0, 0) passes an UNSPECIFIED spec for width and height, then layout sizes the list to
     * 1080×1920. Calling it inside each poll makes the list bind rows that arrived since the last
     * call.
     */
    private fun RecyclerView.laidOut() = apply { measure(0, 0); layout(0, 0, 1080, 1920) }

    /**
     * Depth-first from root, root included, so texts come back in view order; an empty list means
     * no match.
     */
    private fun texts(root: View, id: Int): List<String> {
        val out = ArrayList<String>()
        fun walk(v: View) {
            if (v.id == id && v is TextView) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    @Test
    fun tappingASessionOpensTheChatWhereTextIsSentAndAGiftIsShown() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        ImTestSupport.sendText(other, me.accId, "你好")
        // The fragment's view is bound to its generated binding only to reach the session list.
        val list = FragmentRecentContactBinding.bind(ImTestSupport.messageTab().requireView()).recyclerView
        // Polling until a row's cl_content exists means the session from sendText has reached the
        // list.
        AppTest.waitUntil { list.laidOut().findViewById<View>(R.id.cl_content) != null }
        // This takes whatever intent is pending, so the intent read after the tap belongs to the
        // chat.
        AppTest.nextStarted()
        list.findViewById<View>(R.id.cl_content).performClick()
        val intent = AppTest.nextStarted()!!
        val chat = AppTest.launch(P2PMessageActivity::class.java, intent)
        AppTest.waitUntil { chat.gate.info != null }

        chat.findViewById<EditText>(R.id.editTextMessage).setText("周六去看电影吧")
        chat.findViewById<View>(R.id.buttonSendMessage).performClick()
        val messages = chat.findViewById<RecyclerView>(R.id.messageListView)
        // The text must show in the laid-out list; the next line also checks that it reached the
        // contact with me as sender.
        AppTest.waitUntil { "周六去看电影吧" in texts(messages.laidOut(), R.id.nim_message_item_text_body) }
        assertTrue(NimBackend.get().messagesOf(other).any { it.content == "周六去看电影吧" && it.fromAccount == me.accId })

        // A custom bean of type 6 carrying a gift name arrives from the contact. The card prefixes
        // the name with "送你一个 " and shows a return-gift prompt below it.
        val gift = MessageCustomBean(myAccid = other, messageType = 6, ex = MessageCustomBean.ExBean(giftName = "玫瑰花"))
        ImTestSupport.sendCustom(other, me.accId, InteractiveAttachment(gift))
        AppTest.waitUntil { texts(messages.laidOut(), R.id.tv_gift_name_left).isNotEmpty() }
        // single() also fails if more than one card rendered.
        assertEquals("送你一个 玫瑰花", texts(messages, R.id.tv_gift_name_left).single())
        assertEquals("回送礼物给Ta", texts(messages, R.id.tv_info_bottom).single())
        // the card's return button opens the gift sheet
        messages.findViewById<View>(R.id.cv_gift).performClick()
        assertTrue(ShadowDialog.getLatestDialog() is GiftListDialog)
    }

    @Test
    fun theChatsGiftEntryOpensTheGiftSheetAndTheSentGiftReachesTheContact() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val store = ImTestSupport.server.store
        // The balance is keyed by my server id, found by matching accId; starting at 30, the
        // balance of 20 checked below means the rose costs 10.
        synchronized(store) { store.pay.diamonds[store.users.values.first { it.accId == me.accId }.id] = 30 }
        val chat = MessageScreens.chatFromList(me.accId, other, "你好")
        chat.findViewById<View>(R.id.send_gift_button).performClick()
        val sheet = ShadowDialog.getLatestDialog() as GiftListDialog
        // The lambda searches again on every call, because the sheet's gift list fills in
        // asynchronously.
        val rose = { MessageScreens.views(sheet.window!!.decorView) { it.id == com.weldaren.cpfate.lib_common.R.id.tv_gift_name && (it as TextView).text == "玫瑰" }.firstOrNull() }
        AppTest.waitTimed { rose() != null }
        (rose()!!.parent as View).performClick()
        sheet.mBinding.tvSend.performClick()
        // with the message tab up: the effect plays, the sheet shows the new balance, the contact gets the card
        AppTest.waitTimed { AppTest.nextStarted()?.component?.className == GiftEffectActivity::class.java.name }
        AppTest.waitTimed { sheet.mBinding.tvDiamondBalance.text.toString() == "20" }
        // The contact's copy carries the gift name in its InteractiveAttachment bean, with me as
        // sender.
        assertTrue(NimBackend.get().messagesOf(other).any { (it.attachment as? InteractiveAttachment)?.customBean?.ex?.giftName == "玫瑰" && it.fromAccount == me.accId })
    }
}
