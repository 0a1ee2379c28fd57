package com.weldaren.cpfate.module_index

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_index.ui.page.IndexFragment
import com.weldaren.cpfate.module_index.ui.page.IndexRecommendFragment
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import dagger.hilt.android.internal.managers.ActivityComponentManager
import dagger.hilt.internal.GeneratedComponentManagerHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** A Hilt host for IndexFragment alone, as MainActivity hosts it in its first tab. */
class IndexHostActivity : AppCompatActivity(), GeneratedComponentManagerHolder {
    private val components by lazy { ActivityComponentManager(this) }
    override fun componentManager() = components
    override fun generatedComponent(): Any = components.generatedComponent()

    override fun onCreate(savedInstanceState: Bundle?) {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_NoActionBar)
        super.onCreate(savedInstanceState)
        setContentView(android.widget.FrameLayout(this).apply { id = android.R.id.custom })
        val index = ARouter.getInstance().build("/index/fragment").navigation() as Fragment
        supportFragmentManager.beginTransaction().add(android.R.id.custom, index, "index").commitNow()
    }

    val index: IndexFragment get() = supportFragmentManager.findFragmentByTag("index") as IndexFragment
}

@RunWith(RobolectricTestRunner::class)
class IndexTest : AppTestBase() {
    private val server = TestBackend.server
    private var phones = 0L

    /** On a device blankj's UtilsFileProvider does this at start; Robolectric runs no library providers. */
    @org.junit.Before
    fun utils() = com.blankj.utilcode.util.Utils.init(AppTest.app)

    private fun phone() = "139%08d".format(System.nanoTime() % 100_000_000)

    /** A user with a finished profile; logged in once, so active now. */
    private fun user(name: String, sex: Int, fields: Map<String, String> = emptyMap()): String {
        val p = phone()
        server.createUser(p, sex = sex, fields = mapOf("userName" to name, "birthday" to "1996-05-20") + fields)
        server.loginToken(p)
        return p
    }

    private fun loginAs(sex: Int, vip: Boolean = false): String {
        val p = user("me" + System.nanoTime() % 10000, sex)
        if (vip) server.setVip(p, true)
        MMKVUtil.put("isFirstRun", false)
        MMKVUtil.put("qykj_app_token", server.loginToken(p))
        AccountHelper.saveAccountUserInfo(AccountUserBean(sex = sex, vipStatus = vip, improvStatus = 3))
        SystemGlobalInfo.host = server.baseUrl
        return p
    }

    private fun host() = Robolectric.buildActivity(IndexHostActivity::class.java).setup().get()

    private fun recommend(host: IndexHostActivity) =
        host.index.childFragmentManager.fragments.filterIsInstance<IndexRecommendFragment>().single()

    @Test
    fun theListShowsTheStandInsUsers() {
        val a = user("listA" , 1)
        loginAs(0)
        val host = host()
        val list = recommend(host)
        val adapter = list.mBinding.recyclerView.adapter as com.chad.library.adapter.base.BaseQuickAdapter<*, *>
        AppTest.waitUntil { adapter.data.isNotEmpty() }
        println(adapter.data.map { (it as UserBean).userName })
    }
}
