/*
 * Decides where the app goes at startup: it clears the first-launch flag, shows a privacy consent
 * dialog, and only after the user agrees initialises base services, checks the backend host and
 * then the login state. The host check and the user-info request run inside scopeWithLife blocks.
 * Their results land in SystemGlobalInfo and AccountHelper, and these pick the next screen: main,
 * profile completion or one-key login. The ViewModel lives in the application's store, so the
 * requests it starts are not tied to this short-lived activity.
 */
package com.weldaren.cpfate.page

import android.os.Bundle
import android.text.SpannableStringBuilder
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.SpanUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.BuildConfig
import com.weldaren.cpfate.MyApplication
import com.weldaren.cpfate.R
import com.weldaren.cpfate.databinding.ModuleLoginActivitySplashBinding
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.PrivacyHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife

/**
 * Splash 页面。
 */
class SplashActivity : ViewBindingActivity<ViewBinding>() {

    // 使用 Application 级别的 ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // The store comes from the BaseApp instance, so this AppViewModel is shared with other
            // screens that resolve it the same way and outlives this activity; resolving it while
            // the application is not a BaseApp throws.
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The standard AndroidViewModelFactory bound to the application, so AppViewModel is
            // built with the Application passed to it.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * Returns the concrete splash binding through inflateBinding even though the declared type
     * parameter is plain ViewBinding.
     */
    override fun getViewBinding(inflater: LayoutInflater): ViewBinding = inflateBinding(inflater)

    fun inflateBinding(inflater: LayoutInflater): ModuleLoginActivitySplashBinding {
        return ModuleLoginActivitySplashBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Transparent status bar with light icons drawn over the splash layout.
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()
    }

    override fun initData() {
        // The flag is cleared before consent is asked, so it is already false by the time
        // checkLogin reads it.
        MyApplication.setFirstLaunch(false)
        checkPrivacyStatus()
    }

    /**
     * 检查隐私协议状态：同意后初始化服务并校验 host，否则调用 [AppUtils.exitApp]。
     */
    private fun checkPrivacyStatus() {
        // initBaseService runs only after the user agrees. If they refuse, nothing is initialised
        // and AppUtils.exitApp() is called instead.
        PrivacyHelper.checkPrivacy(this, buildPrivacyText()) { privacyAllowed ->
            if (privacyAllowed) {
                (application as MyApplication).initBaseService()
                checkHost()
            } else {
                AppUtils.exitApp()
            }
        }
    }

    private fun checkHost() {
        scopeWithLife {
            // Runs inside scopeWithLife, so the code below waits for the host result before
            // deciding anything.
            val hostCheckResponse = appViewModel.hostCheck(BuildConfig.host())
            hostCheckResponse.asChain()
                .onSuccess { result ->
                    result.data?.let {
                        LogUtils.d("splash:第一步")
                        // pass == 1 adopts the server's env as host and marks the environment
                        // verified; any other value falls back to the build-configured host. If
                        // data is null, SystemGlobalInfo is left unchanged.
                        if (it.pass == 1) {
                            SystemGlobalInfo.host = it.env
                            SystemGlobalInfo.isVerifyEnvironment = true
                        } else {
                            SystemGlobalInfo.isVerifyEnvironment = false
                            SystemGlobalInfo.host = BuildConfig.host()
                        }
                    }
                }.onFail {
                    // A failed request gets the same fallback as a non-pass result.
                    SystemGlobalInfo.isVerifyEnvironment = false
                    SystemGlobalInfo.host = BuildConfig.host()
                }.action()
            // Reached after the chain whatever its outcome, so the login check always follows the
            // host decision.
            LogUtils.d("splash:第二步")
            checkLogin()
        }
    }

    private fun checkLogin() {
        if (AccountHelper.isLogged()) {
            // Requested for every logged-in user, whether or not registration is finished.
            appViewModel.queryInviteGiftConfig()
            if (AccountHelper.finishedRegister()) {
                navigateToMain()
            } else {
                requestUserInfo()
            }
        } else {
            navigateToOneKeyLogin(MyApplication.isFirstLaunch())
        }
        // 获取所有开关
        appViewModel.queryAllOpenSwitchV2()
    }

    private fun requestUserInfo() {
        scopeWithLife {
            val userInfo =
                appViewModel.getUserInfoNotRedirect()
            // On failure the user goes to one-key login without the privacy flag; a success with
            // null data navigates nowhere and the splash stays open.
            if (userInfo.isSucceed()) {
                userInfo.getData()?.let {
                    AccountHelper.saveAccountUserInfo(it)
                    if (it.needUserImprove) {
                        // Users whose profile still needs completing go to the info input screen
                        // instead of main.
                        ARouter.getInstance().build("/login/user/info/input/act")
                            .navigation()
                        finish()
                    } else {
                        navigateToMain()
                    }
                }
            } else {
                navigateToOneKeyLogin(false)
            }
        }
    }

    /**
     * 构建隐私协议文本，两个链接共用同一个点击间隔。
     */
    private fun buildPrivacyText(): SpannableStringBuilder {
        // Shared by both links, so a tap on either link within 500 ms of opening the other one is
        // ignored. For example, opening the agreement at t=1000 makes a privacy tap at t=1300 do
        // nothing (300 < 500), while a tap at t=1500 opens it.
        var lastTime = 0L
        return SpanUtils()
            .append("欢迎使用星聊APP！我们非常重视您的个人信息和隐私，请您认真阅读并了解")
            .append("《用户协议》")
            .setClickSpan(ContextCompat.getColor(this, R.color.color_ba944e), false) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime >= 500) {
                    lastTime = currentTime
                    WebActivity.open(
                        "https://api.host.example/html/useragreement.html",
                        "用户协议",
                        true
                    )
                }
            }
            .append("和")
            .append("《隐私条款》")
            .setClickSpan(ContextCompat.getColor(this, R.color.color_ba944e), false) {
                val currentTime = System.currentTimeMillis()
                if (currentTime - lastTime >= 500) {
                    lastTime = currentTime
                    WebActivity.open(
                        "https://api.host.example/html/userprivacy.html",
                        "隐私条款",
                        true
                    )
                }
            }
            .append("，以了解我们是如何规范地收集和使用您的个人信息，点击同意即表示您已阅读并同意全部条款。\n\n " +
                    "1.我们将申请使用设备信息权限和存储权限收集并缓存设备信息及日志信息。\n\n " +
                    "2.在您使用内容发布服务时，我们可能申请相册、摄像头、麦克风权限。\n\n " +
                    "3.在使用基于地理位置信息的服务时，我们可能申请地理位置权限。\n\n " +
                    "4.在使用屏蔽您的手机联系人和通讯录好友功能时，我们可能申请通讯录权限。\n\n " +
                    "5.您可以在您手机的系统设置中查看和管理上述权限，如您拒绝授予或者取消授予上述权限或个人信息，会使我们无法为您提供该权限对应的服务，" +
                    "但不会影响您正常使用" + "星聊" + "的基本功能。")
            .create()
    }

    /**
     * checkPrivacy travels as the key_check_privacy extra; finishing removes the splash from the
     * back stack.
     */
    private fun navigateToOneKeyLogin(checkPrivacy: Boolean) {
        ARouter.getInstance().build("/login/one/key/login/act")
            .withBoolean("key_check_privacy", checkPrivacy).navigation()
        finish()
    }

    private fun navigateToMain() {
        // The special IM accounts request is fired before leaving, through the application-scoped
        // ViewModel.
        appViewModel.getSpecialImAccounts()
        ARouter.getInstance().build("/root/main/act").navigation()
        finish()
    }

    /**
     * Empty override, so Back cannot interrupt the startup flow.
     */
    override fun onBackPressed() {
        // 点击 Back 按钮, 不处理
    }
}
