/*
 * Lets a signed-in user change their password. The confirm button checks that the old and new
 * password fields are filled and that the new password equals pwdInput44, then sends both to
 * VerifyCodeViewModel.updatePasswordPlus under scopeWithDialog. On success it clears activities
 * through ActivityHelper, routes to the login activity and finishes the host activity. The forget
 * button navigates to pwdForgetFragment instead.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.utils.ActivityHelper
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPwdUpdateBinding

class PwdUpdateFragment : ViewBindingFragment<ModulePersonalFragmentPwdUpdateBinding>()  {

    private val viewModel by viewModels<VerifyCodeViewModel>()

    override fun getLayoutViewBinding(inflater: LayoutInflater) = inflateBinding(inflater)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {

        }
    }

    fun inflateBinding(layoutInflater: LayoutInflater) = ModulePersonalFragmentPwdUpdateBinding.inflate(layoutInflater)

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            back()
        }
        mBinding.forgetBtn.fastClick {
            go(R.id.pwdForgetFragment)
            // Closes the soft keyboard through rootContainer after starting the move to the
            // forget-password screen.
            razerdp.util.KeyboardUtils.close(mBinding.rootContainer)
        }

        mBinding.confirmBtn.fastClick {
            // Checks run in order and return at the first failure, so one tap shows at most one
            // toast; with both fields empty only the old-password toast appears.
            if (mBinding.oldPwdInput.text.isNullOrEmpty()) {
                showToast("请输入密码")
                return@fastClick
            }

            if (mBinding.pwdInput.text.isNullOrEmpty()) {
                showToast("请输入新密码")
                return@fastClick
            }

            // pwdInput44 needs no emptiness check of its own, because pwdInput is already known to
            // be non-empty and the two must be equal to pass.
            if (mBinding.pwdInput.text.toString() == mBinding.pwdInput44.text.toString()) {
                updatePasswordPlus(mBinding.oldPwdInput.text.toString(), mBinding.pwdInput.text.toString())
                razerdp.util.KeyboardUtils.close(mBinding.rootContainer)
            } else {
                showToast("确认密码不一致")
            }
        }
    }

    /**
     * confirmPas receives the old password text and newPas the new one, in that order, and the
     * view model is called with the same order.
     */
    private fun updatePasswordPlus(confirmPas:String, newPas: String) {
        scopeWithDialog {
            viewModel.updatePasswordPlus(confirmPas, newPas).asChain()
                .onSuccess {
                    // Runs only when the request succeeds; a failed request leaves the user on
                    // this screen.
                    ActivityHelper.clearActivities(requireActivity())
                    ARouter.getInstance().build("/login/login/act").navigation()
                    requireActivity().finish()
                }
                .action()
        }
    }

    override fun initData() {

    }
}
