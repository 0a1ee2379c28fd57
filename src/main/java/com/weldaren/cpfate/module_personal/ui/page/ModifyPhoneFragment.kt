/*
 * Lets the user change the account's phone number by requesting a verification code for a new
 * number and then submitting that number with the code. The phone input is checked with
 * RegexUtils.isMobileExact both before a code is sent and before the change is submitted. A
 * successful code request starts a countdown that keeps the code button disabled until it
 * finishes. The countdown Job is kept in a field so the view teardown can cancel it. A successful
 * change shows the server message and navigates back.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import androidx.viewbinding.ViewBinding

import com.blankj.utilcode.util.ToastUtils
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentModifyPhoneBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel

import kotlinx.coroutines.Job

class ModifyPhoneFragment : ViewBindingFragment<ModulePersonalFragmentModifyPhoneBinding>() {
    /**
     * Casts the base class's mBinding to this screen's binding type, so it is only usable while
     * the fragment's view exists.
     */
    private val binding: ModulePersonalFragmentModifyPhoneBinding
        get() = mBinding as ModulePersonalFragmentModifyPhoneBinding

    //计时器
    private var countDownJob: Job? = null

    private val verifyCodeViewModel by viewModels<VerifyCodeViewModel>()
    private val accountSafeViewModel by viewModels<AccountSafeViewModel>()

    /**
     * Delegates to inflateBinding, which inflates the generated binding for this layout.
     */
    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentModifyPhoneBinding = inflateBinding(inflater)

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentModifyPhoneBinding =
        ModulePersonalFragmentModifyPhoneBinding.inflate(inflater)


    override fun initView(savedInstanceState: Bundle?) {
        binding.titleLayout.btnBack.fastClick {
            back()

        }
        binding.tvConfirm.fastClick {
            changePhone()

        }
        binding.codeBtn.fastClick {
            // Blocks the code request when the digits of the phone input are not an exact mobile
            // number, showing the login tip instead.
            if (!RegexUtils.isMobileExact( binding.loginNameInput.nonSeparatorText)){
                resources.getString(R.string.login_tip).showToast()
            }else{
                sendCodeReq()
            }

        }
    }

    /**
     * Requests a change-phone captcha for the entered number while a dialog is shown; failures
     * toast the returned code and message.
     */
    private fun sendCodeReq() {
        scopeWithDialog {
            verifyCodeViewModel.sendChangePhoneNumberCaptcha(binding.loginNameInput.nonSeparatorText)
                .asChain()
                .onSuccess {
                    resources.getString(R.string.send_code_success).showToast()
                    //验证码
                    countDownJob = verifyCodeViewModel.countDownCoroutines(
                        onTick = { time ->
                            binding.codeBtn.text = "${time}s"
                            binding.codeBtn.isEnabled = false
                            binding.codeBtn.setTextColor(ColorUtils.getColor(R.color.color_999999))
                        }, onFinish = {
                            binding.codeBtn.text = "获取验证码"
                            binding.codeBtn.isEnabled = true
                            binding.codeBtn.setTextColor(ColorUtils.getColor(R.color.color_ba944e))
                        }
                    )

                }
                .onFailOrError {
                    ToastUtils.showShort("code:${it.code},${it.msg}")
                }
                .action()
        }
    }

    /**
     * The phone is validated before the code, so with both invalid only the phone tip is shown and
     * no request is made.
     */
    private fun changePhone() {
        if (!RegexUtils.isMobileExact( binding.loginNameInput.nonSeparatorText)){
            resources.getString(R.string.login_tip).showToast()
            return
        }
        if (binding.etLoginCode.text.toString().isEmpty()) {
            resources.getString(R.string.code_input_tip).showToast()
            return
        }

        // The code is passed first and the number second; on success the server's msg is toasted
        // and the screen closes via back().
        scopeWithDialog {
            accountSafeViewModel.bindPhone(
                binding.etLoginCode.text.toString(),
                binding.loginNameInput.nonSeparatorText
            )
                .asChain()
                .onSuccess {
                    it.msg.showToast()
                    back()
                }
                .action()
        }
    }

    override fun onDestroyView() {
        // Cancelling before super stops countdown callbacks from touching views that are being
        // torn down.
        countDownJob?.cancel()
        super.onDestroyView()
    }

    override fun initData() {
    }


}
