/*
 * Runs a password reset screen: the user enters a mobile number, a verification code and the new
 * password twice. The code button sends a captcha for that number through VerifyCodeViewModel and,
 * on success, starts a countdown that relabels and locks the button until it ends. The confirm
 * button checks the inputs locally and then asks the same view model to update the password; on
 * success it leaves for the login route. Both requests run inside scopeWithDialog, and the
 * countdown job is kept so it can be cancelled when the view is destroyed.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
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
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPwdForgetBinding
import kotlinx.coroutines.Job

class PwdForgetFragment : ViewBindingFragment<ModulePersonalFragmentPwdForgetBinding>() {

    private val viewModel by viewModels<VerifyCodeViewModel>()
    /**
     * Holds the countdown started after a successful send, so onDestroyView can cancel it.
     */
    private var countDownJob: Job? = null

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPwdForgetBinding =
        ModulePersonalFragmentPwdForgetBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleView.btnBack.fastClick {
            back()
        }
        // The checks run in order (mobile, code, empty password, matching confirmation); the first
        // failure shows its toast and returns, so each click shows at most one message.
        mBinding.confirmButton.fastClick {
            if (!RegexUtils.isMobileExact(mBinding.mobileEdit.getNonSeparatorText())) {
                showToast(resources.getString(R.string.login_tip))
                return@fastClick
            }
            if (mBinding.forgetCodeEdit.text.isNullOrEmpty()) {
                showToast(resources.getString(R.string.code_input_tip))
                return@fastClick
            }
            if (mBinding.etLoginPwd.text.isEmpty()) {
                showToast("请输入密码")
                return@fastClick
            }
            // The values are compared as strings rather than as Editable objects. For example,
            // "abc" and "abc" pass, while "abc" and "abd" stop with the mismatch toast.
            if (mBinding.etLoginPwd.text.toString() != mBinding.loginPwd44Edit.text.toString()) {
                showToast("确认密码不一致")
                return@fastClick
            }
            updatePasswordReq(
                mBinding.etLoginPwd.text.toString(),
                mBinding.forgetCodeEdit.text.toString(),
                mBinding.mobileEdit.getNonSeparatorText()
            )
            // The keyboard is closed right after updatePasswordReq launches the scoped request,
            // not after the request finishes.
            razerdp.util.KeyboardUtils.close(mBinding.root)
        }
        // Only the mobile format is checked here, since sending a code needs no other input.
        mBinding.codeBtn.fastClick {
            if (!RegexUtils.isMobileExact(mBinding.mobileEdit.getNonSeparatorText())) {
                showToast(resources.getString(R.string.login_tip))
                return@fastClick
            }
            sendCodeReq()
            razerdp.util.KeyboardUtils.close(mBinding.root)

        }
    }


    /**
     * 发送验证码请求
     */
    private fun sendCodeReq() {
        scopeWithDialog {
            viewModel.sendForgetCaptcha(mBinding.mobileEdit.getNonSeparatorText()).asChain().onSuccess {
                showToast(resources.getString(R.string.send_code_success))
                // The countdown starts only inside onSuccess, so a failed send leaves the button
                // enabled. Each tick shows the value it receives, such as "59s", and greys the
                // button; onFinish restores the label, colour and enabled state.
                countDownJob = viewModel.countDownCoroutines(onTick = {
                    mBinding.codeBtn.apply {
                        text = "${it}s"
                        isEnabled = false
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.color_999999))
                    }
                }, onFinish = {
                    mBinding.codeBtn.apply {
                        text = "获取验证码"
                        isEnabled = true
                        setTextColor(
                            ContextCompat.getColor(
                                requireContext(),
                                R.color.color_ba944e
                            )
                        )
                    }
                })
            }.action()

        }
    }


    /**
     * 重置密码
     */
    private fun updatePasswordReq(pwd: String, code: String, mobile: String) {
        scopeWithDialog {
            viewModel.updatePassword(pwd, code, mobile).asChain().onSuccess {
                // ActivityHelper.clearActivities runs first, then the login route is opened, then
                // the host activity is finished.
                ActivityHelper.clearActivities(requireActivity())
                ARouter
                    .getInstance()
                    .build("/login/login/act").navigation()
                requireActivity().finish()
            }.action()
        }
    }
    override fun initData() {

    }

    /**
     * The job is cancelled before super so onTick and onFinish, which write to mBinding.codeBtn
     * and call requireContext, stop running once the view is gone.
     */
    override fun onDestroyView() {
        countDownJob?.cancel()
        countDownJob = null
        super.onDestroyView()
    }

}
