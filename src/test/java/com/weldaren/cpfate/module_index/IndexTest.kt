/*
 * Robolectric tests that drive the app's first tab against TestBackend.server. Each test seeds
 * users on the server first, then calls loginAs() to put a logged-in account into MMKVUtil and
 * AccountHelper. Only after that does host() start the app from SplashActivity and reach
 * IndexFragment. The tests click through the recommend list, the filter screen, the third pager
 * page and the search screen, and check both the rows the lists hold and what server.store
 * recorded. Every read or write of server.store is done inside synchronized(server.store). The
 * field searchTappedAt carries the time of one search tap from search() to searchHeader().
 */
package com.weldaren.cpfate.module_index

import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_index.ui.page.IndexFragment
import com.weldaren.cpfate.module_home.R as HomeR
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.page.SplashActivity
import kotlinx.serialization.json.Json
import com.weldaren.cpfate.module_index.ui.page.IndexRecommendFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import android.app.Activity
import com.weldaren.cpfate.lib_core.statelayout.Status
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import backend.index
import backend.personal
import com.chad.library.adapter.base.BaseQuickAdapter
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.databinding.FragmentSimpleListBinding
import android.widget.TextView
import com.weldaren.cpfate.lib_common.widget.dialog.CitySelectDialog
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.module_index.ui.page.ConditionFilterActivity
import com.weldaren.cpfate.module_index.ui.page.IndexUserItemFragment
import com.weldaren.cpfate.module_index.ui.page.UserListFragment
import com.weldaren.cpfate.module_index.ui.page.UserResultSearchItemFragment
import com.weldaren.cpfate.module_index.ui.page.UserSearchActivity
import com.weldaren.cpfate.module_personal.ui.page.PersonDetailsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import com.weldaren.cpfate.lib_common.R as CommonR

@RunWith(RobolectricTestRunner::class)
class IndexTest : AppTestBase() {
    private val server = TestBackend.server

    /**
     * Phone numbers for this class come from freshPhone with the prefix "1392"; LoginTest passes
     * "1393".
     */
    private fun phone() = TestBackend.freshPhone("1392")

    /** A user with a finished profile; logged in once, so active now. */
    private fun user(name: String, sex: Int, fields: Map<String, String> = emptyMap()): String {
        // The profile gets the name and a fixed birthday, and then [fields] is added with
        // Map.plus, so a caller's key replaces the default one of the same name.
        val p = phone()
        server.createUser(p, sex = sex, fields = mapOf("userName" to name, "birthday" to "1996-05-20") + fields)
        // The token returned here is dropped; only the login call on the server is needed.
        server.loginToken(p)
        return p
    }

    private fun loginAs(sex: Int, vip: Boolean = false): String {
        // The name is "me" plus the last four decimal digits of nanoTime, e.g. 123456789 % 10000 =
        // 6789 gives "me6789".
        val p = user("me" + System.nanoTime() % 10000, sex)
        // VIP is set before userJson is read below, so the account JSON saved locally is fetched
        // after the change.
        if (vip) server.setVip(p, true)
        MMKVUtil.put("isFirstRun", false)
        // A second token is taken and stored under qykj_app_token. The account JSON is decoded
        // with ignoreUnknownKeys so that server fields absent from AccountUserBean don't make
        // decoding throw.
        MMKVUtil.put("qykj_app_token", server.loginToken(p))
        // the account as the login screen keeps it (with its IM accId/accToken)
        AccountHelper.saveAccountUserInfo(Json { ignoreUnknownKeys = true }
            .decodeFromString(AccountUserBean.serializer(), server.userJson(p).toString()))
        return p
    }

    /** The program's start (splash → main), then the first tab. */
    private fun host(): IndexFragment {
        // The splash must start MainActivity, which next() checks and launches with the splash's
        // own intent; tab_one is then tapped to show the index tab.
        AppTest.launch(SplashActivity::class.java)
        val main = next(MainActivity::class.java)
        main.mBinding.bottomLayout.findViewById<View>(HomeR.id.tab_one).performClick()
        var index: IndexFragment? = null
        // isResumed skips an IndexFragment that is attached but not in front; also{} keeps the
        // match so the wait can hand it back.
        AppTest.waitTimed { main.supportFragmentManager.fragments.filterIsInstance<IndexFragment>().firstOrNull { it.isResumed }.also { index = it } != null }
        return index!!
    }

    /**
     * These are the fragments IndexFragment hosts, including the pages its viewPager shows.
     */
    private fun pages(host: IndexFragment) = host.childFragmentManager.fragments

    private fun RecyclerView.quick() = adapter as BaseQuickAdapter<*, *>

    /**
     * Every item is cast to UserBean, so a list holding any other item type throws here.
     */
    private fun names(list: RecyclerView) = list.quick().data.map { (it as UserBean).userName }

    /**
     * single() throws unless exactly one IndexRecommendFragment is attached.
     */
    private fun recommendList(host: IndexFragment) = pages(host).filterIsInstance<IndexRecommendFragment>().single().mBinding.recyclerView

    /**
     * Waits for the next started intent, asserts its target class, then launches that activity
     * with the same intent so its extras reach it.
     */
    private fun <T : Activity> next(type: Class<T>): T {
        var intent: Intent? = null
        AppTest.waitTimed { AppTest.nextStarted()?.also { intent = it } != null }
        assertEquals(type.name, intent!!.component!!.className)
        return AppTest.launch(type, intent!!)
    }

    private fun clickRow(list: RecyclerView, position: Int, childId: Int? = null) {
        // A RecyclerView has no view holders until it is measured and laid out. The fixed
        // 1080×1920 pass creates rows for the first screen only, so [position] must be among them
        // or the !! below throws.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        val row = list.findViewHolderForAdapterPosition(position)!!.itemView
        (if (childId == null) row else row.findViewById<View>(childId)).performClick()
    }

    /**
     * Holds the System.nanoTime of the last search-button tap made by search(); searchHeader()
     * waits until more than 900 ms have passed since then.
     */
    private var searchTappedAt = 0L

    /** Opens search from the index screen and searches [keyword]; answers the results list. */
    private fun search(host: IndexFragment, keyword: String): Pair<UserSearchActivity, RecyclerView> {
        host.mBinding.searchBtn.performClick()
        searchTappedAt = System.nanoTime()
        val screen = next(UserSearchActivity::class.java)
        screen.mBinding.searchTitleView.root.etSearchText.setText(keyword)
        screen.mBinding.searchTitleView.root.tvConfirmBtn.performClick()
        var results: UserListFragment? = null
        AppTest.waitTimed {
            // The results list sits two levels down: the UserResultSearchItemFragment on the
            // search screen, then its child UserListFragment.
            results = screen.supportFragmentManager.fragments.filterIsInstance<UserResultSearchItemFragment>().firstOrNull()
                ?.childFragmentManager?.fragments?.filterIsInstance<UserListFragment>()?.firstOrNull()
            // The status is null while the fragment or its binding is missing, so the wait goes on
            // until the state layout has left LOADING.
            results?.mBinding?.stateLayout?.status.let { it != null && it != Status.LOADING }
        }
        return screen to results!!.mBinding.recyclerView
    }

    @Test
    fun theListShowsTheStandInsUsersAndATapOpensTheProfile() {
        val woman = user("列表小姐", 1)
        user("列表先生", 0)
        // The viewer is created last and has sex 0; both seeded users already exist when the list
        // first loads.
        loginAs(0)
        val list = recommendList(host())
        AppTest.waitTimed { "列表小姐" in names(list) }
        assertFalse("列表先生" in names(list)) // a man is shown women
        clickRow(list, names(list).indexOf("列表小姐"))
        // The intent is read with nextStarted() rather than next(), so the profile screen is
        // checked by its extras and never launched.
        val profile = AppTest.nextStarted()!!
        assertEquals(PersonDetailsActivity::class.java.name, profile.component!!.className)
        // The JSON value's toString() keeps the quotes of a string primitive; trim('"') removes
        // them before comparing with the extra.
        assertEquals(server.userJson(woman)!!["userIdentification"]!!.toString().trim('"'), profile.getStringExtra("key_user_identification"))
    }

    @Test
    fun filteringNarrowsTheList() {
        val real = user("实名筛选", 1)
        // realAuth is set directly on the stored user, so only this one of the two women is
        // verified.
        synchronized(server.store) { server.store.byPhone.getValue(real).realAuth = true }
        user("未实名筛选", 1)
        // The viewer is a VIP because the real-name selector refuses a tap otherwise, as
        // advancedFiltersAreRefusedWithoutVipOrGoddess shows.
        loginAs(0, vip = true)
        val host = host()
        val list = recommendList(host)
        // Both names must be present before filtering, so that a later absence comes from the
        // filter and not from a slow first load.
        AppTest.waitTimed { "未实名筛选" in names(list) && "实名筛选" in names(list) }
        host.mBinding.filterBtn.performClick()
        val filter = next(ConditionFilterActivity::class.java)
        filter.mBinding.selectorAuthReal.performClick()
        filter.mBinding.confirmBtn.performClick()
        assertTrue(filter.isFinishing)
        // The same list object is polled after the filter screen closes, so the existing recommend
        // page is expected to reload itself.
        AppTest.waitTimed { "未实名筛选" !in names(list) }
        assertTrue("实名筛选" in names(list))
        // Every row left must have realStatus true, not only the named one.
        assertTrue(list.quick().data.all { (it as UserBean).realStatus })
    }

    @Test
    fun theCityPickersFirstCityNarrowsTheList() {
        // The two women differ only in their residentProvince and residentCity codes.
        user("北京筛选", 1, mapOf("residentProvince" to "110000", "residentCity" to "110100"))
        user("上海筛选", 1, mapOf("residentProvince" to "310000", "residentCity" to "310100"))
        loginAs(0)
        val host = host()
        val list = recommendList(host)
        AppTest.waitTimed { "北京筛选" in names(list) && "上海筛选" in names(list) }
        host.mBinding.filterBtn.performClick()
        val filter = next(ConditionFilterActivity::class.java)
        filter.mBinding.selectorLocationCity.performClick()
        // Tapping the city selector must open a CitySelectDialog; the wait lasts until it is the
        // latest dialog.
        AppTest.waitTimed { ShadowDialog.getLatestDialog() is CitySelectDialog }
        // saved as first shown: 北京市/北京市
        ShadowDialog.getLatestDialog().findViewById<View>(CommonR.id.tv_save).performClick()
        // The chosen city's name is shown on the selector's tv_location_text before confirming.
        assertEquals("北京市", filter.mBinding.selectorLocationCity.findViewById<TextView>(CommonR.id.tv_location_text).text.toString())
        filter.mBinding.confirmBtn.performClick()
        AppTest.waitTimed { "上海筛选" !in names(list) }
        assertTrue("北京筛选" in names(list))
    }

    @Test
    fun advancedFiltersAreRefusedWithoutVipOrGoddess() {
        // A non-VIP viewer is used, with no goddess user seeded.
        loginAs(0)
        val host = host()
        host.mBinding.filterBtn.performClick()
        val filter = next(ConditionFilterActivity::class.java)
        filter.mBinding.selectorAuthReal.performClick()
        // The refused tap leaves the selector unselected and shows OpenVipDialog instead.
        assertFalse(filter.mBinding.selectorAuthReal.isSelected)
        assertTrue(ShadowDialog.getLatestDialog() is OpenVipDialog)
    }

    @Test
    fun theVipTabIsRefusedToANonVipAccount() {
        // A woman flagged goddess on the server, so the third page has a row to show.
        user("女神一号", 1).also { p -> synchronized(server.store) { server.store.byPhone.getValue(p).goddess = true } }
        loginAs(0)
        val host = host()
        // Moving to page index 2 as a non-VIP shows OpenVipDialog. Once the dialog is dismissed,
        // the page still resumes and loads its list.
        host.mBinding.viewPager.currentItem = 2
        AppTest.waitTimed { ShadowDialog.getLatestDialog() is OpenVipDialog }
        ShadowDialog.getLatestDialog().dismiss()
        var third: IndexUserItemFragment? = null
        AppTest.waitTimed { pages(host).filterIsInstance<IndexUserItemFragment>().firstOrNull { it.isResumed }.also { third = it } != null }
        // mBinding is cast because IndexUserItemFragment's list is laid out with
        // FragmentSimpleListBinding.
        val list = (third!!.mBinding as FragmentSimpleListBinding).recyclerView
        AppTest.waitTimed { "女神一号" in names(list) }
        // Every row on this page must have godlessStatus true.
        assertTrue(list.quick().data.all { (it as UserBean).godlessStatus })
        clickRow(list, 0)
        // Tapping a row only shows OpenVipDialog again, and nextStarted() stays null because no
        // profile is opened.
        assertTrue(ShadowDialog.getLatestDialog().isShowing && ShadowDialog.getLatestDialog() is OpenVipDialog)
        assertNull(AppTest.nextStarted())
    }

    @Test
    fun searchingFindsAUserByNicknameAndRecordsTheKeyword() {
        user("搜索的星河", 1)
        loginAs(0)
        val host = host()
        val (_, results) = search(host, "星河")
        // Exactly one result, the one user whose name contains the keyword.
        assertEquals(listOf("搜索的星河"), names(results))
        // the next search screen shows the keyword in the history and the hot list
        val (history, hot) = searchHeader(host)
        assertEquals("星河", (history.quick().data.first() as SearchKeywordBean).searchKey)
        // single() fails on a missing or duplicated "星河" entry; the one found must have a
        // searchCount of 1.
        assertEquals(1, hot.quick().data.map { it as SearchKeywordBean }.single { it.searchKey == "星河" }.searchCount)
    }

    private fun searchHeader(host: IndexFragment): Pair<RecyclerView, RecyclerView> {
        // the button takes no second tap within 800 ms of wall-clock time, as a person would not
        AppTest.waitTimed { System.nanoTime() - searchTappedAt > 900_000_000 }
        host.mBinding.searchBtn.performClick()
        val screen = next(UserSearchActivity::class.java)
        var history: RecyclerView? = null
        AppTest.waitTimed {
            // History items load after the screen opens, so the wait lasts until its adapter has
            // data; the hot list is taken as it is at that moment.
            history = screen.findViewById(R.id.history_recycler_view)
            history?.let { it.quick().data.isNotEmpty() } == true
        }
        return history!! to screen.findViewById(R.id.hot_recycler_view)
    }

    @Test
    fun clearingTheHistory() {
        // The phone is kept so the stored user's id can be looked up after clearing.
        val me = loginAs(1)
        val host = host()
        search(host, "清空的词")
        val (history, _) = searchHeader(host)
        (history.parent as View).findViewById<View>(R.id.iv_history_clear_btn).performClick()
        // Tapping the clear button must open a SimpleDialog; tv_right confirms it.
        val confirm = ShadowDialog.getLatestDialog() as SimpleDialog
        confirm.findViewById<View>(com.weldaren.cpfate.lib_common.R.id.tv_right).performClick()
        // The whole history block, the list's parent, is hidden once it is empty.
        AppTest.waitTimed { (history.parent as View).visibility == View.GONE }
        val id = synchronized(server.store) { server.store.byPhone.getValue(me).id }
        // server.store.index.history is keyed by user id; a missing key counts as empty through
        // orEmpty().
        assertTrue(synchronized(server.store) { server.store.index.history[id].orEmpty().isEmpty() })
    }

    @Test
    fun followingFromTheResults() {
        val star = user("关注的晚风", 1)
        val me = loginAs(0)
        // The full unique name is searched, so row 0 is that user.
        val (_, results) = search(host(), "关注的晚风")
        clickRow(results, 0, R.id.iv_focus)
        // The row's own UserBean gets followStatus 1 after the tap, without a reload of the list.
        AppTest.waitTimed { (results.quick().data[0] as UserBean).followStatus == 1 }
        synchronized(server.store) {
            // The follow is stored as a (follower id, followed id) pair.
            val ids = server.store.byPhone.getValue(me).id to server.store.byPhone.getValue(star).id
            assertTrue(ids in server.store.personal.follows)
        }
    }
}
