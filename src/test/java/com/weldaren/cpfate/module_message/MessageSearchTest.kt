package com.weldaren.cpfate.module_message

import android.view.View
import android.widget.EditText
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
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Searching the chat history from the message tab, and a contact's matches on the detail screen. */
@RunWith(RobolectricTestRunner::class)
class MessageSearchTest : AppTestBase() {

    @Test
    fun aChatRecordSearchFindsTheContactAndItsDetailListsTheMatches() {
        val me = ImTestSupport.signIn(number = "13510000611")
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser(nick = "小美", number = "13510000612")
        ImTestSupport.sendText(other, me.accId, "周六去看电影吗")
        ImTestSupport.sendText(other, me.accId, "电影票我买好了")
        val tab = ImTestSupport.messageTab()
        val list = FragmentRecentContactBinding.bind(tab.requireView()).recyclerView
        AppTest.waitUntil { views(with(MessageScreens) { list.laidOut() }) { it.id == R.id.ll_search }.isNotEmpty() }
        AppTest.nextStarted()
        views(list) { it.id == R.id.ll_search }.single().performClick()
        val search = AppTest.launch(MessageSearchActivity::class.java, AppTest.nextStarted()!!)

        search.findViewById<View>(R.id.tv_chat_record).performClick()
        (views(search.fullScreen()) { it is EditText }.first() as EditText).setText("电影")
        MessageScreens.passDebounce()
        var row: View? = null
        AppTest.waitUntil {
            val list = views(search.fullScreen()) { it is RecyclerView }.first() as RecyclerView
            row = (0 until list.childCount).map { list.getChildAt(it) }
                .firstOrNull { "2条相关聊天记录" in texts(it, R.id.tv_message) }
            row != null
        }
        AppTest.nextStarted()
        row!!.performClick()
        val detail = AppTest.launch(MessageSearchDetailActivity::class.java, AppTest.nextStarted()!!)
        AppTest.waitUntil { texts(detail.fullScreen(), R.id.tv_message).size == 2 }
        assertEquals(setOf("周六去看电影吗", "电影票我买好了"), texts(detail.fullScreen(), R.id.tv_message).toSet())
    }
}
