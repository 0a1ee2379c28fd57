/*
 * Tests the post detail screens against TestBackend. DynamicTesting creates users and signs the
 * app in by writing the token and account bean. It also posts comments and replies as other users
 * over plain HTTP. The tests open screens through ARouter and act on their views. Each test builds
 * its own users and post. Results are checked on screen by polling with AppTest.waitTimed, and on
 * the server through postInfo: there, after a like, second reads 1, and third lists the comment
 * and reply texts in order.
 */
package com.weldaren.cpfate.module_dynamic

import android.app.Activity
import android.app.Dialog
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import backend.addPost
import backend.penalize
import backend.postInfo
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.NodeCommentBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyBean
import com.weldaren.cpfate.lib_common.bean.response.NodeReplyMoreBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.page.PictureGalleryActivity
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.CommonDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.statelayout.Status
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_dynamic.dialog.ReplyCommentDialog
import com.weldaren.cpfate.module_dynamic.ui.DynamicDetailActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import java.net.HttpURLConnection
import java.net.URL
import kotlinx.serialization.json.Json
import kotlinx.serialization.json.jsonObject
import kotlinx.serialization.json.jsonPrimitive
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import com.weldaren.cpfate.lib_common.R as CommonR

/** Users, sign-in and direct stand-in calls for the module_dynamic tests. */
object DynamicTesting {
    /**
     * This is a getter, not a stored value, so each access reads TestBackend.server as it is at
     * that moment.
     */
    val server get() = TestBackend.server
    /**
     * The decoder ignores unknown keys and coerces bad input values, so the server's user JSON
     * decodes into AccountUserBean even when it carries fields the bean lacks.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    /** A fresh user (phones 13550000xxx); returns (phone, userIdentification). */
    fun newUser(name: String, sex: Int = 1, vip: Boolean = false): Pair<String, String> {
        // The phone returned by freshPhone is the key every other helper here uses to identify
        // this user.
        val phone = TestBackend.freshPhone("13550000")
        // Users are created with improved set and the given name; the second value returned is
        // userIdentification, read back from the server's JSON for this phone.
        server.createUser(phone, "abc12345", sex, improved = true, fields = mapOf("userName" to name))
        if (vip) server.setVip(phone, true)
        return phone to server.userJson(phone)!!["userIdentification"]!!.jsonPrimitive.content
    }

    /** Signs the app in as this user, as its login leaves it. */
    fun signIn(phone: String) {
        com.blankj.utilcode.util.Utils.getApp()
        val token = server.loginToken(phone)
        // These writes mirror what login leaves behind. The token is stored, the first-run flag is
        // cleared, the host points at the server and the account bean is saved, so screens behave
        // as for a returning signed-in user.
        MMKVUtil.put("qykj_app_token", token)
        MMKVUtil.put("isFirstRun", false)
        SystemGlobalInfo.host = server.baseUrl
        AccountHelper.saveAccountUserInfo(json.decodeFromJsonElement(AccountUserBean.serializer(), server.userJson(phone)!!))
    }

    /** Calls the stand-in as this user (what another user's app would send); returns its data. */
    fun call(phone: String, path: String, body: String): String {
        // Sends the request as another client would, without the app's HTTP stack; the
        // X-Access-Token header tells the server which user is calling.
        val c = URL(server.baseUrl + path).openConnection() as HttpURLConnection
        c.requestMethod = "POST"
        c.doOutput = true
        c.setRequestProperty("Content-Type", "application/json")
        c.setRequestProperty("X-Access-Token", server.loginToken(phone))
        c.outputStream.use { it.write(body.toByteArray()) }
        val reply = Json.parseToJsonElement(c.inputStream.use { it.readBytes().decodeToString() }).jsonObject
        // Any code other than "0" fails at once with the whole reply, so a setup call can never
        // fail silently.
        check(reply["code"]!!.jsonPrimitive.content == "0") { reply.toString() }
        // A primitive data value, such as a new comment's id, is returned as bare content; an
        // object or array comes back as JSON text.
        return reply["data"]!!.let { (it as? kotlinx.serialization.json.JsonPrimitive)?.content ?: it.toString() }
    }

    /** Opens the activity the app asked for last. */
    fun <T : Activity> open(type: Class<T>): T {
        var intent: android.content.Intent? = null
        // Start requests for other classes are taken off the queue and skipped. The wait ends only
        // once a request for [type] has been seen, and that intent is launched.
        AppTest.waitTimed { AppTest.nextStarted()?.also { if (it.component?.className == type.name) intent = it } != null && intent != null }
        return AppTest.launch(type, intent!!)
    }

    /**
     * Returns null when there is no dialog or the latest one is no longer showing, so a dismissed
     * dialog is never acted on.
     */
    fun latestDialog(): Dialog? = ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }

    /** Types into the reply dialog and sends. */
    fun send(text: String) {
        // The reply dialog opens only after the click that asks for it, so this waits until it is
        // the latest showing dialog before typing.
        AppTest.waitTimed { latestDialog() is ReplyCommentDialog }
        val dialog = latestDialog()!!
        dialog.findViewById<EditText>(R.id.comment_content).setText(text)
        dialog.findViewById<View>(R.id.comment_btn).performClick()
    }

    fun RecyclerView.row(position: Int): View {
        // A RecyclerView that has never been laid out has no view holders. Measuring it and laying
        // it out on a 1080 by 5000 area binds the rows, so findViewHolderForAdapterPosition can
        // return the one asked for.
        measure(0, 0); layout(0, 0, 1080, 5000)
        return findViewHolderForAdapterPosition(position)!!.itemView
    }
}

/** The post detail: its comments, commenting and replying, likes and the more-menu. */
@RunWith(RobolectricTestRunner::class)
class DynamicDetailTest : AppTestBase() {
    private val server = DynamicTesting.server

    /**
     * Routes to the detail as the app does, with piecesId as a string extra, and launches the
     * intent that results.
     */
    private fun detail(piecesId: String): DynamicDetailActivity {
        ARouter.getInstance().build("/dynamic/detail/act").withString("piecesId", piecesId).navigation()
        return DynamicTesting.open(DynamicDetailActivity::class.java)
    }

    /**
     * Only comment nodes count; reply and more nodes in the same list are skipped, so this yields
     * the top-level comment texts in adapter order.
     */
    private fun DynamicDetailActivity.comments() = mAdapter.data.filterIsInstance<NodeCommentBean>().map { it.bean.content }

    /** The adapter row of data item [index] (the header layout comes first). */
    private fun DynamicDetailActivity.commentRow(index: Int) =
        with(DynamicTesting) { mBinding.recyclerView.row(mAdapter.headerLayoutCount + index) }

    @Test
    fun aPostOpenedFromThePictureViewerShowsItsDetail() {
        // Destructuring keeps only the phone from the returned (phone, userIdentification) pair.
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "湖边的日落")
        DynamicTesting.signIn(me)
        val bean = DynamicBean(piecesId = id, createTime = "2026-01-02 10:00:00", fileList = listOf(DynamicBean.ImageBean(path = server.baseUrl + "files/invite_float.png")))
        PictureGalleryActivity.create(0, bean, arrayListOf(bean), true, false)
        // The gallery was created with isShowBottom true, so its bottom bar is clicked. That must
        // start the personal module's detail screen, which then has to reach CONTENT.
        DynamicTesting.open(PictureGalleryActivity::class.java).mBinding.clBottom.performClick()
        val act = DynamicTesting.open(com.weldaren.cpfate.module_personal.ui.page.DynamicDetailActivity::class.java)
        AppTest.waitTimed { act.mBinding.stateLayout.status == Status.CONTENT }
    }

    @Test
    fun theMoreRowOnAProfilePostsCommentShowsEachReplyOnce() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "山顶的云")
        // The returned data is the new comment's id; it becomes commentId for three replies sent
        // in order.
        val comment = DynamicTesting.call(author, "recmd/piecesComment/add", """{"piecesId":"$id","content":"好美"}""")
        for (reply in listOf("一", "二", "三")) DynamicTesting.call(author, "recmd/commentReply/add", """{"commentId":"$comment","content":"$reply"}""")
        DynamicTesting.signIn(me)
        ARouter.getInstance().build("/personal/dynamic/detail/act").withString("piecesId", id).navigation()
        val act = DynamicTesting.open(com.weldaren.cpfate.module_personal.ui.page.DynamicDetailActivity::class.java)
        val adapter = act.commentAdapter
        fun replies() = adapter.data.filterIsInstance<NodeReplyBean>().map { it.bean.content }
        // the comment comes with its first two replies
        AppTest.waitTimed { replies() == listOf("一", "二") }
        // This is the more row's index within the data list; adding headerLayoutCount turns it
        // into an adapter position.
        val more = adapter.data.indexOfFirst { it is NodeReplyMoreBean }
        with(DynamicTesting) { act.mBinding.recyclerView.row(adapter.headerLayoutCount + more) }.performClick()
        // each reply once, in order
        AppTest.waitTimed { replies() == listOf("一", "二", "三") }
    }

    @Test
    fun detailShowsThePostAndItsComments() {
        val (author) = DynamicTesting.newUser("小雨")
        val (other) = DynamicTesting.newUser("阿杰", sex = 0)
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "今天去爬山了")
        DynamicTesting.call(other, "recmd/piecesComment/add", """{"piecesId":"$id","content":"风景真好"}""")
        DynamicTesting.signIn(me)
        val act = detail(id)
        // Both the header text and the comment list are awaited, since either may arrive after the
        // other.
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.toString() == "今天去爬山了" && act.comments() == listOf("风景真好") }
        // With one comment, tvMsgNum shows 1, and the empty layout stays hidden.
        assertEquals("1", act.headerBinding!!.tvMsgNum.text.toString())
        assertEquals(View.GONE, act.headerCommentTotalBinding!!.emptyLayout.visibility)
        assertEquals(Status.CONTENT, act.mBinding.stateLayout.status)
        assertEquals(View.VISIBLE, act.mBinding.recyclerView.visibility)
    }

    @Test
    fun likingThePostShowsAtOnce() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "晚安")
        DynamicTesting.signIn(me)
        val act = detail(id)
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.isNotEmpty() }
        act.headerBinding!!.clLikeBtn.performClick()
        // Both the server's like count and the number on screen must reach 1; only then is the
        // like icon checked against the pink resource.
        AppTest.waitTimed { server.postInfo(id)!!.second == 1 && act.headerBinding!!.tvLikeNum.text.toString() == "1" }
        assertEquals(CommonR.mipmap.img_like_pink, shadowOf(act.headerBinding!!.ivLike.drawable).createdFromResId)
    }

    @Test
    fun commentingAndReplyingReachThePost() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "周末去哪儿")
        DynamicTesting.signIn(me)
        val act = detail(id)
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.isNotEmpty() }
        // Before any comment exists, the empty layout is visible.
        assertEquals(View.VISIBLE, act.headerCommentTotalBinding!!.emptyLayout.visibility)
        act.mBinding.commentContent.performClick()
        DynamicTesting.send("去海边吧")
        AppTest.waitTimed { server.postInfo(id)!!.third == listOf("去海边吧") && act.comments() == listOf("去海边吧") }
        AppTest.waitTimed { act.headerBinding!!.tvMsgNum.text.toString() == "1" }
        // reply to that comment from its row
        act.commentRow(0).findViewById<View>(R.id.tv_reply_btn).performClick()
        Thread.sleep(850) // the send button's click throttle
        DynamicTesting.send("好主意")
        AppTest.waitTimed { server.postInfo(id)!!.third == listOf("去海边吧", "好主意") }
        // data[0] is the first comment, because the header is not part of data; its replyNum must
        // rise to 1 once the reply is accepted.
        AppTest.waitTimed { (act.mAdapter.data[0] as NodeCommentBean).bean.replyNum == 1 }
    }

    @Test
    fun likingACommentTogglesIt() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "今日穿搭")
        DynamicTesting.call(author, "recmd/piecesComment/add", """{"piecesId":"$id","content":"求点赞"}""")
        DynamicTesting.signIn(me)
        val act = detail(id)
        AppTest.waitTimed { act.comments().size == 1 }
        val like = act.commentRow(0).findViewById<View>(R.id.cl_like_btn)
        like.performClick()
        // A reference to the same bean is kept across both toggles. The first click must set
        // likeStatus with a count of 1, and the second must clear both.
        val bean = (act.mAdapter.data[0] as NodeCommentBean).bean
        AppTest.waitTimed { bean.likeStatus && bean.likeNum == 1 }
        // This is the same pause used before the second send, so the second click is not dropped
        // by a click throttle.
        Thread.sleep(850)
        act.commentRow(0).findViewById<View>(R.id.cl_like_btn).performClick()
        AppTest.waitTimed { !bean.likeStatus && bean.likeNum == 0 }
    }

    @Test
    fun iDeleteMyOwnCommentButMayOnlyReportAnothers() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "恋爱日记")
        DynamicTesting.call(author, "recmd/piecesComment/add", """{"piecesId":"$id","content":"作者的话"}""")
        DynamicTesting.call(me, "recmd/piecesComment/add", """{"piecesId":"$id","content":"我的话"}""")
        DynamicTesting.signIn(me)
        val act = detail(id)
        // My comment is listed first, so row 0 is mine and row 1 is the author's.
        AppTest.waitTimed { act.comments() == listOf("我的话", "作者的话") }
        // another's comment: report only
        act.commentRow(1).performLongClick()
        // On another user's comment, the long-press menu shows only the first button with the
        // report text, and the second button is gone.
        val other = DynamicTesting.latestDialog() as CommonDialog
        assertEquals("举报", other.findViewById<android.widget.TextView>(CommonR.id.tv_button1).text.toString())
        assertEquals(View.GONE, other.findViewById<View>(CommonR.id.tv_button2).visibility)
        other.dismiss()
        // my own: copy / delete
        act.commentRow(0).performLongClick()
        val mine = DynamicTesting.latestDialog() as CommonDialog
        // On my own comment, the second button deletes; it must remove the comment both on the
        // server and from the list.
        assertEquals("删除", mine.findViewById<android.widget.TextView>(CommonR.id.tv_button2).text.toString())
        mine.findViewById<View>(CommonR.id.tv_button2).performClick()
        AppTest.waitTimed { server.postInfo(id)!!.third == listOf("作者的话") && act.comments() == listOf("作者的话") }
    }

    @Test
    fun theAuthorDeletesThePostFromTheMoreMenu() {
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(me, "要删掉的碎片")
        DynamicTesting.signIn(me)
        val act = detail(id)
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.isNotEmpty() }
        // For the author, the more menu's second button deletes the post. A SimpleDialog then asks
        // for confirmation, and its right button finishes the screen and removes the post, so
        // postInfo returns null.
        act.headerBinding!!.ivMoreBtn.performClick()
        val menu = DynamicTesting.latestDialog() as CommonDialog
        assertEquals("删除", menu.findViewById<android.widget.TextView>(CommonR.id.tv_button2).text.toString())
        menu.findViewById<View>(CommonR.id.tv_button2).performClick()
        AppTest.waitTimed { DynamicTesting.latestDialog() is SimpleDialog }
        DynamicTesting.latestDialog()!!.findViewById<View>(CommonR.id.tv_right).performClick()
        AppTest.waitTimed { act.isFinishing }
        assertNull(server.postInfo(id))
    }

    @Test
    fun anotherUsersPostIsMarkedNotInterestedOrReported() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        val id = server.addPost(author, "美食探店")
        DynamicTesting.signIn(me)
        var act = detail(id)
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.isNotEmpty() }
        // report opens the report screen for this post
        act.headerBinding!!.ivMoreBtn.performClick()
        (DynamicTesting.latestDialog() as CommonDialog).findViewById<View>(CommonR.id.tv_button2).performClick()
        // The report button starts a report screen carrying this post's id and a reportContentType
        // of 2.
        val report = AppTest.nextStarted()!!
        assertEquals(id, report.getStringExtra("piecesId"))
        assertEquals(2, report.getIntExtra("reportContentType", 0))
        // not interested: the detail closes and the post no longer reaches me
        Thread.sleep(850)
        act.headerBinding!!.ivMoreBtn.performClick()
        val menu = DynamicTesting.latestDialog() as CommonDialog
        assertEquals("不感兴趣", menu.findViewById<android.widget.TextView>(CommonR.id.tv_button1).text.toString())
        menu.findViewById<View>(CommonR.id.tv_button1).performClick()
        AppTest.waitTimed { act.isFinishing }
        // Marking a post not interested leaves it on the server. Reopening it must show the
        // expected toast and the ERROR state, and the header must not show the post's text.
        assertTrue(server.postInfo(id) != null)
        act = detail(id)
        AppTest.waitTimed { ShadowToast.showedCustomToast("该碎片不存在或已删除", com.weldaren.cpfate.lib_core.R.id.text_view) && act.mBinding.stateLayout.status == Status.ERROR }
        assertFalse(act.headerBinding!!.tvContent.text.toString() == "美食探店")
    }

    @Test
    fun commentingUnderAPenaltyShowsItsReason() {
        val (author) = DynamicTesting.newUser("小雨")
        val (me) = DynamicTesting.newUser("我")
        // The penalty is set on my user before the screen opens; the dialog's content must then
        // contain the reason given here.
        server.penalize(me, 1, "发布不当评论")
        val id = server.addPost(author, "健身打卡")
        DynamicTesting.signIn(me)
        val act = detail(id)
        AppTest.waitTimed { act.headerBinding!!.tvContent.text.isNotEmpty() }
        AppTest.waitTimed {
            // The comment button is clicked on every poll until a SimpleDialog shows, so clicks
            // made before the screen can answer are simply retried.
            act.mBinding.commentBtn.performClick()
            (DynamicTesting.latestDialog() as? SimpleDialog) != null
        }
        val text = DynamicTesting.latestDialog()!!.findViewById<android.widget.TextView>(CommonR.id.tv_content).text.toString()
        assertTrue(text, text.contains("发布不当评论"))
    }
}
