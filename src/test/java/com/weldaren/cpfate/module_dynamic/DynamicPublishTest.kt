package com.weldaren.cpfate.module_dynamic

import android.view.View
import android.widget.TextView
import backend.addPost
import backend.penalize
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.widget.dialog.DynamicReleaseDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.module_dynamic.DynamicTesting.row
import com.weldaren.cpfate.module_dynamic.ui.DynamicCreateActivity
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_dynamic.ui.TopicDetail2Activity
import com.weldaren.cpfate.module_dynamic.ui.TopicSearchActivity
import com.weldaren.cpfate.module_social.items
import com.weldaren.cpfate.module_social.showFeed
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.weldaren.cpfate.lib_common.R as CommonR

/** Publishing a post (text with a topic), its paid and penalised branches, and picking a topic. */
@RunWith(RobolectricTestRunner::class)
class DynamicPublishTest : AppTestBase() {
    private val server = DynamicTesting.server

    private fun editor(topic: String? = null): DynamicCreateActivity {
        ARouter.getInstance().build("/dynamic/create/act").withString("topicName", topic).withInt("toTarget", 0).navigation()
        return DynamicTesting.open(DynamicCreateActivity::class.java)
    }

    private val DynamicCreateActivity.content get() = findViewById<android.widget.EditText>(R.id.et_content)

    @Test
    fun aTextPostWithATopicIsPublishedToTheSquare() {
        val (me) = DynamicTesting.newUser("小雨", sex = 0, vip = true)
        DynamicTesting.signIn(me)
        val act = editor("周末去哪儿")
        act.content.append("去海边看日出")
        assertEquals("#周末去哪儿#去海边看日出", act.content.text.toString())
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        DynamicTesting.await { act.isFinishing }
        val feed = showFeed(StandardDynamicListFragment.newInstance(5, needLoading = true, refresh = true, loadMore = true))
        DynamicTesting.await { feed.items().any { it.content == "#周末去哪儿#去海边看日出" } }
    }

    @Test
    fun aPublishThatMustBePaidLeadsToTheBalance() {
        // a man without VIP gets the release dialog; going on without paying is refused with 10014
        val (me) = DynamicTesting.newUser("阿杰", sex = 0)
        DynamicTesting.signIn(me)
        val act = editor()
        act.content.append("第一条")
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        DynamicTesting.await { DynamicTesting.latestDialog() is DynamicReleaseDialog }
        AppTest.nextStarted()
        DynamicTesting.latestDialog()!!.findViewById<View>(CommonR.id.tv_diamond_unlock).performClick()
        var intent: android.content.Intent? = null
        DynamicTesting.await { AppTest.nextStarted()?.also { intent = it } != null }
        assertTrue(intent!!.component!!.className, intent!!.component!!.className.endsWith("AccountBalanceActivity"))
    }

    @Test
    fun aTopicIsPickedIntoTheEditor() {
        val (me) = DynamicTesting.newUser("我", sex = 0, vip = true)
        DynamicTesting.signIn(me)
        val act = editor()
        ARouter.getInstance().build("/dynamic/topic/act").withBoolean("isCallback", true).navigation()
        val search = DynamicTesting.open(TopicSearchActivity::class.java)
        search.findViewById<android.widget.EditText>(R.id.et_search_text).setText("恋爱")
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        DynamicTesting.await { (list.adapter?.itemCount ?: 0) == 1 }
        list.row(0).performClick()
        DynamicTesting.await { search.isFinishing && act.content.text.toString() == "#恋爱日记#" }
    }

    @Test
    fun aTopicsPageListsItsPostsAndRefusesPublishingUnderAPenalty() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        server.penalize(me, 0, "发布违规内容")
        server.addPost(author, "健身第一天", topic = "健身打卡")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/topic/detail2/act").withString("searchTopicContent", "健身打卡").navigation()
        val act = DynamicTesting.open(TopicDetail2Activity::class.java)
        DynamicTesting.await { act.findViewById<TextView>(R.id.tv_topic_tip).text.toString() == "1条讨论" }
        act.findViewById<View>(R.id.cib_dynamic_release).performClick()
        DynamicTesting.await { DynamicTesting.latestDialog() is SimpleDialog }
        val text = DynamicTesting.latestDialog()!!.findViewById<TextView>(CommonR.id.tv_content).text.toString()
        assertTrue(text, text.contains("发布违规内容"))
    }
}
