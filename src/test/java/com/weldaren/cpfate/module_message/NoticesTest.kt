/*
 * Checks that a notice from the app's system account reaches the user. The test waits for the
 * system account id from the start-up configuration and sends an `InteractiveAttachment` from that
 * account. It then taps the session in the message tab and launches the activity that the tap
 * starts. The session row shows the account's IM profile name, while the notice screen lists the
 * notice text under its own title.
 */
package com.weldaren.cpfate.module_message

import com.netease.nim.uikit.R
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.business.session.viewholder.custom.MessageCustomBean
import com.netease.nim.uikit.im.activity.InteractiveActivity
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_message.MessageScreens.fullScreen
import com.weldaren.cpfate.module_message.MessageScreens.texts
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The notice lists of the app's special accounts (InteractiveActivity), opened from their sessions. */
@RunWith(RobolectricTestRunner::class)
class NoticesTest : AppTestBase() {

    @Test
    fun aSystemNoticeIsListedOnTheSystemScreenOpenedFromItsSession() {
        val me = ImTestSupport.signIn(number = "13510000601")
        ImTestSupport.imLoggedIn(me)
        // The special accounts' ids come with the app's start-up configuration.
        AppTest.waitUntil { MMKVUtil.getString(ImConst.KEY_SYSTEM_ACC_ID, "").isNotEmpty() }
        // The bean carries the notice text that both the session row and the notice screen show.
        val notice = MessageCustomBean(myAccid = ImConst.SYSTEM, message = "系统将于今晚维护", createTimeStamp = System.currentTimeMillis())
        ImTestSupport.sendCustom(ImConst.SYSTEM, me.accId, InteractiveAttachment(notice))
        val tab = ImTestSupport.messageTab()
        // The session row is picked by the notice text it shows.
        MessageScreens.tapSession(tab, "系统将于今晚维护")
        // the session bears the name of the account's IM profile
        assertEquals(listOf("系统通知"), texts(tab.requireView(), com.weldaren.cpfate.lib_common.R.id.tv_name))
        val intent = AppTest.nextStarted()!!
        // Checks that the tap routes to `InteractiveActivity` before launching it with the same
        // intent.
        assertEquals(InteractiveActivity::class.java.name, intent.component?.className)

        val screen = AppTest.launch(InteractiveActivity::class.java, intent)
        // Waits until exactly this one notice is listed.
        AppTest.waitUntil { texts(screen.fullScreen(), R.id.tv_content) == listOf("系统将于今晚维护") }
        assertEquals("系统", texts(screen.fullScreen(), R.id.title_name_text).single())
    }
}
