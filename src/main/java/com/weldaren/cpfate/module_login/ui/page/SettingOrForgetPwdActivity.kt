/*
 * Lets a user set a login password (type 0) or reset a forgotten one with an SMS code (type 1) for
 * a mobile number passed in the intent. initData reads the mode and shows the matching layout. The
 * code button checks the number, asks VerifyCodeViewModel for a captcha, then runs a countdown
 * that disables the button. The confirm button validates the fields for the current mode and sends
 * them through LoginViewModel. On success the account and token are stored and the main screen
 * opens; on failure code 3 the freeze complaint screen opens. The countdown job is kept so
 * onDestroy can cancel it.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.core.content.ContextCompat
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.RegexUtils
import com.blankj.utilcode.util.SizeUtils
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintSize
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginActivitySettingOrForgetPwdBinding
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel
import com.weldaren.cpfate.module_login.utils.AccountViolationDialog
import kotlinx.coroutines.Job
import razerdp.util.KeyboardUtils

class SettingOrForgetPwdActivity :
    ViewBindingActivity<ModuleLoginActivitySettingOrForgetPwdBinding>() {

    private val verifyCodeViewModel by viewModels<VerifyCodeViewModel>()
    private val loginViewModel by viewModels<LoginViewModel>()
    /**
     * Set only after a captcha request succeeds; null until then, so the cancel in onDestroy is
     * null-safe.
     */
    private var countDownJob: Job? = null
    private var type = -1//0 设置密码  1忘记密码
    /**
     * Built lazily, so the dialog is only created the first time this property is read.
     */
    private val freezeDialog by lazy { AccountViolationDialog.createViolationDialog(this) }
    override fun getViewBinding(layoutInflater: LayoutInflater): ModuleLoginActivitySettingOrForgetPwdBinding {
        return ModuleLoginActivitySettingOrForgetPwdBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        ImmersionBar.with(this).transparentStatusBar().init()
        mBinding.titleView.apply {
            // Adds 10dp of top padding to the title bar, since the status bar is now transparent.
            setPadding(0, SizeUtils.dp2px(10f), 0, 0)
            btnBack.fastClick {
                finish()
            }
        }
        // Applies size 18 to the mobile hint text from the common resources.
        mBinding.etLoginName.hintSize(
            resources.getString(com.weldaren.cpfate.lib_common.R.string.input_mobile_text),
            18
        )
        initListeners()
        registerKeyboardListener()
    }

    override fun initData() {
        val mobile = intent.getStringExtra("mobile")
        // Defaults to 0 when the extra is absent, so a missing type opens set-password mode rather
        // than keeping -1. A value other than 0 or 1 matches neither branch below and leaves the
        // layouts as inflated.
        type = intent.getIntExtra("type",0)
        mBinding.etLoginName.setText(mobile)
        if (type == 0) {
            mBinding.nameText.text =
                resources.getString(R.string.module_login_setting_pwd_text)
            mBinding.settingPwdLayout.visibility = View.VISIBLE
            mBinding.forgetPwdLayout.visibility = View.GONE
            mBinding.confirmButton.titleTextView.text =
                resources.getString(com.weldaren.cpfate.lib_common.R.string.submit_next)
        } else if (type == 1) {
            mBinding.nameText.text =
                resources.getString(R.string.module_login_forget_pwd_text)
            mBinding.settingPwdLayout.visibility = View.GONE
            mBinding.forgetPwdLayout.visibility = View.VISIBLE
            mBinding.confirmButton.titleTextView.text =
                resources.getString(R.string.module_login_reset_login_pwd)
        }
    }

    private fun initListeners() {
        mBinding.confirmButton.fastClick { //确定
            validateAndSubmit()
            // Runs after validateAndSubmit returns, so the keyboard closes whether validation
            // failed or a request started.
            KeyboardUtils.close(mBinding.rootLayout)
        }
        mBinding.codeBtn.fastClick { //获得验证码
            // Checks the number with separators removed, the same form that is sent to the server.
            if (!RegexUtils.isMobileExact(mBinding.etLoginName.nonSeparatorText)) {
                resources.getString(com.weldaren.cpfate.lib_common.R.string.login_tip).showToast()
            } else {
                sendCodeRequest()
            }
        }
    }

    /**
     * Checks the number, then the fields for the current mode, and stops at the first failure with
     * a toast. In mode 0 the two passwords must match and pass isPasswordForm. In mode 1 the code
     * must be non-empty and the password must pass isPasswordForm.
     */
    private fun validateAndSubmit() {
        if (!RegexUtils.isMobileExact(mBinding.etLoginName.nonSeparatorText)) {
            resources.getString(com.weldaren.cpfate.lib_common.R.string.login_tip).showToast()
            return
        }
        if (type == 0) {//设置时需要验证
            if (!CommonUtils.isPasswordForm(mBinding.settingPwdEdit.text.toString())) {
                resources.getString(com.weldaren.cpfate.lib_common.R.string.pwd_input_tip).showToast()
                return
            }
            if (mBinding.settingPwdEdit.text.toString() != mBinding.confirmPwdEdit.text.toString()) {
                "确认密码不一致".showToast()
                return
            }
        } else if (type == 1) {//忘记密码时需要验证
            if (mBinding.loginCodeEdit.text.toString().isEmpty()) { //验证码不能为空
                resources.getString(com.weldaren.cpfate.lib_common.R.string.code_input_tip).showToast()
                return
            }
            //登录密码
            if (!CommonUtils.isPasswordForm(mBinding.loginPwdEdit.text.toString())) { //密码格式校验
                resources.getString(com.weldaren.cpfate.lib_common.R.string.pwd_input_tip).showToast()
                return
            }
        }
        // Both modes submit three values: the password entered for the current mode, code and the
        // mobile number without separators.
        requestSetPassword(
            if (type == 0) mBinding.settingPwdEdit.text.toString() else mBinding.loginPwdEdit.text.toString(),
            mBinding.loginCodeEdit.text.toString(),
            mBinding.etLoginName.nonSeparatorText,
        )
    }

    /**
     * 发送验证码请求
     */
    private fun sendCodeRequest() {
        // Runs the request with a progress dialog. Only the success branch is handled here.
        scopeWithDialog {
            verifyCodeViewModel.sendForgetCaptcha(
                mBinding.etLoginName.nonSeparatorText
            )
                .asChain()
                .onSuccess {
                    resources.getString(com.weldaren.cpfate.lib_common.R.string.send_code_success).showToast()
                    // On each tick the button shows the formatted remaining time, is disabled and
                    // turns grey. onFinish restores the label, re-enables the button and sets the
                    // accent colour. The button stays disabled between ticks, so no second request
                    // can start during the countdown.
                    countDownJob = verifyCodeViewModel.countDownCoroutines(
                        onTick = { time ->
                            val countDownBtnTxt =
                                String.format(
                                    resources.getString(
                                        com.weldaren.cpfate.lib_common.R.string.mobile_code_down_time
                                    ),
                                    time
                                )
                            mBinding.codeBtn.text = countDownBtnTxt
                            mBinding.codeBtn.isEnabled = false
                            mBinding.codeBtn.setTextColor(
                                ContextCompat.getColor(
                                    this@SettingOrForgetPwdActivity,
                                    com.weldaren.cpfate.lib_common.R.color.color_999999
                                )
                            )
                        },
                        onFinish = {
                            mBinding.codeBtn.text =
                                resources.getString(com.weldaren.cpfate.lib_common.R.string.get_code_text)
                            mBinding.codeBtn.isEnabled = true
                            mBinding.codeBtn.setTextColor(
                                ContextCompat.getColor(
                                    this@SettingOrForgetPwdActivity,
                                    com.weldaren.cpfate.lib_common.R.color.color_ba944e
                                )
                            )
                        }
                    )
                }
                .action()
        }
    }

    /**
     * 重置密码
     */
    private fun requestSetPassword(loginPwd: String, loginCode: String, loginName: String) {
        scopeWithDialog {
            // Note the order: loginName comes before loginCode in this call, which differs from
            // this method's own parameter order.
            loginViewModel.loginWithAccountCode(loginPwd, loginName, loginCode)
                .asChain()
                .onSuccess {
                    // User info, token and navigation only happen when data is non-null. finish
                    // still runs when data is null, closing the page without logging in.
                    it.data?.apply {
                        AccountHelper.saveAccountUserInfo(this)
                        AccountHelper.saveToken(this.loginToken)
                        ARouter.getInstance().build("/root/main/act")
                            .withBoolean("is_force_login_im", true)
                            .navigation()
                    }
                    // Closes this page after the main screen route is started, so back does not
                    // return to the password form.
                    finish()
                }
                .onFailOrError {
                    //被封号
                    if (it.code == 3) {
                        // Shadows the failure value; this it is the payload from the failure,
                        // saved so the freeze screen can read the account.
                        it.data?.let {
                            AccountHelper.saveAccountUserInfo(it)
                        }
                        // Opened only for code 3. Other failures get no handling here beyond what
                        // the chain itself does.
                        ARouter.getInstance().build("/personal/complaint/freeze/act").navigation()
                    }
                }
                .action()
        }
    }

    /**
     * 监听软键盘
     */
    private fun registerKeyboardListener() {
        // The rect argument is unused. Whenever the keyboard opens, the scroll view jumps to a
        // fixed vertical offset of 2000 pixels.
        KeyboardUtils.observerKeyboardChange(this) { rect, visible ->
            if (visible) {
                mBinding.scrollView.scrollTo(0, 2000)
            }
        }
    }

    override fun onDestroy() {
        // Stops the countdown before the views go away, so onTick and onFinish do not touch a
        // destroyed activity's binding.
        countDownJob?.cancel()
        super.onDestroy()
    }

    companion object
}
