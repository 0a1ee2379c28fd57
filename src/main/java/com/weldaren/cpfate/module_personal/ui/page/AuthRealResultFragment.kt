/*
 * Shows the outcome of real-name verification by picking the image, texts, bottom button and back
 * handling from retryCount. retryCount comes from a view model scoped to the host activity, so
 * this fragment shares that state with the activity's other fragments. A value of 0 shows success,
 * 1 shows failure with a retry button, and 2 shows already verified with a button that opens
 * AuthDialog. The binding exists only between onCreateView and onDestroyView.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.gyf.immersionbar.ImmersionBar
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.backEventToFinish
import com.weldaren.cpfate.lib_common.extend.backToTarget
import com.weldaren.cpfate.lib_common.extend.dealBackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentAuthRealResultBinding
import com.weldaren.cpfate.module_personal.ui.dialog.AuthDialog
import com.weldaren.cpfate.module_personal.vm.AuthRealViewModel

class AuthRealResultFragment : BaseFragment() {

    private var _binding: ModulePersonalFragmentAuthRealResultBinding? = null
    /**
     * Activity scope means this fragment gets the same AuthRealViewModel instance as the other
     * fragments of the host activity.
     */
    private val viewModelDelegate = activityViewModels<AuthRealViewModel>()
    private val viewModel get() = viewModelDelegate.value
    /**
     * This throws if read before onCreateView or after onDestroyView, because _binding is null at
     * those times.
     */
    private val mBinding get() = _binding!!
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        _binding = ModulePersonalFragmentAuthRealResultBinding.inflate(inflater, container, false)
        val root = mBinding.root

        ImmersionBar.with(this)
            .transparentStatusBar()
            .statusBarDarkFont(true)
            .init()
        //返回
        mBinding.titleLayout.btnBack.fastClick {
            // The when has no else branch, so a retryCount outside 0 to 2 makes the back button do
            // nothing.
            when (viewModel.retryCount) {
                0 -> {
                    finish()
                }
                1 -> {
                    //重置状态后回到认证页
                    viewModel.resetState()
                    backToTarget(R.id.authRealFragment)
                }
                2 -> {
                    finish()
                }
            }

        }
        // retryCount is read once while the view is built, so later changes to it do not redraw
        // this screen; any value other than 0, 1 or 2 leaves the inflated layout unchanged.
        val resultState = viewModel.retryCount
        when (resultState) {
            0 -> {
                mBinding.ivResult.setImageResource(R.mipmap.img_auth_result_success)
                mBinding.tvResult.setText(R.string.module_personal_auth_real_result_success)
                mBinding.tvResultTip.text = ""
                mBinding.btnResultBottom.titleTextView.text = "好的"
                mBinding.btnResultBottom.fastClick {
                    finish()
                }
                dealBackEvent(R.id.authRealFragment)
            }
            1 -> {
                mBinding.ivResult.setImageResource(R.mipmap.img_auth_result_fail)
                mBinding.tvResult.setText(R.string.module_personal_auth_real_result_fail)
                mBinding.tvResultTip.setText(R.string.module_personal_auth_real_result_fail_tip)
                mBinding.btnResultBottom.titleTextView.text = "重新认证"
                // The retry button only calls back(); the state reset below runs while the screen
                // is built, not when the button is tapped.
                mBinding.btnResultBottom.fastClick {
                    back()
                }
                //重置状态
                viewModel.resetState()
            }
            2 -> {
                mBinding.ivResult.setImageResource(R.mipmap.img_auth_result_success)
                mBinding.tvResult.setText(R.string.module_personal_auth_real_result_success_already_finish)
                mBinding.tvResultTip.text = ""
                mBinding.btnResultBottom.setAuthBtnClickable(false)
                //设置按钮文本为“已认证”
                mBinding.btnResultBottom.titleTextView.text = "已认证"
                // Tapping opens a white-theme AuthDialog whose right-button callback calls go with
                // authRealFragment.
                mBinding.btnResultBottom.fastClick {
                    AuthDialog(requireContext(), onRightClick = {
                        go(R.id.authRealFragment)
                    }, isWhiteTheme = true).show()
                }
                backEventToFinish()
            }
        }

        return root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the binding stops the destroyed view hierarchy from being held while the
        // fragment instance lives on; mBinding throws from this point on.
        _binding = null
    }

}
