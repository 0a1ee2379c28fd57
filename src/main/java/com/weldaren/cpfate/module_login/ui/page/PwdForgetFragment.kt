/*
 * Runs a form that takes a mobile number, an SMS code and a new password typed twice, and submits
 * them through LoginViewModel. The mobile can arrive as the "mobile" argument: onCreate stores it
 * and initView copies it into the name field. Four text watchers keep the confirm button clickable
 * only while all four fields are non-empty. Clicking the button checks the number, the password
 * form and the match before sending. The code button requests a verification code, and on success
 * starts a countdown kept in job, which onDestroyView cancels.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.RegexUtils
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentPwdForgetBinding
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel
import kotlinx.coroutines.Job
import razerdp.util.KeyboardUtils

/**
 * 忘记密码 弃用
 *
 */
@Deprecated("")
class PwdForgetFragment : ViewBindingFragment<ViewBinding>() {
    /**
     * Filled only in onCreate from the "mobile" argument and read once in initView; it stays null
     * when there are no arguments or no such key, and then the name field is left blank.
     */
    private var mobile: String? = null

    //倒计时
    private var job: Job? = null
    /**
     * Sends the forget-password code and runs the resend countdown; viewModels() gives an instance
     * scoped to this fragment.
     */
    private val verifyCodeViewModel: VerifyCodeViewModel by viewModels()
    private val loginViewModel: LoginViewModel by viewModels()


    override fun getLayoutViewBinding(inflater: LayoutInflater): ModuleLoginFragmentPwdForgetBinding {
        return ModuleLoginFragmentPwdForgetBinding.inflate(inflater)
    }

    /**
     * Typed view of mBinding; the cast throws ClassCastException if mBinding holds any other
     * binding class.
     */
    private val mFragmentBinding: ModuleLoginFragmentPwdForgetBinding
        get() = mBinding as ModuleLoginFragmentPwdForgetBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With null arguments nothing is read and mobile keeps its null default.
        arguments?.let {
            mobile = it.getString("mobile")
        }
    }

    override fun initData() {
    }

    /**
     * Order matters: the prefill happens before any watcher is attached, so it triggers none, and
     * the confirm button is disabled only after all listeners are set up.
     */
    override fun initView(savedInstanceState: Bundle?) {
        mobile?.let {
            mFragmentBinding.etLoginName.setText(it)
        }
        //点击获取验证码
        mFragmentBinding.codeBtn.fastClick {
            // The number is checked with an exact mobile pattern; on failure only the login_tip
            // toast is shown and no request is made.
            if (!RegexUtils.isMobileExact(mFragmentBinding.etLoginName.nonSeparatorText)) {
                resources.getString(com.weldaren.cpfate.lib_common.R.string.login_tip).showToast()
            } else {
                requestSendCode()
                // The keyboard is closed after the send request is started, not after it
                // completes.
                KeyboardUtils.close(mFragmentBinding.rootContentLayout)
            }
        }
        mFragmentBinding.etLoginName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // Each watcher checks its own new text plus the other three fields, so an edit
                    // to any one field recomputes the state; for example a name, a code "1234", a
                    // password "a" and an empty confirmation give false. A null Editable leaves
                    // the button unchanged.
                    if (s.isNotEmpty() && mFragmentBinding.etLoginCode.text.isNotEmpty() && mFragmentBinding.etLoginPwd.text.isNotEmpty() && mFragmentBinding.etLoginPwd44.text.isNotEmpty()) {
                        mFragmentBinding.confirmBtn.setBtnClickable(true)
                    } else {
                        mFragmentBinding.confirmBtn.setBtnClickable(false)
                    }
                }
            }
        })
        mFragmentBinding.etLoginCode.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    // The name field's text is force-unwrapped here, so a null value throws
                    // instead of counting as empty.
                    if (s.isNotEmpty() && mFragmentBinding.etLoginName.text!!.isNotEmpty() && mFragmentBinding.etLoginPwd.text.isNotEmpty() && mFragmentBinding.etLoginPwd44.text.isNotEmpty()) {
                        mFragmentBinding.confirmBtn.setBtnClickable(true)
                    } else {
                        mFragmentBinding.confirmBtn.setBtnClickable(false)
                    }
                }
            }
        })
        //监听输入密码
        mFragmentBinding.etLoginPwd.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty() && mFragmentBinding.etLoginName.text!!.isNotEmpty() && mFragmentBinding.etLoginCode.text.isNotEmpty() && mFragmentBinding.etLoginPwd44.text.isNotEmpty()) {
                        mFragmentBinding.confirmBtn.setBtnClickable(true)
                    } else {
                        mFragmentBinding.confirmBtn.setBtnClickable(false)
                    }
                }
            }
        })
        //监听输入确认密码
        mFragmentBinding.etLoginPwd44.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            override fun onTextChanged(
                s: CharSequence,
                start: Int,
                before: Int,
                count: Int
            ) {
            }

            override fun afterTextChanged(s: Editable?) {
                if (s != null) {
                    if (s.isNotEmpty() && mFragmentBinding.etLoginName.text!!.isNotEmpty() && mFragmentBinding.etLoginPwd.text.isNotEmpty() && mFragmentBinding.etLoginCode.text.isNotEmpty()) {
                        mFragmentBinding.confirmBtn.setBtnClickable(true)
                    } else {
                        mFragmentBinding.confirmBtn.setBtnClickable(false)
                    }
                }
            }
        })
        //确认设置密码
        mFragmentBinding.confirmBtn.fastClick {
            // Checks run in order and only the first failure is reported. For example, "abc123"
            // and "abc124" both pass the format check but differ, so the mismatch toast appears
            // and no request is made.
            if (!RegexUtils.isMobileExact(mFragmentBinding.etLoginName.nonSeparatorText)) {
                resources.getString(com.weldaren.cpfate.lib_common.R.string.login_tip).showToast()
            } else if (!CommonUtils.isPasswordForm(mFragmentBinding.etLoginPwd.text.toString())) {
                resources.getString(com.weldaren.cpfate.lib_common.R.string.pwd_input_tip).showToast()
            } else if (mFragmentBinding.etLoginPwd.text.toString() != mFragmentBinding.etLoginPwd44.text.toString()) {
                "确认密码不一致".showToast()
            } else {
                // Arguments go in as password, code, mobile; requestSetPwd passes them on to
                // loginWithAccountCode as password, mobile, code.
                requestSetPwd(
                    mFragmentBinding.etLoginPwd.text.toString(),
                    mFragmentBinding.etLoginCode.text.toString(),
                    mFragmentBinding.etLoginName.nonSeparatorText
                )
                // As with the code button, the keyboard closes right after the request starts.
                KeyboardUtils.close(mFragmentBinding.rootContentLayout)
            }
        }
        //设置按钮不可点击
        mFragmentBinding.confirmBtn.setBtnClickable(false)
    }

    /**
     * 设置密码
     */
    private fun requestSetPwd(pwd: String, code: String, mobile: String) {
        // The request runs inside scopeWithDialog, and the success block below runs only through
        // the asChain chain.
        scopeWithDialog {
            // When the response carries data, the account info and then its loginToken are saved
            // before navigating to "/root/main/act" with is_force_login_im set to true.
            loginViewModel.loginWithAccountCode(pwd, mobile, code).asChain().onSuccess {
                val data = it.data
                if (data != null) {
                    AccountHelper.saveAccountUserInfo(data)
                    AccountHelper.saveToken(data.loginToken)
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/root/main/act").withBoolean("is_force_login_im", true)
                        .navigation()
                }
                // finish() runs on every success, including when data is null and nothing was
                // saved or opened.
                finish()
            }.action()
        }
    }


    /**
     * 发送验证码
     */
    private fun requestSendCode() {
        scopeWithDialog {
            // The code goes to the number currently in the field, which was checked just before
            // this call.
            verifyCodeViewModel.sendForgetCaptcha(mFragmentBinding.etLoginName.nonSeparatorText)
                .asChain().onSuccess {
                    // Job is assigned only after a successful send, so a failed send leaves the
                    // button enabled and no countdown running.
                    resources.getString(com.weldaren.cpfate.lib_common.R.string.send_code_success)
                        .showToast()
                    //发送短信成功后开始倒计时
                    job = verifyCodeViewModel.countDownCoroutines(onTick = {
                        mFragmentBinding.codeBtn.text = "${it}s"
                        mFragmentBinding.codeBtn.isEnabled = false
                        mFragmentBinding.codeBtn.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.weldaren.cpfate.lib_common.R.color.color_999999
                            )
                        )
                    }, onFinish = {
                        mFragmentBinding.codeBtn.text = "获取验证码"
                        mFragmentBinding.codeBtn.isEnabled = true
                        mFragmentBinding.codeBtn.setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                com.weldaren.cpfate.lib_common.R.color.color_ba944e
                            )
                        )
                    })
                }.action()
        }
    }

    /**
     * Cancels the countdown before the view is torn down, so onTick and onFinish no longer write
     * to codeBtn or call requireContext after the binding is gone; job is null when no code was
     * ever sent.
     */
    override fun onDestroyView() {
        job?.cancel()
        super.onDestroyView()
    }
}
