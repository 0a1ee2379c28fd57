/*
 * Checks that texts arriving after the message tab is open produce a session row with the latest
 * text and an unread count. The list is measured and laid out on each poll, so its rows are bound
 * before they are read.
 */
package com.weldaren.cpfate.module_message

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.netease.nim.uikit.R
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The message tab: the conversation list from the IM recent contacts. */
@RunWith(RobolectricTestRunner::class)
class RecentContactsTest : AppTestBase() {

    @Test
    fun aSessionAppearsWithItsUnreadCountWhenAMessageArrives() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val fragment = ImTestSupport.messageTab()
        ImTestSupport.sendText(other, me.accId, "你好，在吗")
        ImTestSupport.sendText(other, me.accId, "周末有空吗")
        val list = com.weldaren.cpfate.module_message.databinding.FragmentRecentContactBinding.bind(fragment.requireView()).recyclerView
        AppTest.waitUntil {
            // The list is not laid out by itself here, so each poll measures it and lays it out at
            // 1080x1920 to bind its rows.
            list.measure(0, 0); list.layout(0, 0, 1080, 1920)
            // `findViewById` returns the first `tv_message`; once both texts have arrived it holds
            // the later one.
            list.findViewById<TextView>(R.id.tv_message)?.text?.toString() == "周末有空吗"
        }
        // Two texts, both unread, give a count of 2.
        assertEquals("2", list.findViewById<TextView>(R.id.unread_number_tip).text.toString())
    }
}
