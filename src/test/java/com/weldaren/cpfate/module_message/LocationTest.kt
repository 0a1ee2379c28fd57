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
        ARouter.getInstance().build("/uikit/imLocationActivity")
            .withDouble("latitude", 30.2741).withDouble("longitude", 120.1551)
            .withString("title", "西湖").withString("snippet", "浙江省杭州市西湖区")
            .navigation()
        val screen = AppTest.launch(IMLocationActivity::class.java, AppTest.nextStarted()!!)
        assertEquals("西湖", screen.findViewById<TextView>(R.id.tv_title).text.toString())
        assertEquals("浙江省杭州市西湖区", screen.findViewById<TextView>(R.id.tv_snippet).text.toString())

        screen.findViewById<View>(R.id.img_navigation).performClick()
        assertEquals("请下载安装高德地图", ShadowToast.getTextOfLatestToast())
        val store = AppTest.nextStarted()!!
        assertEquals(Intent.ACTION_VIEW, store.action)
        assertEquals("market://details?id=com.autonavi.minimap", store.dataString)
    }
}
