package com.weldaren.cpfate.module_message

import com.netease.nimlib.MessageImpl
import com.netease.nimlib.NimBackend
import com.netease.nimlib.sdk.msg.MessageBuilder
import com.netease.nimlib.sdk.msg.constant.MsgTypeEnum
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_home.ui.page.MainActivity
import com.weldaren.cpfate.page.SplashActivity
import com.weldaren.cpfate.testing.AppTest
import com.weldaren.cpfate.testing.TestBackend
import kotlinx.serialization.json.jsonPrimitive
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.im.IMServiceManager
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.LoginInfo
import com.weldaren.cpfate.module_message.ui.page.RecentContactsFragment
import org.robolectric.Robolectric

/** Test helpers of the IM area: a signed-in user brought to the main screen, messages from other accounts. */
object ImTestSupport {
    val server get() = TestBackend.server

    /** A fresh phone number, unique in the test run. */
    fun phone(): String = TestBackend.freshPhone("1391")

    /** Another user on the stand-in; returns its IM account. */
    fun otherUser(sex: Int = 1, nick: String = "小美", number: String = phone()): String {
        val p = number
        server.createUser(p, sex = sex, fields = mapOf("userName" to nick))
        return server.userJson(p)!!["accId"]!!.jsonPrimitive.content
    }

    /** Signs in a new user (token + saved account) and goes through the splash as the app does. Returns the account bean. */
    fun signIn(vip: Boolean = false, number: String = phone(), sex: Int = 0): AccountUserBean {
        val p = number
        server.createUser(p, "abc12345", sex = sex, fields = mapOf("userName" to "阿明"))
        if (vip) server.setVip(p, true)
        MMKVUtil.put("qykj_app_token", server.loginToken(p))
        MMKVUtil.put("isFirstRun", false)
        val json = server.userJson(p)!!
        fun s(k: String) = json[k]!!.jsonPrimitive.content
        val bean = AccountUserBean(
            improvStatus = 3, accId = s("accId"), accToken = s("accToken"),
            userIdentification = s("userIdentification"), phoneNumber = p, userName = "阿明", vipStatus = vip, sex = sex,
        )
        AccountHelper.saveAccountUserInfo(bean)
        AppTest.launch(SplashActivity::class.java)
        return bean
    }

    /**
     * Waits for the splash to route to the main screen, then logs in to IM as the main screen does
     * (IMServiceManager.loginService with the account's accId/accToken).
     */
    fun imLoggedIn(bean: AccountUserBean) {
        AppTest.waitUntil { AppTest.nextStarted()?.component?.className == MainActivity::class.java.name }
        IMServiceManager.loginService(LoginInfo(bean.accId, bean.accToken))
        AppTest.waitUntil { NIMClient.getStatus() == StatusCode.LOGINED }
    }

    /** The message tab's fragment (route /message/fragment) in a host activity, as the main screen pages it. */
    fun messageTab(): RecentContactsFragment {
        val fragment = ARouter.getInstance().build("/message/fragment").navigation() as RecentContactsFragment
        val host = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        host.setTheme(com.weldaren.cpfate.lib_common.R.style.CommonAppTheme)
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        return fragment
    }

    /** A text from [from] to [to], sent through the IM server. */
    fun sendText(from: String, to: String, text: String): IMMessage {
        val msg = MessageImpl.outgoing(from, null, to, SessionTypeEnum.P2P, MsgTypeEnum.text, System.currentTimeMillis())
        msg.content = text
        NimBackend.get().deliver(msg)
        return msg
    }

    /** A custom message from [from] to [to]. */
    fun sendCustom(from: String, to: String, attachment: com.netease.nimlib.sdk.msg.attachment.MsgAttachment): IMMessage {
        val msg = MessageImpl.outgoing(from, null, to, SessionTypeEnum.P2P, MsgTypeEnum.custom, System.currentTimeMillis())
        msg.attachment = attachment
        NimBackend.get().deliver(msg)
        return msg
    }
}
