/*
 * Runs the account-deletion confirmation screen, where the user enters a mobile number and an SMS
 * code. The code button checks the number, then calls sendCodeReq, which starts a countdown once
 * the send succeeds. The confirm button checks the number and that a code was entered, then shows
 * a dialog. Its right button calls confirmLogOff, which sends both fields. On success it tears
 * down the session and opens the login route. The countdown job is kept in a field and cancelled
 * when the view is destroyed.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.netease.nim.uikit.im.IMServiceManager
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.ActivityHelper
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAccountLogOffConfirmBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel
import kotlinx.coroutines.Job

class AccountLogOffConfirmFragment : ViewBindingFragment<ModulePersonalFragmentAccountLogOffConfirmBinding>() {

    /**
     * Scoped to the host activity, so other fragments of that activity share it; it builds the
     * dialog content and sends the deletion request.
     */
    private val accountSafeViewModel: AccountSafeViewModel by activityViewModels()

    private val verifyCodeViewModel: VerifyCodeViewModel by viewModels()
    /**
     * Kept so onDestroyView can cancel the countdown; otherwise its callbacks would keep writing
     * to mBinding after the view is gone.
     */
    private var job: Job? = null

    /**
     * Reached only after the checks in the confirm button's handler pass; the request is sent only
     * from the dialog's right button.
     */
    private fun showLogOffDialog() {
        SimpleDialog(
            context = requireContext(),
            simpleBean = accountSafeViewModel.buildLogOffDialog(),
            onRightClick = {
                confirmLogOff()
            }
        ).show()
    }

    /**
     * Both fields are read again when the request is sent, so edits made while the dialog was open
     * are used.
     */
    private fun confirmLogOff() {
        scopeWithDialog {
            accountSafeViewModel.userLogOff(
                mBinding.loginNameEdit.nonSeparatorText,
                mBinding.loginCodeEdit.text.toString()
            ).asChain().onSuccess {
                // Account is gone: drop every screen and session, then go back to login
                ActivityHelper.clearActivities(requireActivity())
                IMServiceManager.logout()
                AccountHelper.clear()
                ARouter.getInstance().build("/login/one/key/login/act")
                    .withBoolean("key_check_privacy", true).navigation()
                finish()
            }.action()
        }
    }


    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            back()
        }

        mBinding.codeButton.fastClick {
            // The same separator-free text checked here is the one sent as the mobile parameter.
            if (!RegexUtils.isMobileExact(mBinding.loginNameEdit.nonSeparatorText)) {
                resources.getString(R.string.login_tip).showToast()
                return@fastClick
            }
            sendCodeReq()
        }

        mBinding.confirmBtn.fastClick {
            if (!RegexUtils.isMobileExact(mBinding.loginNameEdit.nonSeparatorText)) {
                resources.getString(R.string.login_tip).showToast()
                return@fastClick
            }
            // Only an empty code is rejected here; the code's format is not checked on this
            // screen.
            if (mBinding.loginCodeEdit.text.toString().isEmpty()) {
                resources.getString(R.string.code_input_tip).showToast()
                return@fastClick
            }
            showLogOffDialog()
        }
    }

    private fun sendCodeReq() {
        scopeWithDialog {
            verifyCodeViewModel.sendLogOffCaptcha(
                mobile = mBinding.loginNameEdit.nonSeparatorText
            ).asChain().onSuccess {
                resources.getString(R.string.send_code_success).showToast()
                // The countdown starts only after a successful send, so a failed request leaves
                // the button enabled for another try.
                startDown()
            }.action()
        }
    }

    private fun startDown() {
        // Each tick shows the remaining seconds and keeps the button disabled; the finish callback
        // restores the label, colour and enabled state.
        job = verifyCodeViewModel.countDownCoroutines(
            onTick = {
                mBinding.codeButton.text = "${it}s"
                mBinding.codeButton.isEnabled = false
                mBinding.codeButton.setTextColor(ColorUtils.getColor(R.color.color_000000))
            },
            onFinish = {
                mBinding.codeButton.text = "获取验证码"
                mBinding.codeButton.isEnabled = true
                mBinding.codeButton.setTextColor(ColorUtils.getColor(R.color.color_555555))
            }
        )
    }

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentAccountLogOffConfirmBinding =
        ModulePersonalFragmentAccountLogOffConfirmBinding.inflate(
            inflater
        )

    override fun onDestroyView() {
        // The job is cancelled before super runs, so no tick reaches the binding once it is
        // released.
        job?.cancel()
        super.onDestroyView()
    }
}
