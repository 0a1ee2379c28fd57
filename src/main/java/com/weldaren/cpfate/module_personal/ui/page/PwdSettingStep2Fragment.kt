/*
 * Second step of setting or resetting a password: the user enters a phone number and a new
 * password, can request a verification code, and then submits. Requesting a code starts a
 * countdown that locks the code button until it ends. Submitting sends the password, the phone
 * number and a verification code taken from the activity-scoped AccountSafeViewModel, which the
 * fragment shares with its host activity. The fragment-scoped VerifyCodeViewModel makes both
 * requests. The countdown job is kept in scopeJob so onDestroyView can cancel it.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.RegexUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.ActivityHelper
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPwdSettingStep2Binding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel
import kotlinx.coroutines.Job

class PwdSettingStep2Fragment : ViewBindingFragment<ModulePersonalFragmentPwdSettingStep2Binding>() {
    private val verifyCodeViewModelLazy by viewModels<VerifyCodeViewModel>()
    private val verifyCodeViewModel get() = verifyCodeViewModelLazy

    private val accountSafeViewModelLazy by activityViewModels<AccountSafeViewModel>()
    private val accountSafeViewModel get() = accountSafeViewModelLazy

    /**
     * Replaced on each successful code send. onTick disables the button, so normally no second
     * countdown starts while one is running.
     */
    private var scopeJob: Job? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments
    }

    override fun initData() {
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPwdSettingStep2Binding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentPwdSettingStep2Binding {
        return ModulePersonalFragmentPwdSettingStep2Binding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // mBinding is cast to this screen's binding type before its views are used.
        val binding = mBinding as ModulePersonalFragmentPwdSettingStep2Binding
        binding.run {
            titleView.btnBack.fastClick {
                this@PwdSettingStep2Fragment.back()
            }

            codeBtn.fastClick {
                // No request is sent unless RegexUtils accepts the text as an exact mobile number;
                // otherwise only the login_tip toast is shown.
                if (RegexUtils.isMobileExact(mobileEdit.nonSeparatorText)) {
                    requestSendCode()
                    razerdp.util.KeyboardUtils.close(root)
                } else {
                    showToast(resources.getString(R.string.login_tip))
                }
            }

            confirmButton.fastClick {
                // The phone check runs first, then the password check; the first failure shows its
                // toast and stops the click.
                if (!RegexUtils.isMobileExact(mobileEdit.nonSeparatorText)) {
                    showToast(resources.getString(R.string.login_tip))
                    return@fastClick
                }
                // Only null or empty text is rejected, so a password of spaces still reaches the
                // request.
                if (confirmPwdEdit.text.isNullOrEmpty()) {
                    showToast(resources.getString(R.string.code_input_tip))
                    return@fastClick
                }
                // The verification code is not read from this screen but from the shared
                // AccountSafeViewModel.
                requestSetPassword(
                    confirmPwdEdit.text.toString(),
                    accountSafeViewModel.getVerifyCode(),
                    mobileEdit.nonSeparatorText
                )
                razerdp.util.KeyboardUtils.close(root)
            }
        }
    }

    private fun requestSendCode() = scopeWithDialog {
        val binding = mBinding as ModulePersonalFragmentPwdSettingStep2Binding
        verifyCodeViewModel.sendForgetCaptcha(
            binding.mobileEdit.nonSeparatorText
        ).asChain().onSuccess {
            showToast(resources.getString(R.string.send_code_success))

            val bind = mBinding as ModulePersonalFragmentPwdSettingStep2Binding
            // Each tick shows the remaining count as, for example, "59s", keeps the button
            // disabled and sets the color_999999 color. onFinish restores the label, re-enables
            // the button and sets color_ba944e.
            scopeJob = verifyCodeViewModel.countDownCoroutines(onTick = {
                bind.run {
                    codeBtn.text = "${it}s"
                    codeBtn.isEnabled = false
                    codeBtn.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_999999))
                }
            }, onFinish = {
                bind.run {
                    codeBtn.text = "获取验证码"
                    codeBtn.isEnabled = true
                    codeBtn.setTextColor(ContextCompat.getColor(requireContext(),R.color.color_ba944e))
                }
            })
        }.action()
    }

    private fun requestSetPassword(captcha: String, password: String, phoneNumber: String) =
        scopeWithDialog {
            // On success the activity stack is cleared first, then the "/login/login/act" route is
            // opened, and the current activity is finished last.
            verifyCodeViewModel.setOrForgetPas(captcha, password, phoneNumber).asChain()
                .onSuccess {
                    //返回登录界面
                    ActivityHelper.clearActivities(requireActivity())
                    com.alibaba.android.arouter.launcher.ARouter.getInstance().build("/login/login/act")
                        .navigation()
                    requireActivity().finish()
                }.action()
        }

    override fun onDestroyView() {
        // The countdown is cancelled before the view goes away, so later ticks cannot update the
        // binding's views or call requireContext.
        scopeJob?.cancel()
        super.onDestroyView()
    }

}
