/*
 * Handles the first step of setting a password. When the confirm button is tapped, it closes the
 * soft keyboard, requires a non-empty password whose two entries match, passes the password to the
 * activity-scoped AccountSafeViewModel through setVerifyCode, and navigates to
 * pwdSettingStep2Fragment. Because the view model is shared with the host activity, fragments
 * shown later in that activity get the same instance.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPwdSettingStep1Binding
import com.weldaren.cpfate.module_personal.vm.AccountSafeViewModel

class PwdSettingStep1Fragment : ViewBindingFragment<ModulePersonalFragmentPwdSettingStep1Binding>() {

    /**
     * Scoped to the host activity rather than this fragment, so the value stored on confirm
     * outlives this screen.
     */
    private val viewModel: AccountSafeViewModel by activityViewModels()

    private val binding: ModulePersonalFragmentPwdSettingStep1Binding
        get() = mBinding as ModulePersonalFragmentPwdSettingStep1Binding

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPwdSettingStep1Binding {
        return inflateBinding(inflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
        }
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentPwdSettingStep1Binding {
        return ModulePersonalFragmentPwdSettingStep1Binding.inflate(inflater)
    }

    override fun initData() {

    }

    override fun initView(savedInstanceState: Bundle?) {

        binding.titleView.btnBack.fastClick {
            back()
        }

        binding.confirmButton.fastClick {

            // Hide the soft keyboard before validating input
            razerdp.util.KeyboardUtils.close(binding.root)
            // Checks only that the raw text is non-empty, so a password made only of spaces passes
            // this check.
            if (binding.etSettingPwd.text.isEmpty()) {
                showToast("请输入密码")
                return@fastClick
            }
            // Compares both entries as strings; for example "abc" and "abd" show the mismatch
            // toast and stop here.
            if (binding.etSettingPwd.text.toString() != binding.confirmPwdEdit.text.toString()) {
                showToast("确认密码不一致")
                return@fastClick
            }

            // Reached only when both checks above pass.
            viewModel.setVerifyCode(binding.etSettingPwd.text.toString())
            go(R.id.pwdSettingStep2Fragment)
        }
    }

}
