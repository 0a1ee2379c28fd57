/*
 * Search screen whose text field feeds the query into PrivacySettingViewModel, which is shared at
 * activity scope so other screens of the same activity can observe it. initView sizes a top spacer
 * below the status bar, wires back navigation and pushes each text change through
 * setSearchContent. Each onResume focuses the field and shows the keyboard after a 200 ms delay.
 * onDestroyView hides the keyboard and resets the query to an empty string.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.KeyboardUtils
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.dp
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding
import com.weldaren.cpfate.module_personal.vm.PrivacySettingViewModel

class PrivacySettingUnVisibleSearchFragment : ViewBindingFragment<ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding>() {

    /**
     * Activity-scoped, so the search content outlives this fragment and has to be cleared in
     * onDestroyView.
     */
    private val viewModel: PrivacySettingViewModel by activityViewModels()


    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding {
        return ModulePersonalFragmentPrivacySettingUnVisibleSearchBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {

        mBinding.topView.apply {
            val params = layoutParams
            // Height is BarUtils.getStatusBarHeight() plus 15dp; reassigning layoutParams applies the new height.
            params.height = BarUtils.getStatusBarHeight() + 15.dp
            layoutParams = params
        }

        mBinding.backButton.fastClick {
            back()
        }

        mBinding.etSearch.apply {
            addTextChangedListener(object : TextWatcher {
                override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) { }
                override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) { }
                // Runs after every edit, deletions included, so emptying the field sends an empty
                // string.
                override fun afterTextChanged(s: Editable?) {
                    viewModel.setSearchContent(s.toString())
                }
            })
            disableInputEnterAndSpace()
        }
    }
    override fun initData() {  }
    override fun onResume() {
        super.onResume()
        mBinding.etSearch.apply {
            requestFocus()
            // open the keyboard only if the field still holds focus after the delay
            postDelayed({ if (mBinding.etSearch.isFocused) KeyboardUtils.showSoftInput() }, 200)
        }
    }
    override fun onDestroyView() {
        // Hides the keyboard while the activity is still available, before the base class tears
        // the view down.
        KeyboardUtils.hideSoftInput(requireActivity())
        super.onDestroyView()
        // Clears the shared query so later observers of the model do not keep this session's
        // search text.
        viewModel.setSearchContent("")
    }
}
