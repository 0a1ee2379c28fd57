/*
 * Robolectric tests that drive the personal module's screens against the server run by
 * TestBackend. PersonalTesting creates users there and writes the login state into local storage
 * so the app acts as that user. It follows ARouter navigations by catching the next started intent
 * and launching the activity it names. Each test seeds the server, signs in, opens a screen, and
 * polls with AppTest.waitUntil or waitTimed until the UI shows the server's data. Several tests
 * switch user partway through to see the other side of an action.
 */
package com.weldaren.cpfate.module_personal

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.addPost
import backend.personalDiamonds
import backend.setPersonalDiamonds
import com.alibaba.android.arouter.launcher.ARouter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.FollowOrFansBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.module_dynamic.DynamicTesting
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_personal.bean.VisitorEntity
import com.weldaren.cpfate.module_personal.ui.page.FansOrFocusListActivity
import com.weldaren.cpfate.module_personal.ui.page.PersonDetailsActivity
import com.weldaren.cpfate.module_personal.ui.page.PersonalFragment
import com.weldaren.cpfate.module_personal.ui.page.VisitorListActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

/** Signs in on the stand-in and finds things in the screens; shared by the Personal*Test classes. */
object PersonalTesting {
    /**
     * A getter rather than a stored value, so each access reads TestBackend.server afresh instead
     * of keeping whatever it held when the object was first initialised.
     */
    val server get() = TestBackend.server
    /**
     * ignoreUnknownKeys lets the server's user JSON carry fields AccountUserBean lacks.
     * coerceInputValues turns nulls for non-null fields, and unknown enum values, into their
     * defaults instead of failing the decode.
     */
    private val json = Json { ignoreUnknownKeys = true; isLenient = true; coerceInputValues = true }

    /** A new user on the stand-in with a complete profile; returns (phone, userIdentification). */
    fun newUser(name: String, sex: Int = 0, fields: Map<String, String> = emptyMap()): Pair<String, String> {
        // Numbers for this class are drawn under the 1390011 prefix; ProfileEditTest and
        // SettingsTest use 1356000 and 1357000.
        val phone = TestBackend.freshPhone("1390011")
        // The extra fields are added after userName, and the right side of a map plus wins. A
        // userName key inside fields would therefore replace name.
        server.createUser(phone, "pass1234", sex, improved = true, fields = mapOf("userName" to name) + fields)
        // The element's toString is the JSON literal, quotes included for a string such as
        // "\"ab12\"", so trim('"') leaves ab12.
        val ident = server.userJson(phone)!!["userIdentification"].toString().trim('"')
        return phone to ident
    }

    /** Signs the app in as this user, as its login would leave it. */
    fun signIn(phone: String) {
        // The steps copy what a login leaves behind: first-run flag cleared, token stored, the
        // server's user JSON decoded and saved as the account, and the app's host pointed at the
        // test server.
        MMKVUtil.put("isFirstRun", false)
        MMKVUtil.put("qykj_app_token", server.loginToken(phone))
        AccountHelper.saveAccountUserInfo(json.decodeFromJsonElement(AccountUserBean.serializer(), server.userJson(phone)!!))
        SystemGlobalInfo.host = server.baseUrl
    }

    /** Opens the activity the app asked for last. */
    fun <T : Activity> open(type: Class<T>): T {
        var intent: android.content.Intent? = null
        // Drains started intents until one targets type; intents for other activities are taken
        // and dropped on the way. The lambda is true only once intent is set, so polling goes on
        // while nextStarted is null or names another class.
        AppTest.waitUntil { AppTest.nextStarted()?.also { if (it.component?.className == type.name) intent = it } != null && intent != null }
        // The !! relies on waitUntil having returned only after the matching intent was captured.
        return AppTest.launch(type, intent!!)
    }

    /**
     * Routes to the profile screen with the user's identification under key_user_identification,
     * then launches the activity that navigation asked for.
     */
    fun profile(ident: String): PersonDetailsActivity {
        ARouter.getInstance().build("/personal/person/details/act").withString("key_user_identification", ident).navigation()
        return open(PersonDetailsActivity::class.java)
    }

    /**
     * Depth-first, pre-order walk of root and all its descendants. A group holding A and B, where
     * A holds C, yields [root, A, C, B].
     */
    fun views(root: View): List<View> =
        listOf(root) + ((root as? ViewGroup)?.let { g -> (0 until g.childCount).flatMap { views(g.getChildAt(it)) } } ?: emptyList())

    /** The data of every BaseQuickAdapter shown in the activity. */
    fun listed(activity: Activity): List<Any?> = views(activity.window.decorView).filterIsInstance<RecyclerView>()
        .mapNotNull { it.adapter as? BaseQuickAdapter<*, *> }.flatMap { it.data }

    /**
     * Texts of every TextView under root in the same depth-first order; buttons and edit fields
     * count too, since they extend TextView.
     */
    fun texts(root: View) = views(root).filterIsInstance<TextView>().map { it.text.toString() }
}

@RunWith(RobolectricTestRunner::class)
class PersonalScreensTest : AppTestBase() {
    private val server = PersonalTesting.server

    @Test
    fun myPageShowsMyInfo() {
        // The fan opens my profile first, so the server holds one visit. The visitor count below
        // reads 1 from it, while fans stay 0 because nobody followed.
        val (me, myId) = PersonalTesting.newUser("晚风")
        val (fan, _) = PersonalTesting.newUser("船长")
        PersonalTesting.signIn(fan)
        val profile = PersonalTesting.profile(myId)
        AppTest.waitUntil { profile.mBinding.titleUserName.text == "晚风" }
        // VIP is set before signing in as me, so the account JSON decoded in signIn already
        // carries it.
        server.setVip(me, true)
        PersonalTesting.signIn(me)
        // the /personal/fragment tab, hosted as the main screen hosts it
        val fragment = ARouter.getInstance().build("/personal/fragment").navigation() as PersonalFragment
        // setup() takes the bare host to resumed, and commitNow attaches the fragment at once, so
        // its binding exists before polling starts.
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        AppTest.waitUntil { fragment.mBinding.simpleUser.tvUserNick.text == "晚风" }
        assertEquals("媛圈号：$myId", fragment.mBinding.simpleUser.tvUserNumber.text.toString())
        assertEquals("1", fragment.mBinding.userCommunicative.visitorCount.text.toString())
        assertEquals("0", fragment.mBinding.userCommunicative.fansCount.text.toString())
        // single fails if no text, or more than one, starts with 会员将于. The expected date is today
        // plus one month in ISO form, so setVip must grant exactly a month.
        assertEquals("会员将于 ${java.time.LocalDate.now().plusMonths(1)} 到期", PersonalTesting.texts(fragment.mBinding.userVip).single { it.startsWith("会员将于") })
    }

    @Test
    fun openingAProfileRecordsAVisitThatShowsInTheirVisitors() {
        val (visitor, _) = PersonalTesting.newUser("旅人")
        val (owner, ownerId) = PersonalTesting.newUser("月亮", sex = 1)
        PersonalTesting.signIn(visitor)
        val profile = PersonalTesting.profile(ownerId)
        AppTest.waitUntil { profile.mBinding.titleUserName.text == "月亮" }
        PersonalTesting.signIn(owner)
        ARouter.getInstance().build("/personal/visitor/list/act").navigation()
        val visitors = PersonalTesting.open(VisitorListActivity::class.java)
        AppTest.waitUntil {
            // The visitor list mixes header entries with records; polling looks for a record whose
            // userName is the visitor.
            PersonalTesting.listed(visitors).any { (it as? VisitorEntity)?.record?.userName == "旅人" }
        }
        // first with !isHeader skips the header entries; with one visitor this is that visitor's
        // row.
        val record = PersonalTesting.listed(visitors).filterIsInstance<VisitorEntity>().first { !it.isHeader }
        // One opening of the profile is counted as one visit.
        assertEquals("访问你1次", record.record.visitorCount)
        assertTrue(record.isShow)
    }

    @Test
    fun aLikeOnAPostInTheirProfileShowsOnItsRow() {
        val (liker, _) = PersonalTesting.newUser("晨光")
        val (author, authorId) = PersonalTesting.newUser("溪水", sex = 1)
        // The post is written straight to the server, so the profile's post list holds exactly it
        // once loaded.
        server.addPost(author, "春天来了")
        PersonalTesting.signIn(liker)
        val profile = PersonalTesting.profile(authorId)
        AppTest.waitTimed { profile.markAdapter.data.isNotEmpty() }
        // A lambda, so the row is looked up again after the click. Its position is offset by
        // headerLayoutCount because the adapter's headers come before the first post: with two
        // headers the post is at position 2.
        val row = { with(DynamicTesting) { profile.mBinding.recyclerView.row(profile.markAdapter.headerLayoutCount) } }
        row().findViewById<View>(R.id.cl_like_btn).performClick()
        AppTest.waitTimed { row().findViewById<TextView>(R.id.tv_like_num).text.toString() == "1" }
    }

    @Test
    fun followingShowsInBothLists() {
        val (a, _) = PersonalTesting.newUser("骑士")
        val (b, bId) = PersonalTesting.newUser("樱桃", sex = 1)
        PersonalTesting.signIn(a)
        val profile = PersonalTesting.profile(bId)
        AppTest.waitUntil { profile.mBinding.titleUserName.text == "樱桃" }
        // The more button opens a dialog whose tv_follow entry sends the follow as user a.
        profile.mBinding.ivMoreBtn.performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_follow).performClick()
        // fgType 1 opens the following list and fgType 2 the fans list, as the two checks below
        // rely on.
        ARouter.getInstance().build("/personal/fans/focus/act").withInt("fgType", 1).navigation()
        val following = PersonalTesting.open(FansOrFocusListActivity::class.java)
        AppTest.waitUntil { PersonalTesting.listed(following).any { (it as? FollowOrFansBean)?.userName == "樱桃" } }
        // Switching to b shows the follow from the other side: a must appear among b's fans.
        PersonalTesting.signIn(b)
        ARouter.getInstance().build("/personal/fans/focus/act").withInt("fgType", 2).navigation()
        val fans = PersonalTesting.open(FansOrFocusListActivity::class.java)
        AppTest.waitUntil { PersonalTesting.listed(fans).any { (it as? FollowOrFansBean)?.userName == "骑士" } }
    }

    @Test
    fun unlockingIsRefusedWithoutDiamondsAndGrantedWithThem() {
        val (a, _) = PersonalTesting.newUser("猎人")
        // socialMediaType and socialMediaAccounts give b a social account for a to unlock.
        val (_, bId) = PersonalTesting.newUser("白桃", sex = 1, fields = mapOf("socialMediaType" to "1", "socialMediaAccounts" to "baitao_88"))
        PersonalTesting.signIn(a)
        val profile = PersonalTesting.profile(bId)
        // the social-account block is a header of the profile's list
        val header = { PersonDetailsActivity::class.java.getDeclaredField("mSocialAccountBinding").apply { isAccessible = true }.get(profile) as com.weldaren.cpfate.module_personal.databinding.ModulePersonalLayoutPersonSocialAccountBinding }
        // header reads the private mSocialAccountBinding by reflection on each call, so social and
        // account see whatever binding the activity holds at that moment.
        val social = { header().clThirdLayout }
        val account = { header().accountText.text.toString() }
        AppTest.waitUntil { profile.mBinding.titleUserName.text == "白桃" }
        assertEquals("***********", account())
        // no diamonds: code 100 asks to top up
        social().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_diamond_unlock).performClick()
        AppTest.waitUntil { PersonalTesting.texts(ShadowDialog.getLatestDialog().window!!.decorView).contains("去充值") }
        ShadowDialog.getLatestDialog().dismiss()
        assertEquals("***********", account())
        // The top-up happens between the two attempts. The unlock then costs 20, since 25 minus 20
        // leaves the 5 asserted at the end.
        server.setPersonalDiamonds(a, 25)
        Thread.sleep(850) // fastClick ignores a second tap within 800 ms
        social().performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_diamond_unlock).performClick()
        AppTest.waitUntil { account() == "baitao_88" }
        assertEquals(5, server.personalDiamonds(a))
    }
}
