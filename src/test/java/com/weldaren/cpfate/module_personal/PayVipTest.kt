/*
 * Holds the pay test helpers used across this package, plus one test of the VIP price list.
 * `payLogin` creates a user on the test backend and writes the token and account data the app
 * reads after login, then starts the base services. `openRoute` navigates by ARouter path and
 * launches whatever activity was started. `payDialog` finds the pay sheet by its fragment tag. The
 * test waits for the server's prices and checks the third row's price.
 */
package com.weldaren.cpfate.module_personal

import android.app.Activity
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.PayUnionHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.widget.dialog.PayMethodDialog
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_personal.ui.page.VipActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.AppTestBase
import com.weldaren.cpfate.testing.TestBackend
import kotlinx.serialization.json.Json
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** Signs a fresh stand-in user into the app, as its login would leave it. */
internal fun payLogin(phone: String, sex: Int = 0): String {
    val server = TestBackend.server
    // Creates the account on the test server with a nickname built from the phone number.
    server.createUser(phone, "abc12345", sex, improved = true, fields = mapOf("nickName" to "u$phone"))
    // Marks the first run as done, so the app doesn't treat this as a first launch.
    MMKVUtil.put("isFirstRun", false)
    // Stores the token the server issued for this phone, which the app's requests send.
    MMKVUtil.put("qykj_app_token", server.loginToken(phone))
    // Lenient decoding that ignores unknown keys lets the server's user JSON fill
    // `AccountUserBean` even when it carries extra fields.
    val json = Json { ignoreUnknownKeys = true; isLenient = true }
    AccountHelper.saveAccountUserInfo(json.decodeFromJsonElement(AccountUserBean.serializer(), server.userJson(phone)!!))
    // Points the app's requests at the test server.
    SystemGlobalInfo.host = server.baseUrl
    // what the splash runs after consent; utilcode's app lookup, which its provider does on a device
    (AppTest.app as com.weldaren.cpfate.MyApplication).initBaseService()
    com.blankj.utilcode.util.Utils.getApp()
    // The phone is returned because the tests use it as the key for the user on the server.
    return phone
}

/** Opens an ARouter route and shows the activity it started. */
internal fun <T : Activity> openRoute(path: String, type: Class<T>): T {
    // Navigates without a context, so the test picks up the started intent from `AppTest` instead
    // of a shown screen.
    ARouter.getInstance().build(path).navigation()
    val intent = AppTest.nextStarted()!!
    // Fails here if the route maps to some other activity.
    assertEquals(type.name, intent.component!!.className)
    return AppTest.launch(type, intent)
}

/**
 * Null until a sheet has been added under the tag "payDialog".
 */
internal fun FragmentActivity.payDialog(): PayMethodDialog? =
    supportFragmentManager.findFragmentByTag("payDialog") as PayMethodDialog?

@RunWith(RobolectricTestRunner::class)
class PayVipTest : AppTestBase() {

    // Polls until the price list exists and its adapter has rows. The trailing `true.also` assigns
    // the `lateinit` only when both checks hold, so `list` is set whenever the wait returns.
    private fun vipPrices(act: VipActivity): RecyclerView {
        lateinit var list: RecyclerView
        AppTest.waitUntil {
            val rv = act.findViewById<RecyclerView>(com.weldaren.cpfate.R.id.rv_list_price)
            rv != null && (rv.adapter?.itemCount ?: 0) > 0 && true.also { list = rv }
        }
        return list
    }

    @Test
    fun openingVipListsTheServersPrices() {
        payLogin("13800130001")
        val act = openRoute("/personal/vip/act", VipActivity::class.java)
        val list = vipPrices(act)
        // The server offers three prices.
        assertEquals(3, list.adapter!!.itemCount)
        // Lays the list out so a view holder exists for position 2.
        list.measure(0, 0); list.layout(0, 0, 1080, 1920)
        val third = list.findViewHolderForAdapterPosition(2)!!.itemView
        assertEquals("258", third.findViewById<android.widget.TextView>(com.weldaren.cpfate.R.id.tv_price).text.toString())
    }
}
