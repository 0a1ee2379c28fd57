/*
 * Login form fragment that keeps its mobile and password fields in step with a LoginViewModel
 * shared through the host activity. Typed text flows out through the two text watchers into
 * setMobile and setPassword. In the other direction, initData observes getMobile and writes new
 * values back into the name field, so this fragment and any other user of that view model see the
 * same number. The forgot-password button opens a routed screen and passes it the number typed so
 * far.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import androidx.viewbinding.ViewBinding
import com.alibaba.android.arouter.launcher.ARouter
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintSize
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentPwdLoginBinding
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel

class MobilePwdLoginFragment : ViewBindingFragment<ViewBinding>() {

    companion object {
        fun newInstance() = MobilePwdLoginFragment()
    }

    /**
     * The cast holds because getLayoutViewBinding below hands the base class this concrete binding
     * type.
     */
    private val binding get() = mBinding as ModuleLoginFragmentPwdLoginBinding
    /**
     * The view model is scoped to the activity, so the same instance outlives this fragment's view
     * and is shared with other fragments of that activity.
     */
    private val viewModel: LoginViewModel by activityViewModels()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ViewBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModuleLoginFragmentPwdLoginBinding {
        return ModuleLoginFragmentPwdLoginBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Each hint string goes to the hintSize extension with the value 18, and the listeners are
        // wired only once the views exist.
        binding.loginNameInput.hintSize(
            resources.getString(com.weldaren.cpfate.lib_common.R.string.input_mobile_text),
            18
        )
        binding.loginPwdInput.hintSize(
            resources.getString(R.string.module_login_input_pwd_hint_text),
            18
        )
        initListeners()
    }

    override fun initData() {
        viewModel.getMobile().observe(viewLifecycleOwner) { mobile ->
            syncLoginName(mobile)
        }
    }

    /**
     * The equality check breaks a loop. setText fires the name field's watcher, which sends the
     * same text back through setMobile and can trigger this observer again. Returning when the
     * field already matches ends that cycle.
     */
    private fun syncLoginName(mobile: String?) {
        if (mobile == null) return
        if (binding.loginNameInput.text.toString() == mobile) return
        binding.loginNameInput.setText(mobile)
    }

    private fun initListeners() {
        binding.forgetPwdButton.fastClick {
            // The route carries type 1 and the field's current text as extras, and that text may
            // be empty.
            ARouter
                .getInstance()
                .build("/login/setting/forget/pwd/act")
                .withInt("type", 1)
                .withString("mobile", binding.loginNameInput.text.toString())
                .navigation()
        }
        binding.loginNameInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            // Every edit pushes the whole current text rather than the change, so the view model
            // always holds the latest field value.
            override fun afterTextChanged(s: Editable?) {
                s ?: return
                viewModel.setMobile(s.toString())
            }

        })
        binding.loginPwdInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

            override fun afterTextChanged(s: Editable?) {
                s ?: return
                viewModel.setPassword(s.toString())
            }

        })
    }
}
