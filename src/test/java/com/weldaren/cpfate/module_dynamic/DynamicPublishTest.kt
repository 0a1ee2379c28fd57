/*
 * Drives the post editor end to end under Robolectric against the server object from
 * DynamicTesting. Each test creates accounts or posts on that server, signs in, routes to a screen
 * through ARouter, opens the activity that started and clicks its views. Results are checked on
 * screen by waiting with AppTest.waitTimed for a feed, dialog or activity state, or on the server
 * by calling its API with DynamicTesting.call and parsing the JSON. The tests share that server,
 * so accounts made by user take fixed phone numbers, a different one in each test.
 */
package com.weldaren.cpfate.module_dynamic

import android.Manifest
import android.graphics.Bitmap
import android.view.View
import android.widget.TextView
import backend.addPost
import backend.penalize
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.luck.picture.lib.basic.PictureSelectorSupporterActivity
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.config.SelectorProviders
import com.weldaren.cpfate.lib_common.base.SimpleListFragment
import com.weldaren.cpfate.lib_common.widget.dialog.DynamicReleaseDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.statelayout.Status
import com.weldaren.cpfate.module_dynamic.DynamicTesting.row
import com.weldaren.cpfate.module_dynamic.adapter.LocationSearchAdapter
import com.weldaren.cpfate.module_dynamic.ui.DynamicCreateActivity
import com.weldaren.cpfate.module_dynamic.ui.DynamicLocationSearchActivity
import com.weldaren.cpfate.module_dynamic.ui.StandardDynamicListFragment
import com.weldaren.cpfate.module_dynamic.ui.TopicDetail2Activity
import com.weldaren.cpfate.module_dynamic.ui.TopicSearchActivity
import com.weldaren.cpfate.module_personal.ui.page.TopicListActivity
import com.weldaren.cpfate.module_social.items
import com.weldaren.cpfate.module_social.showFeed
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import java.io.File
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonArray
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.robolectric.Shadows.shadowOf
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.weldaren.cpfate.lib_common.R as CommonR

/** Publishing a post (text with a topic), its paid and penalised branches, and picking a topic. */
@RunWith(RobolectricTestRunner::class)
class DynamicPublishTest : AppTestBase() {
    /**
     * The same server object DynamicTesting signs in and calls against, so posts and penalties
     * added here are what the app loads.
     */
    private val server = DynamicTesting.server

    /**
     * Navigates the editor route with an optional topic name and toTarget 0, then opens the
     * DynamicCreateActivity that navigation started. With no topic the content starts empty; a
     * topic such as 周末去哪儿 is put in front as #周末去哪儿#.
     */
    private fun editor(topic: String? = null): DynamicCreateActivity {
        ARouter.getInstance().build("/dynamic/create/act").withString("topicName", topic).withInt("toTarget", 0).navigation()
        return DynamicTesting.open(DynamicCreateActivity::class.java)
    }

    /**
     * The post's text field. Tests append to it, so a topic tag already put in front stays first.
     */
    private val DynamicCreateActivity.content get() = findViewById<android.widget.EditText>(R.id.et_content)

    @Test
    fun aTextPostWithATopicIsPublishedToTheSquare() {
        // Only the phone is taken from the pair newUser returns. The user is VIP, so publishing
        // here needs no payment, unlike the next test.
        val (me) = DynamicTesting.newUser("小雨", sex = 0, vip = true)
        DynamicTesting.signIn(me)
        val act = editor("周末去哪儿")
        act.content.append("去海边看日出")
        // The tag comes first, then the typed text: "#周末去哪儿#" followed by "去海边看日出".
        assertEquals("#周末去哪儿#去海边看日出", act.content.text.toString())
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        // Publishing finishes the editor, so waiting for that means the post was sent before the
        // feed is read.
        AppTest.waitTimed { act.isFinishing }
        // reqType 5 is the square list that DynamicSquareMenuTest also finds. The new post must
        // appear there with its tag kept in the content.
        val feed = showFeed(StandardDynamicListFragment.newInstance(5, needLoading = true, refresh = true, loadMore = true))
        AppTest.waitTimed { feed.items().any { it.content == "#周末去哪儿#去海边看日出" } }
    }

    @Test
    fun aPublishThatMustBePaidLeadsToTheBalance() {
        // a man without VIP gets the release dialog; going on without paying is refused with 10014
        val (me) = DynamicTesting.newUser("阿杰", sex = 0)
        DynamicTesting.signIn(me)
        val act = editor()
        act.content.append("第一条")
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        // Instead of sending, the click shows the release dialog.
        AppTest.waitTimed { DynamicTesting.latestDialog() is DynamicReleaseDialog }
        // Takes off a start that is already waiting, so the wait below sees only the start caused
        // by the unlock button.
        AppTest.nextStarted()
        DynamicTesting.latestDialog()!!.findViewById<View>(CommonR.id.tv_diamond_unlock).performClick()
        var intent: android.content.Intent? = null
        AppTest.waitTimed { AppTest.nextStarted()?.also { intent = it } != null }
        // The class name is also the failure message, so a wrong screen is named in the report.
        assertTrue(intent!!.component!!.className, intent!!.component!!.className.endsWith("AccountBalanceActivity"))
    }

    @Test
    fun aTopicIsPickedIntoTheEditor() {
        val (me) = DynamicTesting.newUser("我", sex = 0, vip = true)
        DynamicTesting.signIn(me)
        val act = editor()
        // The topic is picked in three steps: the editor's topic row, then TopicListActivity, then
        // its search box, which opens TopicSearchActivity.
        act.findViewById<View>(R.id.topic_layout).performClick()
        val topics = DynamicTesting.open(TopicListActivity::class.java)
        topics.findViewById<View>(CommonR.id.cl_text_layout).performClick()
        val search = DynamicTesting.open(TopicSearchActivity::class.java)
        search.findViewById<android.widget.EditText>(R.id.et_search_text).setText("恋爱")
        val list = search.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recycler_view)
        // The typed text must match exactly one topic on the server before its row is clicked.
        AppTest.waitTimed { (list.adapter?.itemCount ?: 0) == 1 }
        list.row(0).performClick()
        // Picking the topic closes both topic screens and writes the topic, 恋爱日记, as a tag into
        // the content.
        AppTest.waitTimed { search.isFinishing && topics.isFinishing && act.content.text.toString() == "#恋爱日记#" }
    }

    @Test
    fun aPostPublishedFromATopicPageAppearsOnIt() {
        val (me) = DynamicTesting.newUser("小雨", sex = 0, vip = true)
        // The topic already holds one post, so its page shows a count of one before anything is
        // published.
        server.addPost(me, "晨跑五公里", topic = "晨跑")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/topic/detail2/act").withString("searchTopicContent", "晨跑").navigation()
        val page = DynamicTesting.open(TopicDetail2Activity::class.java)
        // Reads the post count from the first SimpleListFragment on the topic page on each call.
        // It is null until that fragment and its adapter exist, and the waits treat null as not
        // yet.
        val posts = { (page.supportFragmentManager.fragments.filterIsInstance<SimpleListFragment>().firstOrNull()
            ?.mBinding?.recyclerView?.adapter as? BaseQuickAdapter<*, *>)?.data?.size }
        AppTest.waitTimed { page.findViewById<TextView>(R.id.tv_topic_tip).text.toString() == "1条讨论" && posts() == 1 }
        // The page's release button opens the editor itself, so no route is built before the
        // editor is opened.
        page.findViewById<View>(R.id.cib_dynamic_release).performClick()
        val act = DynamicTesting.open(DynamicCreateActivity::class.java)
        act.content.append("第二天")
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        // Passes once the editor has finished and the topic's list holds both posts.
        AppTest.waitTimed { act.isFinishing && posts() == 2 }
    }

    @Test
    fun aTopicsPageListsItsPostsAndRefusesPublishingUnderAPenalty() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        // Penalty kind 0 with a reason. In MainScreenTest this kind refuses publishing, while kind
        // 1 lets the editor open.
        server.penalize(me, 0, "发布违规内容")
        // The post carries two topics separated by a comma, and the page for 健身打卡 alone still
        // counts it.
        server.addPost(author, "健身第一天", topic = "周末去哪儿,健身打卡")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/topic/detail2/act").withString("searchTopicContent", "健身打卡").navigation()
        val act = DynamicTesting.open(TopicDetail2Activity::class.java)
        AppTest.waitTimed { act.findViewById<TextView>(R.id.tv_topic_tip).text.toString() == "1条讨论" }
        act.findViewById<View>(R.id.cib_dynamic_release).performClick()
        AppTest.waitTimed { DynamicTesting.latestDialog() is SimpleDialog }
        val text = DynamicTesting.latestDialog()!!.findViewById<TextView>(CommonR.id.tv_content).text.toString()
        // The refusal dialog must carry the penalty's reason text.
        assertTrue(text, text.contains("发布违规内容"))
    }

    /** A user with a fixed phone of this class's own (1355000 9xxx, outside DynamicTesting.newUser's range). */
    private fun user(phone: String, name: String, sex: Int = 0, vip: Boolean = true): String {
        // The password, a finished profile and the display name are set directly on the server.
        // vip defaults to true, so these tests get no pay dialog.
        server.createUser(phone, "abc12345", sex, improved = true, fields = mapOf("userName" to name))
        server.setVip(phone, vip)
        return phone
    }

    @Test
    fun aPostWithAPictureUploadsItAndPublishesItsUrl() {
        val me = user("13550009001", "晚霞")
        DynamicTesting.signIn(me)
        // Storage and camera permissions are granted before the picker is started.
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA)
        val act = editor()
        act.content.append("海边的日落")
        // the empty slot opens the picker; it hands the picked (and compressed) picture to the listener the editor gave it
        act.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.image_recycler_view).row(0).performClick()
        var picker: android.content.Intent? = null
        AppTest.waitTimed { AppTest.nextStarted()?.also { picker = it } != null }
        // The click must start the selector's own activity.
        assertEquals(PictureSelectorSupporterActivity::class.java.name, picker!!.component!!.className)
        // Writes a 48 by 32 PNG into the cache to serve as the picked photo.
        val file = File(AppTest.app.cacheDir, "sunset.png")
        Bitmap.createBitmap(48, 32, Bitmap.Config.ARGB_8888).apply { eraseColor(0xFFE07040.toInt()) }
            .let { b -> file.outputStream().use { b.compress(Bitmap.CompressFormat.PNG, 100, it) } }
        // Uses the file's own path as both the real and the compressed path and marks it
        // compressed, so the editor takes it as a finished pick.
        val photo = LocalMedia.generateLocalMedia(file.absolutePath, "image/png").apply {
            realPath = path; compressPath = path; isCompressed = true; width = 48; height = 32
        }
        // Calls, directly, the result listener the editor set on the selector config, in place of
        // the picker screen returning.
        SelectorProviders.getInstance().selectorConfig.onResultCallListener.onResult(arrayListOf(photo))
        act.findViewById<View>(R.id.tv_launch_btn).performClick()
        AppTest.waitTimed { act.isFinishing }
        // Reads this user's own posts through the server API. single() fails unless exactly one
        // post exists.
        val mine = Json.parseToJsonElement(DynamicTesting.call(me, "recmd/lifePieces/oneselfList", """{"pageNum":1,"pageSize":20}"""))
            .jsonObject["list"]!!.jsonArray.single().jsonObject
        assertEquals("海边的日落", mine["content"]!!.jsonPrimitive.content)
        // fileType is "1" for this picture post, while DynamicTikTokTest posts videos with "2".
        assertEquals("1", mine["fileType"]!!.jsonPrimitive.content)
        val picture = mine["fileList"]!!.jsonArray.single().jsonObject
        // The stored width is the picture's 48.
        assertEquals("48", picture["width"]!!.jsonPrimitive.content)
        // the app re-encodes pictures before sending; the stand-in holds that picture
        val uploaded = javax.imageio.ImageIO.read(server.uploadedFile(picture["path"]!!.jsonPrimitive.content)!!.inputStream())
        // The file the server received decodes to the same 48 by 32 size.
        assertEquals(48 to 32, uploaded.width to uploaded.height)
    }

    @Test
    fun whereNoPlaceIsFoundTheEditorKeepsNoLocation() {
        val me = user("13550009002", "远方")
        DynamicTesting.signIn(me)
        shadowOf(AppTest.app).grantPermissions(
            Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_LOCATION_EXTRA_COMMANDS)
        val act = editor()
        // The editor's location row. Its tip text is checked at the end.
        val where = act.findViewById<View>(R.id.local_layout)
        where.performClick()
        val search = DynamicTesting.open(DynamicLocationSearchActivity::class.java)
        // AMap gets no fix here (its hosts are unreachable, its client never answers): the screen
        // waits for one, lists no place and sends nothing back
        AppTest.waitTimed { search.mBinding.stateLayout.status == Status.LOADING }
        // a place typed before any fix is not searched for (the search needs the fix's city), and nothing crashes
        val crashes = mutableListOf<Throwable>()
        // Collects uncaught exceptions from any thread while text is typed and the looper runs.
        // The previous handler is put back in finally, even if typing throws.
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        try {
            search.mBinding.csvLayout.etSearch.setText("湖边")
            // Runs 900 ms of main-looper time, so a delayed search started by the typed text gets
            // its chance to run.
            shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(900))
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        assertEquals(emptyList<Throwable>(), crashes)
        // No place is listed.
        assertEquals(0, (search.mBinding.recyclerView.adapter as LocationSearchAdapter).data.size)
        // Leaving by the back button returns no place, so the editor keeps its default tip text.
        search.mBinding.titleLayout.btnBack.performClick()
        AppTest.waitTimed { search.isFinishing }
        assertEquals("不显示位置", where.findViewById<TextView>(CommonR.id.tv_tip_text).text.toString())
    }
}
