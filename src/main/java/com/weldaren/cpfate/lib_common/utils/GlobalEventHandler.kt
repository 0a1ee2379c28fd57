/*
 * Watches four LiveEventBus channels (kicked offline, token expired, account frozen, device or IP
 * blocked) and shows a dialog for each. It works only once registered as a lifecycle observer:
 * ON_RESUME subscribes, ON_STOP unsubscribes and ON_DESTROY dismisses open dialogs. Each observer
 * logs the event and shows its SimpleDialog only if it is not already showing, so repeated events
 * do not stack dialogs. Most dialog buttons log out, clear the activity stack, open the login
 * route through ARouter and finish act.
 */
package com.weldaren.cpfate.lib_common.utils

import android.view.Gravity
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.LogUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.nimkit.UserManager
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog

/**
 * 全局失效和封号监听
 */
class GlobalEventHandler(val act: FragmentActivity) :
    LifecycleEventObserver {

    // 在线下线，更换了新设备登录
    private val mLineOutDialog: SimpleDialog by lazy {
        // Built lazily on the first kick-off event. Both buttons do the same thing, so either
        // choice logs out and returns to login.
        SimpleDialog(
            act,
            SimpleDialog.SimpleBean(
                "下线通知",
                "您的账号已在其他设备登陆，如非本人操作，建议重新登录进行设置或修改密码。",
                "确定",
                "重新登录"
            ),
            onLeftClick = {
                UserManager.logout()
                ActivityHelper.clearActivities(act)
                ARouter.getInstance().build("/login/login/act").navigation()
                act.finish()
            },
            onRightClick = {
                UserManager.logout()
                ActivityHelper.clearActivities(act)
                ARouter.getInstance().build("/login/login/act").navigation()
                act.finish()
            },
        )
    }
    private val mFrozenDialog: SimpleDialog by lazy {
        // The content is a span whose clickable rule link opens WebActivity inside the dialog.
        // Only the right button is set.
        SimpleDialog(
            act,
            SimpleDialog.SimpleBean(
                contentText =
                SpanUtils().append("系统检测到您的帐号存在违规行为，已对您的帐号进行封号处理。文明友善的社区氛围需要靠你我共同的努力，请自觉遵守")
                    .append("《平台使用规范》")
                    .setClickSpan(
                        ContextCompat.getColor(act, R.color.color_ba944e),
                        false
                    ) { WebActivity.open("https://api.site.example/html/userstandard.html", "平台使用规范", true) }
                    .append("。").create(),
                rightText = "确定",
                contentGravity = Gravity.CENTER
            ),
            true,
            onRightClick = {
                UserManager.logout()
                ActivityHelper.clearActivities(act)
                ARouter.getInstance().build("/login/login/act").navigation()
                act.finish()
            },
        )
    }

    // 设备，ip封禁
    private var mBlockedDialog: SimpleDialog? = null
    /**
     * Unlike the other dialogs, these buttons do not call UserManager.logout(), because
     * mTokenInvalidObserver has already done so before showing the dialog.
     */
    private val logOutDialog: SimpleDialog by lazy {
        SimpleDialog(
            act,
            SimpleDialog.SimpleBean(
                "登录过期",
                "登录失败，请重新登录！",
                "确定",
                "重新登录",
                contentGravity = Gravity.CENTER
            ),
            onRightClick = {
                ActivityHelper.clearActivities(act)
                ARouter.getInstance().build("/login/login/act").navigation()
                act.finish()
            },
            onLeftClick = {
                ActivityHelper.clearActivities(act)
                ARouter.getInstance().build("/login/login/act").navigation()
                act.finish()
            }
        )
    }

    // 踢下线
    private val mKickOutObserver: Observer<Any> by lazy {
        // Logs out as soon as the event arrives, before the user taps anything. The dialog button
        // then logs out a second time.
        Observer<Any> {
            LogUtils.e("IM 下线通知")
            UserManager.logout()
            if (!mLineOutDialog.isShowing) mLineOutDialog.show()
        }
    }

    // token失效
    private val mTokenInvalidObserver: Observer<Any> by lazy {
        // Clears the session first, then shows logOutDialog, whose buttons only navigate.
        Observer<Any> {
            UserManager.logout()
            LogUtils.e("observer token失效")
            if (!logOutDialog.isShowing) logOutDialog.show()
        }
    }

    // 账号被冻结
    private val mFrozenObserver: Observer<Any> by lazy {
        Observer<Any> {
            LogUtils.e("observer 账号冻结")
            (it as? String)?.let { tip ->
            }
            // Skipped when act is finishing or AccountHelper.token is empty, so no frozen dialog
            // appears without a logged-in token.
            if (!act.isFinishing && AccountHelper.token.isNotEmpty() && !mFrozenDialog.isShowing)
                mFrozenDialog.show()
        }
    }

    // 设备，ip封禁
    private val mBlockedObserver: Observer<Any> by lazy {
        Observer<Any> {
            LogUtils.e("observer 设备，ip拉黑")
            // Any payload that is not a String becomes null here, and the default text is used
            // instead.
            val tip = it as? String
            if (!act.isFinishing) {
                // The dialog is built only once, so its text comes from the first event. For
                // example, if the first event carries "A" and a later one carries "B", the dialog
                // still says "A".
                if (mBlockedDialog == null)
                    mBlockedDialog = SimpleDialog(
                        act,
                        SimpleDialog.SimpleBean(
                            contentText = tip ?: "涉嫌违规已被限制登录",
                            rightText = "确定",
                            contentGravity = Gravity.CENTER
                        ),
                        true,
                        onRightClick = {

                        },
                    )
                // The `!!` relies on the assignment just above, because this observer is the only
                // place that sets mBlockedDialog.
                if (!mBlockedDialog!!.isShowing) mBlockedDialog!!.show()
            }
        }
    }

    /**
     * act is passed as the owner, so LiveEventBus ties delivery to the activity's lifecycle as
     * well. Each channel key must match the key its sender posts on.
     */
    private fun observe() {
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.KickedOffline").observe(act, mKickOutObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.logout").observe(act, mTokenInvalidObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.frozen").observe(act, mFrozenObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.blocked").observe(act, mBlockedObserver)
    }

    /**
     * Removes each observer by instance. This works because the lazy delegates return the same
     * Observer objects that observe() registered.
     */
    private fun removeObserver() {
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.KickedOffline").removeObserver(mKickOutObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.logout").removeObserver(mTokenInvalidObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.frozen").removeObserver(mFrozenObserver)
        LiveEventBus.get<Any>("com.weldaren.cpfate.action.blocked").removeObserver(mBlockedObserver)
    }

    /**
     * Subscriptions are active only from resume to stop, so events posted while act is in the
     * background do not reach these observers.
     */
    override fun onStateChanged(source: LifecycleOwner, event: Lifecycle.Event) {
        when (event) {
            Lifecycle.Event.ON_RESUME -> {
                observe()
            }

            Lifecycle.Event.ON_STOP -> {
                removeObserver()
            }

            // Dismisses any showing dialog so none outlives act's window. mBlockedDialog is
            // nullable because it exists only after a blocked event.
            Lifecycle.Event.ON_DESTROY -> {
                if (logOutDialog.isShowing) logOutDialog.dismiss()
                if (mFrozenDialog.isShowing) mFrozenDialog.dismiss()
                if (mBlockedDialog?.isShowing == true) mBlockedDialog?.dismiss()
                if (mLineOutDialog.isShowing) mLineOutDialog.dismiss()
            }

            else -> {}
        }
    }
}
