/*
 * Wraps setup and use of the NIM messaging SDK and its UI kit. initService starts the SDK with
 * notification settings and the custom attachment parser, and initUIKit registers message view
 * holders, the avatar listener, forward, revoke and push-content providers, and the session
 * background. The other methods wrap login, online-status and incoming-message observers, unread
 * clearing, logout and a bulk user-info refresh. The object keeps no state of its own; everything
 * lives in NIMClient and NimUIKit, so the service lookups in later calls rely on initService
 * having run first.
 */
package com.netease.nim.uikit.im

import android.app.Activity
import android.content.Context
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.netease.nim.uikit.api.NimUIKit
import com.netease.nim.uikit.api.UIKitOptions
import com.netease.nim.uikit.api.model.SimpleCallback
import com.netease.nim.uikit.api.model.main.CustomPushContentProvider
import com.netease.nim.uikit.api.model.main.OnlineStateContentProvider
import com.netease.nim.uikit.api.model.session.SessionCustomization
import com.netease.nim.uikit.api.model.session.SessionEventListener
import com.netease.nim.uikit.api.wrapper.NimMessageRevokeObserver
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderGift
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderLocation
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderQuestionList
import com.netease.nim.uikit.business.session.viewholder.MsgViewHolderTip
import com.netease.nim.uikit.business.session.viewholder.custom.CustomAttachParser
import com.netease.nim.uikit.business.session.viewholder.custom.InteractiveAttachment
import com.netease.nim.uikit.common.badger.Badger
import com.netease.nim.uikit.common.util.NimUserInfoHelper
import com.netease.nim.uikit.impl.provider.DefaultUserInfoProvider
import com.netease.nimlib.sdk.NIMClient
import com.netease.nimlib.sdk.Observer
import com.netease.nimlib.sdk.RequestCallback
import com.netease.nimlib.sdk.StatusBarNotificationConfig
import com.netease.nimlib.sdk.StatusCode
import com.netease.nimlib.sdk.auth.AuthService
import com.netease.nimlib.sdk.auth.AuthServiceObserver
import com.netease.nimlib.sdk.auth.LoginInfo
import com.netease.nimlib.sdk.lifecycle.SdkLifecycleObserver
import com.netease.nimlib.sdk.msg.MsgService
import com.netease.nimlib.sdk.msg.MsgServiceObserve
import com.netease.nimlib.sdk.msg.attachment.LocationAttachment
import com.netease.nimlib.sdk.msg.constant.SessionTypeEnum
import com.netease.nimlib.sdk.msg.model.IMMessage
import com.netease.nimlib.sdk.uinfo.UserService
import com.netease.nimlib.sdk.uinfo.model.NimUserInfo
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.constant.ImConst

object IMServiceManager {

    fun initService(loadNotificationAct: Class<out Activity>) {
        NIMClient.initSDK()
        // The notification config is applied right after SDK init, so taps on status-bar
        // notifications open the activity class passed in.
        NIMClient.updateStatusBarNotificationConfig(loadStatusBarNotificationConfig(loadNotificationAct))
        NIMClient.toggleNotification(true)
        NIMClient.getService(MsgService::class.java)
            .registerCustomAttachmentParser(CustomAttachParser())
        NIMClient.getService(SdkLifecycleObserver::class.java)
            .observeMainProcessInitCompleteResult({
            }, true)
    }

    /**
     * 通知栏信息使用配置
     */
    private fun loadStatusBarNotificationConfig(clazz: Class<out Activity>): StatusBarNotificationConfig {
        return StatusBarNotificationConfig()
            .run {
                notificationEntrance = clazz//默认跳进的页面
                this.ring = true
                // run returns this, so the configured config object itself is what the method
                // returns.
                this
            }
    }

    /**
     * 登录服务（相当于调用了NIm里的init方法）
     */
    fun loginService(loginInfo: LoginInfo) {
        NimUIKit.login(loginInfo, object : RequestCallback<LoginInfo> {

            override fun onSuccess(param: LoginInfo) {
            }

            override fun onFailed(code: Int) {
            }

            override fun onException(exception: Throwable) {
            }

        })
    }

    /**
     * 登录状态
     */
    fun loginStatusService(observer: (code: StatusCode) -> Unit) {
        // Passing true registers the observer, and every online-status change is forwarded to the
        // caller's lambda as a StatusCode.
        NIMClient.getService(AuthServiceObserver::class.java)
            .observeOnlineStatus({
                observer(it)
            }, true)
    }

    /**
     * clear unread count
     */
    fun clearUnreadCount(account: String) {
        // Only the P2P session with this account is cleared; team sessions for the same id are
        // untouched.
        NIMClient.getService(MsgService::class.java)
            .clearUnreadCount(account, SessionTypeEnum.P2P)
    }

    /**
     * 通知栏
     */
    fun notificationEntrance(incomingMessageObserver: Observer<List<IMMessage>>) {
        // The caller owns the observer, and passing true registers it for every received message
        // batch.
        NIMClient
            .getService(MsgServiceObserve::class.java)
            .observeReceiveMessage(incomingMessageObserver, true)
    }

    fun initUIKit(context: Context) {
        NimUIKit.init(context, UIKitOptions(), DefaultUserInfoProvider(), null)

        // 注册自定义消息显示布局（会话窗口）
        NimUIKit.registerTipMsgViewHolder(MsgViewHolderTip::class.java)
        // InteractiveAttachment is registered again below with a predicate on
        // customBean.messageType == 56; this registration has no predicate.
        NimUIKit.registerMsgItemViewHolder(InteractiveAttachment::class.java, MsgViewHolderGift::class.java)
        NimUIKit.registerMsgItemViewHolder(LocationAttachment::class.java, MsgViewHolderLocation::class.java)
        // 常见问题列表（messageType 56）
        NimUIKit.registerMsgItemViewHolder(InteractiveAttachment::class.java, MsgViewHolderQuestionList::class.java) { it.customBean.messageType == 56 }
        // 设置监听器
        NimUIKit.setSessionListener(object : SessionEventListener {
            override fun onAvatarClicked(context: Context?, message: IMMessage?) {
                message?.let {
                    NimUIKit.getUserInfoProvider()?.getUserInfo(it.fromAccount)?.let { userInfo ->
                        if (userInfo !is NimUserInfo || ImConst.isSpecialAccount(userInfo.account)) return
                        // The profile route receives the id from the user's extension map, which
                        // is "" when the map has none.
                        ARouter.getInstance()
                            .build("/personal/person/details/act")
                            .withString(
                                "key_user_identification", NimUserInfoHelper.getUserId(userInfo)
                            )
                            .navigation()
                    }
                }
            }

            override fun onAvatarLongClicked(context: Context?, message: IMMessage?) {
                // 暂不实现
            }

            override fun onAckMsgClicked(context: Context?, message: IMMessage?) {
                // 暂不实现
            }
        })
        // 设置消息转发过滤器
        NimUIKit.setMsgForwardFilter { true }
        // 消息撤回监听
        NIMClient.getService(MsgServiceObserve::class.java).observeRevokeMessage(NimMessageRevokeObserver(), true)
        // 在线状态显示文案（均为空）
        NimUIKit.setOnlineStateContentProvider(object : OnlineStateContentProvider {
            override fun getSimpleDisplay(account: String?): String {
                return ""
            }

            override fun getDetailDisplay(account: String?): String {
                return ""
            }
        })
        // 设置消息撤回过滤器（true-代表不允许发起者撤回该消息）
        NimUIKit.setMsgRevokeFilter { false }

        // 自定义推送内容
        NimUIKit.setCustomPushContentProvider(object : CustomPushContentProvider {
            override fun getPushContent(message: IMMessage?): String? {
                // The message's own push text is used unchanged; a null message gives null.
                return message?.pushContent
            }

            override fun getPushPayload(message: IMMessage?): MutableMap<String, Any>? {
                message?.let {
                    // Starts from the existing payload, or a new map when there is none, so keys
                    // the sender already set survive while vivoField, hwField, channel_id and
                    // oppoField are overwritten.
                    val mutableMap = it.pushPayload ?: mutableMapOf()
                    val vivoField = mutableMapOf<String, Any>()
                    vivoField["classification"] = 1
                    vivoField["notifyType"] = 4
                    mutableMap["vivoField"] = vivoField

                    // 华为的字段放到 hwField 里
                    val hwField = mutableMapOf<String, Any>()
                    hwField["importance"] = "NORMAL"
                    mutableMap["hwField"] = hwField
                    mutableMap["channel_id"] = "high_system"
                    // oppo 渠道ID
                    mutableMap["oppoField"] = mutableMapOf("channel_id" to "cpfate666888")
                    // The enriched map is written back onto the message, and the return below
                    // reads it from there; for a null message nothing is built and null is
                    // returned.
                    it.pushPayload = mutableMap
                }
                return message?.pushPayload
            }
        })

        // Ui自定义
        val customization = SessionCustomization()
        // The colour is resolved from the given context and set as the background of every
        // ordinary P2P session.
        customization.backgroundColor = ContextCompat.getColor(context, R.color.color_f3f3f3) //背景色
        NimUIKit.setCommonP2PSessionCustomization(customization)
    }

    /**
     * 退出登录
     */
    fun logout() {
        // The SDK logs out first, then the UI kit clears its state, and the app badge is reset to
        // 0.
        NIMClient.getService(AuthService::class.java).logout()
        NimUIKit.logout()
        Badger.updateBadgerCount(0)
    }

    /**
     * 更新本地所有的用户信息
     */
    fun updateLocalUserInfoFromRemote(callback: SimpleCallback<List<NimUserInfo>>? = null) {
        val users =
            NIMClient.getService(UserService::class.java).allUserInfo
        // With no locally cached users the method returns early and the callback is never invoked.
        if (users.isNullOrEmpty()) return
        NimUIKit.getUserInfoProvider()
            .getUserInfoAsync(users.map { it.account }
                .take(150), object : SimpleCallback<List<NimUserInfo>> {
                override fun onResult(
                    success: Boolean,
                    result: List<NimUserInfo>?,
                    code: Int,
                ) {
                    // The provider's result is passed straight through; a null callback just drops
                    // it.
                    callback?.onResult(success, result, code)
                }
            })
    }

}
