package com.weldaren.cpfate.module_message

import android.app.Activity
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.activity.P2PMessageActivity
import com.weldaren.cpfate.module_message.databinding.FragmentRecentContactBinding
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import com.weldaren.cpfate.testing.AppTest
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** Screen helpers of the message tests: laying out, finding views by text, opening a chat from the list. */
object MessageScreens {
    fun View.laidOut(): View = apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST))
        layout(0, 0, 1080, 1920)
    }

    fun Activity.root(): View = window.decorView.laidOut()

    /** The screen laid out as a phone's window, whose height is exact (lists that fill the space left get it). */
    fun Activity.fullScreen(): View = window.decorView.apply {
        measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        layout(0, 0, 1080, 1920)
    }

    /** Every view under [root] that passes [test]. */
    fun views(root: View, test: (View) -> Boolean): List<View> {
        val out = ArrayList<View>()
        fun walk(v: View) {
            if (test(v)) out += v
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }

    fun texts(root: View, id: Int): List<String> = views(root) { it.id == id && it is TextView }.map { (it as TextView).text.toString() }

    fun withText(root: View, text: String): View? = views(root) { it is TextView && it.text.toString() == text }.firstOrNull()

    /** Lets the 500 ms debounce of a search input pass. */
    fun passDebounce() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))

    /** The message tab, waiting for the session with [account]'s last message [last] and tapping it. */
    fun tapSession(tab: RecentContactsFragment, last: String) {
        val list = FragmentRecentContactBinding.bind(tab.requireView()).recyclerView
        var row: View? = null
        AppTest.waitUntil {
            row = views(list.laidOut()) { it.id == R.id.cl_content && texts(it, R.id.tv_message).contains(last) }.firstOrNull()
            row != null
        }
        AppTest.nextStarted()
        row!!.performClick()
    }

    /** The chat with [other], opened from the message tab as the user would, after [other] wrote [text]. */
    fun chatFromList(myAccId: String, other: String, text: String): P2PMessageActivity {
        ImTestSupport.sendText(other, myAccId, text)
        tapSession(ImTestSupport.messageTab(), text)
        return AppTest.launch(P2PMessageActivity::class.java, AppTest.nextStarted()!!).also { chat -> AppTest.waitUntil { chat.gate.info != null } }
    }
}
