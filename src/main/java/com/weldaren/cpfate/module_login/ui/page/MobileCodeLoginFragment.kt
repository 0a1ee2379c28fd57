/*
 * Lets a user log in with a mobile number and an SMS verification code. Both input fields write
 * every edit into the activity-scoped LoginViewModel, and the mobile value is observed back into
 * its field, so the number stays shared with the rest of the activity. The code button checks the
 * number, then asks a fragment-scoped VerifyCodeViewModel to send a captcha while a dialog scope
 * is open. On success it starts a countdown job that locks the button, and onStop cancels that
 * job.
 */
package com.weldaren.cpfate.module_login.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.RegexUtils
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.hintSize
import com.weldaren.cpfate.lib_common.vm.VerifyCodeViewModel
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentCodeLoginBinding
import com.weldaren.cpfate.module_login.ui.vm.LoginViewModel
import kotlinx.coroutines.Job

/**
 * 手机号验证码登录页面
 **/
class MobileCodeLoginFragment : ViewBindingFragment<ModuleLoginFragmentCodeLoginBinding>() {
    companion object {
        fun newInstance(): MobileCodeLoginFragment {
            return MobileCodeLoginFragment()
        }
    }

    /**
     * Scoped to the activity, so other fragments of the same activity share this mobile number and
     * code state, while verifyCodeViewModel below lives only as long as this fragment.
     */
    private val loginViewModel: LoginViewModel by activityViewModels()
    private val verifyCodeViewModel by viewModels<VerifyCodeViewModel>()

    override fun getLayoutViewBinding(inflater: LayoutInflater) = ModuleLoginFragmentCodeLoginBinding.inflate(inflater)

    override fun initView(savedInstanceState: Bundle?) {
        // Both hints are set to size 18, separately from the typed text.
        mBinding.etLoginName.hintSize( resources.getString(R.string.input_mobile_text), 18)
        mBinding.loginCodeInput.hintSize( resources.getString(R.string.input_verify_code_text), 18)
        bindListeners()
    }

    override fun initData() {
        loginViewModel.getMobile().observe(viewLifecycleOwner) { value ->
            syncLoginName(value)
        }
    }

    private fun syncLoginName(value: String?) {
        // A null value leaves whatever is already in the field untouched.
        if (value == null) return
        val currentValue = mBinding.etLoginName.text.toString()
        // setText fires the watcher in bindListeners, which writes the value back to the view
        // model. Skipping equal text stops that round trip from looping and keeps the cursor where
        // it is while the user types.
        if (currentValue != value) {
            mBinding.etLoginName.setText(value)
        }
    }

    private fun bindListeners() {
        mBinding.etLoginName.setOnFocusChangeListener { v: View, hasFocus: Boolean ->
            onNameFocusChanged(v, hasFocus)
        }
        mBinding.etLoginName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            // Fires for every edit, including ones made by syncLoginName, so the view model always
            // holds the field's current text.
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    loginViewModel.setMobile(it.toString())
                }
            }
        })
        mBinding.loginCodeInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }
            override fun afterTextChanged(s: Editable?) {
                s?.let {
                    loginViewModel.setVerifyCode(it.toString())
                }
            }
        })
        mBinding.codeBtn.fastClick {
            // Clearing focus first runs onNameFocusChanged with hasFocus false, which shows the
            // tip if the field has text.
            mBinding.etLoginName.clearFocus()
            // the entered number must pass the mobile check before a code is requested
            if (RegexUtils.isMobileExact(mBinding.etLoginName.getNonSeparatorText())) {
                sendCode()
            } else {
                showToast("请输入正确的手机号码")
            }
        }
    }

    /**
     * Focus hides the tip image and text. Losing focus shows them again only when the field is
     * non-empty, and an empty field leaves them hidden.
     */
    private fun onNameFocusChanged(v: View, hasFocus: Boolean) {
        if (hasFocus) {
            mBinding.image2.visibility = View.INVISIBLE
            mBinding.tipText.visibility = View.INVISIBLE
        } else {
            if (mBinding.etLoginName.getNonSeparatorText().length > 0) {
                mBinding.image2.visibility = View.VISIBLE
                mBinding.tipText.visibility = View.VISIBLE
            }
        }
    }

    private fun sendCode() {
        scopeWithDialog {
            // The number is sent without separators, the same form that the mobile check above
            // validated.
            verifyCodeViewModel.sendLoginCaptcha(mBinding.etLoginName.getNonSeparatorText())
                .asChain()
                .onSuccess {
                    showToast(resources.getString(R.string.send_code_success))
                    // The job is kept so onStop can cancel it. Each tick shows the remaining
                    // count, formatted into mobile_code_down_time, and keeps the button disabled.
                    // onFinish restores the label, enables the button and sets the lighter color.
                    job = verifyCodeViewModel.countDownCoroutines(
                        onTick = {
                            val text = String.format(resources.getString(R.string.mobile_code_down_time), it)
                            mBinding.codeBtn.text = text
                            mBinding.codeBtn.isEnabled = false
                            mBinding.codeBtn.setTextColor(ColorUtils.getColor(R.color.color_000000))
                        }, onFinish = {
                            mBinding.codeBtn.text = resources.getString(R.string.get_code_text)
                            mBinding.codeBtn.isEnabled = true
                            mBinding.codeBtn.setTextColor(ColorUtils.getColor(R.color.color_555555))
                        }
                    )
                }
                .action()
        }
    }

    /**
     * Null until a code has been sent successfully, and then it holds the latest countdown.
     */
    private var job: Job? = null
    override fun onStop() {
        // Stops the countdown when the fragment stops, so ticks no longer update the button.
        job?.cancel()
        super.onStop()
    }

}
