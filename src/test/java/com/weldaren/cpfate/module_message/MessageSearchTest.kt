/*
 * Drives the message search end to end: a test signs in, has other users send texts, opens the
 * search screen from the message tab's list, types a keyword and waits out the input's debounce.
 * The chat-record test taps the contact's summary row and checks that the detail screen lists
 * every matching message. The contacts test checks that only the contact whose nickname matches is
 * listed. Each test logs in to IM before opening the tab. `AppTest.nextStarted` is called and its
 * result dropped before each click, so the call after the click returns the intent that click
 * starts.
 */
package com.weldaren.cpfate.module_message

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.weldaren.cpfate.module_message.MessageScreens.fullScreen
import com.weldaren.cpfate.module_message.databinding.FragmentRecentContactBinding
import com.weldaren.cpfate.module_message.MessageScreens.texts
import com.weldaren.cpfate.module_message.MessageScreens.views
import com.weldaren.cpfate.module_message.ui.page.MessageSearchActivity
import com.weldaren.cpfate.module_message.ui.page.MessageSearchDetailActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching the chat history from the message tab, and a contact's matches on the detail screen. */
@RunWith(RobolectricTestRunner::class)
class MessageSearchTest : AppTestBase() {

    /** The search screen, opened from the message tab's search bar. */
    private fun openSearch(): MessageSearchActivity {
        val tab = ImTestSupport.messageTab()
        val list = FragmentRecentContactBinding.bind(tab.requireView()).recyclerView
        // The search bar is a row of the recent-contacts list, so the test waits until a laid-out
        // pass of the list holds a view with that id; before then the lookup below would find
        // nothing and `single()` would throw.
        AppTest.waitUntil { views(with(MessageScreens) { list.laidOut() }) { it.id == R.id.ll_search }.isNotEmpty() }
        // Drops any intent started earlier, so the call after the click returns the search
        // screen's intent.
        AppTest.nextStarted()
        // `single()` also fails if the list ever holds two search rows.
        views(list) { it.id == R.id.ll_search }.single().performClick()
        return AppTest.launch(MessageSearchActivity::class.java, AppTest.nextStarted()!!)
    }

    @Test
    fun aChatRecordSearchFindsTheContactAndItsDetailListsTheMatches() {
        val me = ImTestSupport.signIn(number = "13510000611")
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser(nick = "小美", number = "13510000612")
        ImTestSupport.sendText(other, me.accId, "周六去看电影吗")
        ImTestSupport.sendText(other, me.accId, "电影票我买好了")
        val search = openSearch()

        // Switches the search to chat records before typing, so the keyword is matched against
        // message texts.
        search.findViewById<View>(R.id.tv_chat_record).performClick()
        (views(search.fullScreen()) { it is EditText }.first() as EditText).setText("电影")
        // Results load only after the input's debounce delay has passed, so this step must follow
        // `setText`.
        MessageScreens.passDebounce()
        var row: View? = null
        AppTest.waitUntil {
            val list = views(search.fullScreen()) { it is RecyclerView }.first() as RecyclerView
            // The list is looked up again on every poll. The wanted row is the contact's summary,
            // whose message text counts two related records, one for each text sent above that
            // contains the keyword.
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { "2条相关聊天记录" in texts(it, R.id.tv_message) }
            row != null
        }
        AppTest.nextStarted()
        row!!.performClick()
        val detail = AppTest.launch(MessageSearchDetailActivity::class.java, AppTest.nextStarted()!!)
        // Waits until both matches are shown before comparing; the set comparison ignores their
        // order.
        AppTest.waitUntil { texts(detail.fullScreen(), R.id.tv_message).size == 2 }
        assertEquals(setOf("周六去看电影吗", "电影票我买好了"), texts(detail.fullScreen(), R.id.tv_message).toSet())
    }

    @Test
    fun theContactsFilterFindsAContactByNickname() {
        val me = ImTestSupport.signIn(number = "13510008611")
        ImTestSupport.imLoggedIn(me)
        ImTestSupport.sendText(ImTestSupport.otherUser(nick = "晓月", number = "13510008612"), me.accId, "在吗")
        ImTestSupport.sendText(ImTestSupport.otherUser(nick = "阿强", number = "13510008613"), me.accId, "嗨")
        val search = openSearch()

        // Switches to the contacts filter before typing the nickname.
        search.findViewById<View>(R.id.tv_contact).performClick()
        (views(search.fullScreen()) { it is EditText }.first() as EditText).setText("晓月")
        MessageScreens.passDebounce()
        // the names shown in the result list (the input holds the keyword too)
        fun names() = views(search.fullScreen()) { it is RecyclerView }.flatMap { list ->
            views(list) { it is TextView }.map { (it as TextView).text.toString() }
        }
        // Polls until the matching nickname is listed.
        AppTest.waitUntil { "晓月" in names() }
        // The other contact's nickname lacks the keyword, so it must not appear; this is checked
        // only after the wait, once the list has settled.
        assertFalse("阿强" in names())
    }
}
