/*
 * Tests the location viewer IMLocationActivity, reached two ways: by its ARouter route with
 * extras, and by tapping a location message in a chat. Each path launches the activity from the
 * intent that navigation recorded. Then it reads the title and snippet views, the toast, the next
 * started intent and the activity's longitude.
 */
package com.weldaren.cpfate.module_message

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.R
import com.netease.nim.uikit.im.activity.IMLocationActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import com.netease.nimlib.MessageImpl
import com.netease.nimlib.NimBackend
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.weldaren.cpfate.module_message.MessageScreens.laidOut
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

/**
 * The shared-location viewer. The AMap app is not installed here, so navigation takes the code's own
 * way out: a toast and the app store page of AMap.
 */
@RunWith(RobolectricTestRunner::class)
class LocationTest : AppTestBase() {

    @Test
    fun theLocationIsShownAndNavigationWithoutAMapOffersItsStorePage() {
        // The latitude, longitude, title and snippet extras come back as the screen's title and
        // snippet text.
        ARouter.getInstance().build("/uikit/imLocationActivity")
            .withDouble("latitude", 30.2741).withDouble("longitude", 120.1551)
            .withString("title", "西湖").withString("snippet", "浙江省杭州市西湖区")
            .navigation()
        val screen = AppTest.launch(IMLocationActivity::class.java, AppTest.nextStarted()!!)
        assertEquals("西湖", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("浙江省杭州市西湖区", screen.findViewById<TextView>(R.id.tv_snippet).text.toString())

        // With no AMap present, the tap shows this toast and then starts an ACTION_VIEW intent for
        // AMap's package on a market URI.
        screen.findViewById<View>(R.id.img_navigation).performClick()
        assertEquals("请下载安装高德地图", ShadowToast.getTextOfLatestToast())
        val store = AppTest.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.autonavi.minimap", store.dataString)
    }

    @Test
    fun aLocationMessageShowsItsAddressInTheChatAndATapOpensThePlace() {
        val me = ImTestSupport.signIn()
        ImTestSupport.imLoggedIn(me)
        val other = ImTestSupport.otherUser()
        val chat = MessageScreens.chatFromList(me.accId, other, "我在这里")
        // Built as an outgoing message from the contact to me, so it arrives in the chat as an
        // incoming location.
        val msg = MessageImpl.outgoing(other, null, me.accId, SessionTypeEnum.P2P, MsgTypeEnum.location, System.currentTimeMillis())
        msg.attachment = LocationAttachment().apply { latitude = 30.2741; longitude = 120.1551; address = "浙江省杭州市西湖区" }
        NimBackend.get().deliver(msg)
        val list = chat.findViewById<View>(R.id.messageListView)
        var place: View? = null
        AppTest.waitUntil {
            // The match needs the body text to equal exactly the address, so the earlier text
            // message's bubble does not match.
            place = MessageScreens.views(list.laidOut()) { it.id == R.id.message_item_content && MessageScreens.texts(it, R.id.nim_message_item_text_body) == listOf("浙江省杭州市西湖区") }.firstOrNull()
            place != null
        }
        // This takes whatever intent is pending, so the next one read is the viewer started by the
        // tap.
        AppTest.nextStarted()
        place!!.performClick()
        val screen = AppTest.launch(IMLocationActivity::class.java, AppTest.nextStarted()!!)
        // From a message the address becomes the title, and the longitude is passed through,
        // compared within 1e-9.
        assertEquals("浙江省杭州市西湖区", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals(120.1551, screen.longitude, 1e-9)
    }
}
