/*
 * Exercises the video pager of DynamicTikTokActivity against posts published through the API.
 * publishVideo posts fileType 2 with a single 720 by 1280 file whose URL lies under the server's
 * files path. The tests read the activity's CommonViewModel: its userId follows the author of the
 * video in view. The second page of the activity's own pager holds that author's
 * PersonDetailFragment.
 */
package com.weldaren.cpfate.module_dynamic

import android.view.View
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager2.widget.ViewPager2
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.vm.CommonViewModel
import com.weldaren.cpfate.module_dynamic.adapter.TikTokAdapter
import com.weldaren.cpfate.module_dynamic.ui.DynamicTikTokActivity
import com.weldaren.cpfate.module_dynamic.ui.DynamicTiktokFragment
import com.weldaren.cpfate.module_personal.R as PersonalR
import com.weldaren.cpfate.module_personal.ui.page.PersonDetailFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The full-screen video feed pages from one video to the next. */
@RunWith(RobolectricTestRunner::class)
class DynamicTikTokTest : AppTestBase() {

    /**
     * The text also serves as the file name, so it must be plain enough to sit inside both a JSON
     * string and a URL.
     */
    private fun publishVideo(phone: String, text: String) = DynamicTesting.call(phone, "recmd/lifePieces/add",
        """{"content":"$text","fileType":"2","fileList":[{"path":"${DynamicTesting.server.baseUrl}files/$text.mp4","height":1280,"width":720}]}""")

    @Test
    fun theFeedPagesToTheNextVideo() {
        val (first, firstId) = DynamicTesting.newUser("阿杰", sex = 0, vip = true)
        val (second) = DynamicTesting.newUser("大伟", sex = 0, vip = true)
        val (me) = DynamicTesting.newUser("我")
        publishVideo(first, "v1")
        publishVideo(second, "v2")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/dddynamic/tiktok/act").navigation()
        val act = DynamicTesting.open(DynamicTikTokActivity::class.java)
        // Waits for the feed fragment's view, since the pager inside it exists only after that.
        AppTest.waitTimed { act.supportFragmentManager.fragments.any { it is DynamicTiktokFragment && it.view != null } }
        val pager = act.supportFragmentManager.fragments.first { it is DynamicTiktokFragment }.requireView()
            .findViewById<ViewPager2>(R.id.view_pager)
        AppTest.waitTimed { (pager.adapter as TikTokAdapter).data.size == 2 }
        // v2 was published last and comes first, so v1 is at page 1.
        assertEquals("v2", (pager.adapter as TikTokAdapter).data[0].content)
        pager.currentItem = 1
        val shared = ViewModelProvider(act)[CommonViewModel::class.java]
        // Moving to page 1 brings the first user's video into view, and the shared userId becomes
        // that author's id.
        AppTest.waitTimed { shared.userId == firstId }
    }

    @Test
    fun aLikeOnAPostInTheAuthorsPageShowsOnItsRow() {
        val (author) = DynamicTesting.newUser("阿杰", sex = 0, vip = true)
        val (me) = DynamicTesting.newUser("我")
        publishVideo(author, "v1")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/dddynamic/tiktok/act").navigation()
        val act = DynamicTesting.open(DynamicTikTokActivity::class.java)
        val shared = ViewModelProvider(act)[CommonViewModel::class.java]
        // A non-empty userId means a video's author is known, so page 1 has an author to show.
        AppTest.waitTimed { shared.userId.isNotEmpty() }
        // Page 1 of the activity's pager is the author's detail page.
        act.mBinding.viewPager.currentItem = 1
        val page = { act.supportFragmentManager.fragments.filterIsInstance<PersonDetailFragment>().single() }
        AppTest.waitTimed { page().view != null && page().markAdapter.data.isNotEmpty() }
        // Rebuilt on each call, since the row view may be replaced after the like.
        // headerLayoutCount is the position of the first post.
        val row = { with(DynamicTesting) { page().mBinding.recyclerView.row(page().markAdapter.headerLayoutCount) } }
        row().findViewById<View>(PersonalR.id.cl_like_btn).performClick()
        // The like count on the row goes from nothing to 1.
        AppTest.waitTimed { row().findViewById<TextView>(PersonalR.id.tv_like_num).text.toString() == "1" }
    }
}
