/*
 * Lets the user set a new password. The confirm button first checks the first field with
 * CommonUtils.isPasswordForm, then checks that both fields match exactly. Only then is the
 * password sent through AccountSafeViewModel.changePassword. On success the reply message is shown
 * and the screen goes back. The title's back button also goes back.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.viewModels
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.CommonUtils
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentModifyPwdBinding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel

class ModifyPwdFragment : ViewBindingFragment<ModulePersonalFragmentModifyPwdBinding>() {

    private val viewModel by viewModels<AccountSafeViewModel>()
    /**
     * Casts the base class's mBinding on each access rather than keeping its own reference.
     */
    private val binding get() = mBinding as ModulePersonalFragmentModifyPwdBinding

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentModifyPwdBinding {
        return ModulePersonalFragmentModifyPwdBinding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.titleView.btnBack.fastClick {
            back()
        }

        binding.confirmText.fastClick {
            // The format check runs first, so a badly formed password gets the format tip even if
            // the two fields also differ.
            if (!CommonUtils.isPasswordForm(binding.loginPwdInput.text.toString())) {
                showToast(getString(R.string.pwd_input_tip))
                return@fastClick
            }

            // ignoreCase is false, so "Abc123" and "abc123" count as different and the mismatch
            // tip is shown.
            if (!binding.loginPwdInput.text.toString()
                    .contentEquals(binding.reconfirmPwdInput.text.toString(), false)
            ) {
                showToast(getString(R.string.pwd_input_tip_no_same))
                return@fastClick
            }
            updatePassword(binding.loginPwdInput.text.toString())
        }
    }

    /**
     * Only the first field's text is sent; by this point it already equals the second field.
     */
    private fun updatePassword(password: String) {
        scopeWithDialog {
            viewModel.changePassword(password).asChain()
                .onSuccess {
                    showToast(it.msg)
                    // The screen is left only inside onSuccess, after the reply message is shown.
                    back()
                }.action()
        }
    }

}
