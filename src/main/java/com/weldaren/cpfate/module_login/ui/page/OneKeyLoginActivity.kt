/*
 * Drives a one-key phone login screen where both login buttons do nothing but show a toast until
 * the agreement checkbox is ticked. The one-key path opens a loading dialog, builds and applies a
 * JVerification UI config, and launches the SDK auth page. On a success code it sends the returned
 * token, a device id and the manufacturer to LoginViewModel, and the server result then saves the
 * account and routes onward. The one loading dialog is shared across these steps and is closed on
 * success, on any non-success code, or on auth page event 2. The checkbox state is persisted in
 * MMKV, and buildUiConfig reads it back to decide whether the auth page's privacy checkbox is
 * preset from checkPrivacy.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.CompoundButton
import android.widget.RelativeLayout
import androidx.activity.viewModels
import androidx.appcompat.app.AlertDialog
import androidx.core.content.ContextCompat
import cn.jiguang.verifysdk.api.AuthPageEventListener
import cn.jiguang.verifysdk.api.JVerificationInterface
import cn.jiguang.verifysdk.api.JVerifyUIConfig
import cn.jiguang.verifysdk.api.PrivacyBean
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.close
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.open
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.web.WebActivity
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.http.dialog.DialogFactory
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.ToastConfig
import com.weldaren.cpfate.lib_core.toast.ToastStore
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.MMKVUtil
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivityOneKeyLoginBinding
import com.weldaren.cpfate.module_login.listener.EnvironmentSwitchListener
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel
import com.weldaren.cpfate.module_login.utils.AccountViolationDialog
import me.jessyan.autosize.utils.AutoSizeUtils

class OneKeyLoginActivity : ViewBindingActivity<ModuleLoginActivityOneKeyLoginBinding>() {

    companion object {
        /**
         * The loginAuth callback compares against this code; any other code closes the loading
         * dialog.
         */
        private const val VERIFY_SUCCESS_CODE = 6000
        /**
         * A failure with this code closes the dialog but skips the fallback navigation and the
         * toast.
         */
        private const val VERIFY_CANCEL_CODE = 6002
    }


    /**
     * Set by the generated injector from the intent extra with the same key. It is forwarded to
     * the other login route and used to preset the auth page's privacy checkbox.
     */
    @Autowired(name = "key_check_privacy")
    @JvmField
    var checkPrivacy: Boolean = false

    private val loginViewModel by viewModels<LoginViewModel>()

    /**
     * Lazy, so a single instance is created on first use and then shared by the open and close
     * calls in startLoginAuth, its callbacks and requestOneKeyLogin.
     */
    private val loadingDialog: AlertDialog by lazy {
        DialogFactory.getLoadingDialog(this)
    }

    private val freezeDialog: SimpleDialog by lazy {
        AccountViolationDialog.createViolationDialog(this)
    }

    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleLoginActivityOneKeyLoginBinding {
        return ModuleLoginActivityOneKeyLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(false)
            .init()

        // This is the agreement gate: when the box is unticked, only a toast with a y offset of
        // 200 is shown.
        mBinding.mobileLoginButton.fastClick {
            if (mBinding.checkBox.isChecked)
                startLoginAuth()
            else
                showToast(resources.getString(com.weldaren.cpfate.module_login.R.string.module_login_agreement_tip)) {
                    yOffset = 200
                }
        }

        // Uses the same gate as the one-key button and passes checkPrivacy on, so the next
        // screen's injector receives it.
        mBinding.otherButton.fastClick {
            if (mBinding.checkBox.isChecked) {
                ARouter.getInstance()
                    .build("/login/login/act")
                    .withBoolean("key_check_privacy", checkPrivacy)
                    .navigation()
            }else
                showToast(resources.getString(com.weldaren.cpfate.module_login.R.string.module_login_agreement_tip)) {
                    yOffset = 200
                }
        }


        // Opens the privacy policy page in WebActivity under the localized title.
        mBinding.privacyAgreementButton.fastClick {
            val title = resources.getString(R.string.privacy_policy)
            WebActivity.open("https://api.service.example/html/userprivacy.html", title, true)

        }

        mBinding.userAgreementButton.fastClick {
            val title = resources.getString(R.string.user_agreement)
            WebActivity.open("https://api.service.example/html/useragreement.html", title, true)

        }

        // Each toggle writes the new state to MMKV, and buildUiConfig reads it back on the next
        // one-key attempt.
        mBinding.checkBox.setOnCheckedChangeListener { buttonView, isChecked ->
            saveAgreementChecked(buttonView, isChecked)
        }

        // Attaches an environment switch provider if one resolves.
        showEnvironmentSwitch()

    }

    /**
     * Stored under the key that buildUiConfig reads with a default of false, so a box that was
     * never toggled counts as unticked.
     */
    private fun saveAgreementChecked(button: CompoundButton, isChecked: Boolean) {
        MMKVUtil.put("agreementIsChecked", isChecked)
    }

    /**
     * Trades the JVerification token for an account inside scopeWithDialog. The success branch
     * acts only when the response carries data.
     */
    private fun requestOneKeyLogin(loginToken: String, deviceId: String) {
        scopeWithDialog {
            loginViewModel.loginWithCode(loginToken, deviceId, Build.MANUFACTURER)
                .asChain()
                .onSuccess { response ->
                    response.data?.also {
                        // Closes the loading dialog that startLoginAuth opened, before this screen
                        // leaves.
                        loadingDialog.close()

                        // Dismisses the SDK auth page that loginAuth opened.
                        JVerificationInterface.dismissLoginAuthActivity()

                        // Both the login token and the full user record are stored before any
                        // navigation.
                        AccountHelper.saveToken(it.loginToken)
                        AccountHelper.saveAccountUserInfo(it)

                        // Accounts flagged needUserImprove go to the profile input route. All
                        // others go to the main route with is_force_login_im set to true.
                        if (it.needUserImprove) {
                            ARouter.getInstance()
                                .build("/login/user/info/input/act")
                                .navigation()
                        } else {
                            ARouter.getInstance()
                                .build("/root/main/act")
                                .withBoolean("is_force_login_im", true)
                                .navigation()
                        }
                        // Reached on both routes, so this activity always finishes once success
                        // data arrives.
                        finish()
                    }
                }
                .onFailOrError {
                    // Only failure code 3 is handled here: any returned user info is saved, then
                    // the freeze complaint route opens. Other failures are not handled here.
                    if (it.code == 3) {
                        it.data?.also { userInfo ->
                            AccountHelper.saveAccountUserInfo(userInfo)
                        }
                        ARouter.getInstance()
                            .build("/personal/complaint/freeze/act")
                            .navigation()
                    }
                }
                .action()
        }
    }


    private fun startLoginAuth() {
        // Opened before the SDK call. It is closed by the result callback or by auth page event 2.
        loadingDialog.open()
        val uiConfig = buildUiConfig()
        // Applied before loginAuth, so each launch uses a freshly built config that reflects the
        // current saved agreement state.
        JVerificationInterface.setCustomUIWithConfig(uiConfig)
        // The result callback branches on the code. The success code fetches a device id and calls
        // requestOneKeyLogin, and every other code closes the dialog first.
        JVerificationInterface.loginAuth(this, false, { code, token, message ->
            if (code == VERIFY_SUCCESS_CODE) {
                val deviceId = DeviceUtils.getUniqueDeviceId("cpfate")
                requestOneKeyLogin(token, deviceId)
            } else {
                loadingDialog.close()
                // A non-cancel failure falls back to the regular login route, passing
                // checkPrivacy, and shows a failure toast. A cancel only closes the dialog.
                if (code != VERIFY_CANCEL_CODE) {
                    ARouter.getInstance()
                        .build("/login/login/act")
                        .withBoolean("key_check_privacy", checkPrivacy)
                        .navigation()
                    showToast("一键登录失败")
                }
            }
        }, object : AuthPageEventListener {
            override fun onEvent(cmd: Int, message: String?) {
                // Event 2 closes the loading dialog independently of the result callback.
                if (cmd == 2) {
                    loadingDialog.close()
                }
            }
        })
    }

    /**
     * Builds the auth page's look: positions and sizes for the number, slogan and login button,
     * checkbox images, two agreement links, the privacy web page styling, a custom nav bar, a hint
     * toast and a dialog theme.
     */
    private fun buildUiConfig(): JVerifyUIConfig {
        val context: Context = this
        return JVerifyUIConfig.Builder().apply {

            setLogoHidden(true)

            setNumberColor(ContextCompat.getColor(context, R.color.color_000000))
            setNumberSize(37)

            setNumberFieldOffsetBottomY(265)
            setNumberTextBold(true)


            setSloganBottomOffsetY(232)
            setSloganTextSize(15)
            setSloganTextColor(ContextCompat.getColor(context, R.color.color_000000))
            setLogBtnText(resources.getString(com.weldaren.cpfate.module_login.R.string.module_login_one_key_login_text))
            setLogBtnTextColor(ContextCompat.getColor(context, R.color.color_000000))
            setLogBtnHeight(59)
            setLogBtnTextBold(true)
            setLogBtnBottomOffsetY(140)
            setLogBtnTextSize(18)
            setLogBtnWidth(397)
            // The SDK receives image resources by name as strings.
            setLogBtnImgPath("module_login_btn_common_gold")
            setCheckedImgPath("img_hook_checked")

            setPrivacyCheckboxSize(15)
            setUncheckedImgPath("img_hook_unchecked")

            setPrivacyTextSize(15)
            setPrivacyOffsetX(42)
            setPrivacyOffsetY(42)
            setPrivacyOffsetY(56)
            setPrivacyTextCenterGravity(true)
            // Each PrivacyBean holds the link text, its URL and a separator. The user agreement is
            // followed by the localized "and" string, and the privacy agreement by "、".
            val privacyBeans = ArrayList<PrivacyBean>()
            privacyBeans.add(
                PrivacyBean(
                    resources.getString(R.string.user_agreement),
                    "https://api.service.example/html/useragreement.html",
                    resources.getString(R.string.and),
                )
            )
            privacyBeans.add(
                PrivacyBean(
                    resources.getString(R.string.privacy_agreement),
                    "https://api.service.example/html/userprivacy.html",
                    "、",
                )
            )
            setPrivacyNameAndUrlBeanList(privacyBeans)
            // The checkbox is preset only if the user has ticked the agreement on this screen
            // before, and even then it takes checkPrivacy. For example, a saved true with
            // checkPrivacy false still starts unchecked. A saved false sets nothing, so the SDK
            // default applies.
            if (MMKVUtil.getBoolean("agreementIsChecked", false)) {
                setPrivacyState(checkPrivacy)
            }

            // Two colors are set: one for the plain privacy text and one for the agreement link
            // text.
            setAppPrivacyColor(
                ContextCompat.getColor(context, R.color.color_a6a6a6),
                ContextCompat.getColor(context, R.color.color_c59f59)
            )



            setPrivacyNavColor(ContextCompat.getColor(context, R.color.color_ffffff))
            setPrivacyNavTitleTextBold(true)
            setPrivacyNavTitleTextColor(ContextCompat.getColor(context, R.color.color_000000))
            setPrivacyNavTitleTextSize(20)


            setPrivacyStatusBarColorWithNav(true)
            setPrivacyStatusBarDarkMode(true)

            setPrivacyNavReturnBtnPath("icon_back")
            // The custom nav view's click handler closes the auth page.
            addCustomView(createNavView(), false, { _, _ ->
                JVerificationInterface.dismissLoginAuthActivity()
            })

            // Supplies the SDK with its own toast, offset 100, instead of its default hint.
            enableHintToast(true, ToastStore.makeToast("请仔细阅读并同意协议内容", ToastConfig(yOffset = 100)))
            // Shows the auth page as a 480 by 431 dialog with zero x and y offsets.
            setDialogTheme(480, 431, 0, 0, true)
        }.build()
    }


    /**
     * Inflates the nav layout without a parent, so it needs explicit params. These are
     * match-parent width (-1) and a 66 dp height converted by AutoSizeUtils, pinned to the parent
     * top with no margins.
     */
    private fun createNavView(): RelativeLayout {
        val context: Context = this
        return (LayoutInflater.from(context)
            .inflate(com.weldaren.cpfate.module_login.R.layout.module_login_layout_one_key_login_nav, null, false)
                as RelativeLayout).apply {
            val params = RelativeLayout.LayoutParams(-1, AutoSizeUtils.dp2px(context, 66f)).apply {
                addRule(RelativeLayout.ALIGN_PARENT_TOP)
                setMargins(0, 0, 0, 0)
            }
            layoutParams = params

        }
    }

    /**
     * Resolves the provider through ARouter and passes it this activity and the root view. If
     * navigation returns null or another type, the cast throws and the catch only logs an error,
     * so the screen keeps working without the switch.
     */
    private fun showEnvironmentSwitch() {
        try {
            (ARouter.getInstance()
                .build("/environment/switch/provider")
                .navigation() as EnvironmentSwitchListener)
                .switchEnvironment(this@OneKeyLoginActivity, mBinding.root)
        } catch (e: Exception) {
            LogUtils.e("环境切换失败！")
        }

    }
}
