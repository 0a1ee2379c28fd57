package com.weldaren.cpfate.module_message

import android.app.Dialog
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.vm.ImViewModel
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import backend.pay
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** The private-chat gate before the first message: VIP privilege, or diamonds with the top-up offer. */
@RunWith(RobolectricTestRunner::class)
class PrivateChatGateTest : AppTestBase() {
    private val server = ImTestSupport.server

    private fun other(): String {
        val acc = ImTestSupport.otherUser()
        return server.store.users.values.first { it.accId == acc }.identification
    }

    private fun result(call: ((Boolean) -> Unit) -> Unit): Boolean {
        var got: Boolean? = null
        call { got = it }
        AppTest.waitUntil { got != null }
        return got!!
    }

    @Test
    fun aVipUnlocksWithThePrivilegeAndANonVipIsRefused() {
        val me = ImTestSupport.signIn(vip = false)
        ImTestSupport.imLoggedIn(me)
        val vm = ImViewModel()
        assertFalse(result { vm.useVipPrivilegePrivateChat(other(), it) })
        synchronized(server.store) { server.store.users.values.first { it.accId == me.accId }.vip = true }
        assertTrue(result { vm.useVipPrivilegePrivateChat(other(), it) })
    }

    @Test
    fun withoutDiamondsTheTopUpIsOfferedAndWithThemTheChatIsUnlocked() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val vm = ImViewModel()
        val target = other()
        assertFalse(result { vm.userSendIntegralPrivateChat(host, target, it) })
        val dialog = ShadowDialog.getLatestDialog() as Dialog
        AppTest.nextStarted()
        dialog.findViewById<TextView>(com.weldaren.cpfate.lib_common.R.id.tv_right).performClick()
        assertEquals("com.weldaren.cpfate.module_personal.ui.page.AccountBalanceActivity", AppTest.nextStarted()?.component?.className)

        val meUser = synchronized(server.store) { server.store.users.values.first { it.accId == me.accId } }
        synchronized(server.store) { server.store.pay.diamonds[meUser.id] = 50 }
        assertTrue(result { vm.userSendIntegralPrivateChat(host, target, it) })
        assertEquals(30, synchronized(server.store) { server.store.pay.balance(meUser) })
    }
}
