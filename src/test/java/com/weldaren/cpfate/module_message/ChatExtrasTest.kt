/*
 * Drives two chat extras through the real screens: the greeting dialog reached from the input's
 * more-functions panel, and a custom message from the ImConst.LOGO account that must render as a
 * question list. Each test signs in, logs in to IM and only then opens the chat through the
 * message tab, because every later step needs the IM login. Checks read rendered views by id or by
 * text, plus the messages the IM backend holds. They poll with AppTest.waitUntil because list rows
 * and dialogs appear asynchronously.
 */
package com.weldaren.cpfate.module_message

import android.view.View
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.netease.nim.uikit.im.dialog.GreetDialog
import com.netease.nimlib.NimBackend
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.module_message.MessageScreens.root
import com.weldaren.cpfate.module_message.MessageScreens.texts
import com.weldaren.cpfate.module_message.MessageScreens.views
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The chat's greeting dialog and the service account's question list. */
@RunWith(RobolectricTestRunner::class)
class ChatExtrasTest : AppTestBase() {

    @Test
    fun theGreetingDialogOffersTheNextGreetingAndSendsTheOneShown() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        // chatFromList first has the other user send this text, so the message tab has a session
        // row to tap.
        val chat = MessageScreens.chatFromList(me.accId, other, "你好")
        val title = chat.getString(R.string.input_recommend_hello_word)
        // The greeting entry is found by its string resource title, because it only exists once
        // the more-functions panel is open.
        chat.findViewById<View>(R.id.buttonMoreFuntionInText).performClick()
        AppTest.waitUntil { MessageScreens.withText(chat.root(), title) != null }
        (MessageScreens.withText(chat.root(), title)!!.parent as View).performClick()
        AppTest.waitUntil { (ShadowDialog.getLatestDialog() as? GreetDialog)?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as GreetDialog
        // The dialog opens on the first greeting; tv_refresh below swaps it for the next one.
        assertEquals(listOf("你好呀，很高兴认识你"), texts(dialog.window!!.decorView, R.id.tv_content))

        dialog.findViewById<View>(R.id.tv_refresh).performClick()
        assertEquals(listOf("看了你的资料，感觉我们很合得来"), texts(dialog.window!!.decorView, R.id.tv_content))
        dialog.findViewById<View>(R.id.tv_confirm).performClick()
        // Confirm sends whichever greeting is on screen, here the second one, so the backend check
        // needs that text with me as sender.
        AppTest.waitUntil { NimBackend.get().messagesOf(other).any { it.content == "看了你的资料，感觉我们很合得来" && it.fromAccount == me.accId } }
    }

    @Test
    fun theServiceAccountsQuestionListShowsAsAQuestionList() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        // The bean carries the service account as myAccid and message type 56; its message text
        // also becomes the session row's last-message text used below.
        val faq = MessageCustomBean(myAccid = ImConst.LOGO, messageType = 56, message = "常见问题")
        ImTestSupport.sendCustom(ImConst.LOGO, me.accId, InteractiveAttachment(faq))
        // tapSession matches the row by that text, and the chat is then launched from the intent
        // the tap started.
        MessageScreens.tapSession(ImTestSupport.messageTab(), "常见问题")
        val chat = AppTest.launch(P2PMessageActivity::class.java, AppTest.nextStarted()!!)
        // Exactly one question list must appear; the next check also shows that the gift card
        // layout was not used for this bean.
        AppTest.waitUntil { views(chat.root()) { it.id == R.id.rv_question }.size == 1 }
        assertTrue(views(chat.root()) { it.id == R.id.tv_gift_name_left }.isEmpty())
    }
}
