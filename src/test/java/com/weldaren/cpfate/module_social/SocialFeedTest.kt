/*
 * Creates signed-in and author accounts on the TestBackend server, hosts a
 * StandardDynamicListFragment in a bare FragmentActivity, and checks that the square feed (request
 * type 5) lists posts newest first in pages of 20. loginNew has to run before a feed is shown,
 * because it stores the token, host and account that the feed's requests read. newUser only
 * creates an author on the server and leaves the signed-in account unchanged.
 */
package com.weldaren.cpfate.module_social

import android.os.Bundle
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import backend.addPost
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** Logs a fresh user in on the stand-in and points the app at it; returns its phone. */
internal fun loginNew(sex: Int = 0, name: String = "用户"): String {
    val server = TestBackend.server
    // the splash would have touched UtilsCode's app lookup on the main thread first; requests do it off it
    com.blankj.utilcode.util.Utils.getApp()
    val phone = TestBackend.freshPhone("1394")
    server.createUser(phone, "abc12345", sex, improved = true, fields = mapOf("userName" to name))
    val token = server.loginToken(phone)
    // The token goes under the key the app reads, and isFirstRun is cleared so first-run handling
    // is skipped.
    MMKVUtil.put("qykj_app_token", token)
    MMKVUtil.put("isFirstRun", false)
    SystemGlobalInfo.host = server.baseUrl
    val json = server.userJson(phone)!!
    // toString on a JSON string element keeps its quotes, so trim strips them before the value is
    // used as the account's identifier.
    AccountHelper.saveAccountUserInfo(AccountUserBean(userIdentification = json["userIdentification"].toString().trim('"'),
        userName = name, sex = sex, improvStatus = 3, token = token))
    return phone
}

internal fun newUser(sex: Int, name: String): String {
    val phone = TestBackend.freshPhone("1381")
    TestBackend.server.createUser(phone, "abc12345", sex, improved = true, fields = mapOf("userName" to name))
    return phone
}

/** A plain host showing one feed page, as SocialFragment builds its pages. */
internal fun showFeed(fragment: StandardDynamicListFragment): StandardDynamicListFragment {
    val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
    // The container needs an id that is present in the layout, because the fragment transaction
    // looks the container up by that id.
    val box = FrameLayout(activity).apply { id = 0x7f7f0001 }
    activity.setContentView(box)
    activity.supportFragmentManager.beginTransaction().add(box.id, fragment).commitNow()
    return fragment
}

/**
 * Reads the adapter's live data list, so it shows whatever rows the fragment has loaded so far.
 */
internal fun StandardDynamicListFragment.items(): List<DynamicBean> = adapter.data

/** The social tab's square (type 5), its filter and likes, against the stand-in's posts. */
@RunWith(RobolectricTestRunner::class)
class SocialFeedTest : AppTestBase() {
    private val server = TestBackend.server

    private fun square() = showFeed(StandardDynamicListFragment.newInstance(5, needLoading = true, refresh = true, loadMore = true))

    @Test
    fun squareListsNewestFirstAndPages() {
        loginNew()
        val author = newUser(1, "小雨")
        // The ids are kept in creation order, so ids.last() is the newest of the 25 posts.
        val ids = (1..25).map { server.addPost(author, "广场第${it}条") }
        val feed = square()
        AppTest.waitUntil { feed.items().size == 20 }
        // Newest first means index i holds post 25 - i: index 0 is post 25, and index 1 is post
        // 24.
        assertEquals(ids.last(), feed.items()[0].piecesId)
        assertEquals("广场第24条", feed.items()[1].content)
        feed.adapter.loadMoreModule.loadMoreToLoading()
        AppTest.waitUntil { feed.items().size > 20 }
        // After the second page loads, index 20 is post 25 - 20 = 5.
        assertEquals("广场第5条", feed.items()[20].content)
    }
}
