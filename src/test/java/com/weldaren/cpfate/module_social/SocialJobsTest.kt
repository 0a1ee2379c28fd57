/*
 * Drives the social tab end to end through the app's own screens under Robolectric. Started
 * activities are not run automatically, so each test takes the next started Intent with
 * AppTest.nextStarted and launches it itself. It then polls with waitFor, which moves the paused
 * main looper forward and lays the screen out so RecyclerView rows exist. Each test creates users
 * on the shared TestBackend server with a distinct n, signs one in, seeds posts there, and checks
 * both the views and the server's own records through postInfo.
 */
package com.weldaren.cpfate.module_social

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.addPost
import backend.penalize
import backend.postInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.R as CommonR
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.statelayout.Status
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_dynamic.R as DynamicR
import com.weldaren.cpfate.module_dynamic.ui.DynamicCreateActivity
import com.weldaren.cpfate.module_dynamic.ui.DynamicList2Activity
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.module_social.ui.page.DynamicConditionFilterActivity
import com.weldaren.cpfate.module_social.ui.page.DynamicHotSearchFragment
import com.weldaren.cpfate.module_social.ui.page.DynamicResultSearchFragment
import com.weldaren.cpfate.module_social.ui.page.DynamicSearchActivity
import com.weldaren.cpfate.module_social.ui.page.SocialFragment
import com.weldaren.cpfate.page.SplashActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.time.Duration

/** The social tab's jobs from the program's own screens: filter, like, post search, my posts. */
@RunWith(RobolectricTestRunner::class)
class SocialJobsTest : AppTestBase() {
    private val server = TestBackend.server

    /**
     * The index is zero-padded to four digits, so phone(7) gives "1354000" + "0007" =
     * "13540000007". Distinct n values give distinct phones up to 9999.
     */
    private fun phone(n: Int) = "1354000" + n.toString().padStart(4, '0')

    private fun user(n: Int, sex: Int, name: String): String =
        phone(n).also { server.createUser(it, "abc12345", sex, improved = true, fields = mapOf("userName" to name)) }

    /** Signs [p] in as the login screen leaves it, with the stand-in as host and consent given. */
    private fun signIn(p: String) {
        com.blankj.utilcode.util.Utils.getApp()
        MMKVUtil.put("isFirstRun", false)
        SystemGlobalInfo.host = server.baseUrl
        MMKVUtil.put("qykj_app_token", server.loginToken(p))
        // Unlike loginNew, which builds the account by hand, this decodes the server's whole user
        // JSON into AccountUserBean and ignores fields the bean lacks.
        AccountHelper.saveAccountUserInfo(Json { ignoreUnknownKeys = true }
            .decodeFromString(AccountUserBean.serializer(), server.userJson(p).toString()))
    }

    /** Lets posted frames and delayed work run (the paused looper's clock moves only when told) and lays [a] out. */
    private fun frame(a: Activity) {
        // Advances the paused looper's clock by 50 ms, so posted and delayed work gets a chance to
        // run on each poll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
        a.window.decorView.apply {
            // Measuring and laying out at a fixed 1080x2340 makes the RecyclerView bind rows, so
            // findViewHolderForAdapterPosition can return them.
            measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2340, View.MeasureSpec.EXACTLY))
            layout(0, 0, 1080, 2340)
        }
    }

    /**
     * Every poll runs one frame before it checks the condition, so the screen keeps progressing
     * while the test waits.
     */
    private fun waitFor(a: Activity, done: () -> Boolean) = AppTest.waitUntil { frame(a); done() }

    /** Starts the program (splash → main, which opens on the social tab) and returns the main screen and its square. */
    private fun openSquare(): Pair<MainActivity, StandardDynamicListFragment> {
        AppTest.launch(SplashActivity::class.java)
        // The splash only asks for the next screen, and the captured Intent is checked to be for
        // MainActivity before it is launched.
        val intent = awaitIntent()
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        val main = AppTest.launch(MainActivity::class.java, intent)
        var square: StandardDynamicListFragment? = null
        waitFor(main) {
            val social = main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().firstOrNull()
            // Only a resumed list with reqType 5 counts, which skips any other
            // StandardDynamicListFragment pages under SocialFragment that aren't the one showing.
            square = social?.childFragmentManager?.fragments?.filterIsInstance<StandardDynamicListFragment>()
                ?.firstOrNull { it.reqType == 5 && it.isResumed }
            square != null
        }
        // The wait only ends once square has been set, so the !! here relies on that.
        return main to square!!
    }

    private fun awaitIntent(): Intent {
        var intent: Intent? = null
        // nextStarted takes the started Intent off the queue, so every launch consumes exactly one
        // Intent.
        AppTest.waitUntil { AppTest.nextStarted()?.also { intent = it } != null }
        return intent!!
    }

    /** The item view of the post at data index [i]. */
    private fun StandardDynamicListFragment.row(i: Int): View =
        getRecyclerView()!!.findViewHolderForAdapterPosition(i + adapter.headerLayoutCount)!!.itemView

    @Test
    fun filteringTheSquareBySexNarrowsIt() {
        signIn(user(1, 0, "看客"))
        server.addPost(user(2, 1, "小雪"), "筛选女士的碎片")
        server.addPost(user(3, 0, "大山"), "筛选男士的碎片")
        val (main, square) = openSquare()
        // Both posts must be loaded before filtering, so that the narrowing can be seen
        // afterwards.
        waitFor(main) { square.items().map { it.content }.containsAll(listOf("筛选女士的碎片", "筛选男士的碎片")) }

        main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().first().mBinding.filterBtn.performClick()
        val intent = awaitIntent()
        // The filter screen is opened with state 2. The default 0 would show up here if the extra
        // were missing.
        assertEquals(2, intent.getIntExtra("state", 0))
        val filter = AppTest.launch(DynamicConditionFilterActivity::class.java, intent)
        filter.mBinding.genderLady.performClick()
        filter.mBinding.confirmBtn.performClick()
        // Confirming finishes the filter screen, and the square then reloads with the chosen
        // filter.
        assertTrue(filter.isFinishing)

        // Waits until the list is non-empty and the post by the sex-0 author is gone. Waiting for
        // empty alone would pass before the reload arrives.
        waitFor(main) { square.items().isNotEmpty() && square.items().none { it.content == "筛选男士的碎片" } }
        assertTrue(square.items().all { it.sex == 1 })
        assertEquals("筛选女士的碎片", square.items()[0].content)
    }

    @Test
    fun likingAPostInTheSquareTogglesTheHeartAndTheCount() {
        signIn(user(11, 0, "点赞者"))
        val id = server.addPost(user(12, 1, "小晴"), "点个赞吧")
        val (main, square) = openSquare()
        // Waits both for the new post at the top and for its row view, because row(0) needs a
        // bound view holder.
        waitFor(main) { square.items().firstOrNull()?.piecesId == id && square.getRecyclerView()!!.findViewHolderForAdapterPosition(square.adapter.headerLayoutCount) != null }

        square.row(0).findViewById<View>(DynamicR.id.cl_like_btn).performClick()
        waitFor(main) { square.items()[0].likeStatus }
        // The second value of postInfo is the like count the server holds, so the like has reached
        // the server and not only the list.
        assertEquals(1, server.postInfo(id)!!.second)
        waitFor(main) { square.row(0).findViewById<TextView>(DynamicR.id.tv_like_num).text.toString() == "1" }

        // a second tap takes the like back
        Thread.sleep(850)
        // A second tap on the same row sends an unlike, and both the list and the server should
        // drop back to 0.
        square.row(0).findViewById<View>(DynamicR.id.cl_like_btn).performClick()
        waitFor(main) { !square.items()[0].likeStatus }
        assertEquals(0, square.items()[0].likeCount)
        assertEquals(0, server.postInfo(id)!!.second)
    }

    @Test
    fun searchingPostsByAWordFindsThem() {
        signIn(user(21, 0, "搜索者"))
        val author = user(22, 1, "小溪")
        server.addPost(author, "今天去湖边看萤火虫")
        server.addPost(author, "雨天在家看书")
        // This post contains the search word but is limited to its author, so it must not appear
        // in the results.
        server.addPost(author, "只给自己看的萤火虫", onlyOwn = true)
        val (main, _) = openSquare()

        main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().first().mBinding.searchButton.performClick()
        val search = AppTest.launch(DynamicSearchActivity::class.java, awaitIntent())
        search.mBinding.titleSearchLayout.root.etSearchText.setText("萤火虫")
        search.mBinding.titleSearchLayout.root.tvConfirmBtn.performClick()

        var results: StandardDynamicListFragment? = null
        waitFor(search) {
            results = search.supportFragmentManager.fragments.filterIsInstance<DynamicResultSearchFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<StandardDynamicListFragment>()?.firstOrNull()
            // viewPager page 1 is the result page. Its list lives in DynamicResultSearchFragment's
            // child fragment manager, so it is looked up again on every poll.
            search.mBinding.viewPager.currentItem == 1 && results?.items()?.isNotEmpty() == true
        }
        // Only the public post containing the word should match: the post without the word and the
        // own-only post are both left out.
        assertEquals(listOf("今天去湖边看萤火虫"), results!!.items().map { it.content })
    }

    @Test
    fun theSearchPageShowsItsEmptyViewWhenIHaveNoPosts() {
        signIn(user(23, 0, "无帖者"))
        val (main, _) = openSquare()

        main.supportFragmentManager.fragments.filterIsInstance<SocialFragment>().first().mBinding.searchButton.performClick()
        val search = AppTest.launch(DynamicSearchActivity::class.java, awaitIntent())
        var hot: DynamicHotSearchFragment? = null
        waitFor(search) {
            hot = search.supportFragmentManager.fragments.filterIsInstance<DynamicHotSearchFragment>().firstOrNull()
            // Passes once the hot-search page's state layout shows its EMPTY status for this user,
            // who has no posts.
            hot?.mBinding?.stateLayout?.status == Status.EMPTY
        }
    }

    @Test
    fun myPostsListOnlyMineAndDeletingOneRemovesIt() {
        val me = user(31, 1, "我自己")
        signIn(me)
        val other = user(32, 0, "别人")
        server.addPost(other, "别人的碎片")
        val keep = server.addPost(me, "我的第一条")
        val gone = server.addPost(me, "我的第二条")

        // ARouter navigation only produces a started Intent here, and the test launches that
        // Intent itself.
        ARouter.getInstance().build("/dynamic/list2/act").navigation()
        val list = AppTest.launch(DynamicList2Activity::class.java, awaitIntent())
        // single() also asserts that the screen holds exactly one list fragment.
        val mine = list.supportFragmentManager.fragments.filterIsInstance<StandardDynamicListFragment>().single()
        waitFor(list) { mine.items().size == 2 && mine.getRecyclerView()!!.findViewHolderForAdapterPosition(mine.adapter.headerLayoutCount) != null }
        // The list holds only this user's posts, newest first, so the later post comes before the
        // earlier one and the other author's post is absent.
        assertEquals(listOf(gone, keep), mine.items().map { it.piecesId })

        // more → 删除 → confirm
        mine.row(0).findViewById<View>(DynamicR.id.iv_more_btn).performClick()
        // The more button opens a CommonDialog whose second button must read 删除 before it is
        // tapped.
        val menu = ShadowDialog.getLatestDialog() as CommonDialog
        assertEquals("删除", menu.findViewById<TextView>(CommonR.id.tv_button2).text.toString())
        menu.findViewById<View>(CommonR.id.tv_button2).performClick()
        // Tapping delete opens a SimpleDialog, and its right button confirms the deletion.
        val confirm = ShadowDialog.getLatestDialog() as SimpleDialog
        confirm.findViewById<View>(CommonR.id.tv_right).performClick()

        waitFor(list) { mine.items().size == 1 }
        assertEquals(keep, mine.items()[0].piecesId)
        // postInfo returns null for a post the server no longer has. Its first value is the
        // content, which proves the remaining post is untouched.
        assertNull(server.postInfo(gone))
        assertEquals("我的第一条", server.postInfo(keep)!!.first)
    }

    @Test
    fun writingFromMyPostsIsRefusedUnderAPenalty() {
        val punished = user(41, 1, "受罚者")
        // The penalty is placed on the account before sign-in, so the write action meets it
        // straight away.
        server.penalize(punished, 0, "发布违规内容")
        signIn(punished)
        ARouter.getInstance().build("/dynamic/list2/act").navigation()
        val list = AppTest.launch(DynamicList2Activity::class.java, awaitIntent())
        val write = list.findViewById<View>(CommonR.id.iv_right_btn)
        write.performClick()
        AppTest.waitUntil { ShadowDialog.getLatestDialog() is SimpleDialog }
        val text = ShadowDialog.getLatestDialog().findViewById<TextView>(CommonR.id.tv_content).text.toString()
        // The dialog text is passed as the assertion message, so a failure shows what the dialog
        // actually said.
        assertTrue(text, text.contains("发布违规内容"))
        // No Intent was queued, so the refusal kept the editor from opening.
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun writingFromMyPostsOpensTheEditorWithoutAPenalty() {
        signIn(user(42, 1, "守规者"))
        ARouter.getInstance().build("/dynamic/list2/act").navigation()
        val list = AppTest.launch(DynamicList2Activity::class.java, awaitIntent())
        list.findViewById<View>(CommonR.id.iv_right_btn).performClick()
        val intent = awaitIntent()
        assertEquals(DynamicCreateActivity::class.java.name, intent.component!!.className)
        // -1 is the fallback used when the extra is absent, so a missing toTarget can't pass as 0.
        assertEquals(0, intent.getIntExtra("toTarget", -1))
        // Without a penalty, no SimpleDialog refusal should have been shown.
        assertFalse(ShadowDialog.getLatestDialog() is SimpleDialog)
    }
}
