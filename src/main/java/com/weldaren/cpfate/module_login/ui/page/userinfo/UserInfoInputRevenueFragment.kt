/*
 * Shows a wheel picker of revenue labels from the application-wide AppViewModel and keeps the
 * shared account bean's income in step with the label on screen. onCreateView inflates the
 * binding, builds the picker inside the getRevenueList callback, then sets the flow's progress and
 * next-button text on the activity-scoped UserInfoInputViewModel. Income is stored as a converted
 * value, not as the label. On open, the stored income is converted back to a label to find the
 * starting row. The binding is valid only between onCreateView and onDestroyView.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputRevenueBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

// UserInfoInputRevenue Fragment，收入页面
class UserInfoInputRevenueFragment : BaseFragment() {

    // View Binding, init in onCreateView() and release in onDestroyView()
    private var _ui: ModuleLoginFragmentUserInfoInputRevenueBinding? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, so the picker callbacks must only
     * run while the view exists.
     */
    private val binding get() = _ui!!

    /**
     * Scoped to the host activity, so every page of the input flow reads and writes the same
     * account bean, progress and next text.
     */
    private val userInfoViewModel: UserInfoInputViewModel by activityViewModels()

    // Application-scoped ViewModel, stored in BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Both lambdas run only on first access to appViewModel, so the fragment must already
            // be attached. An application that is not a BaseApp throws here.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // Uses the application-level AndroidViewModel factory built over the BaseApp instance,
            // to go with the app-wide store above.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    // region Fragment Life Cycle

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _ui = ModuleLoginFragmentUserInfoInputRevenueBinding.inflate(inflater, container, false)
        val view = binding.root

        // Pick View
        initPickerView()

        // Init other views
        setupNextButton()

        return view
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _ui = null
    }

    // endregion


    // region View Init & Update

    private fun setupNextButton() {
        // 40 is this page's progress value; the sex page sets 0.
        userInfoViewModel.setProgress(40)
        userInfoViewModel.setNextText(getString(R.string.module_login_user_info_input_next))
    }

    private fun initPickerView() {
        // The picker is set up only inside this callback, with `it` as the list of labels shown.
        appViewModel.getRevenueList {
            binding.pickerView.let { picker ->
                picker.adapter = TextWheelPickerAdapter(it)
                picker.setTextColor(com.weldaren.cpfate.lib_common.R.color.color_000000)
                picker.setShadow(0, 0.4f)
                picker.setVisibleItemCount(9)
                picker.itemSpace = SizeUtils.dp2px(6.0f)
                picker.textSize = AutoSizeUtils.sp2px(requireContext(), 26f)
                picker.scrollMoveFactor = 0.8f
                picker.scrollAnimFactor = 0.7f
                picker.scrollOverOffset = 36
                // Each pick stores the label's converted income value. If userImproveListBean is
                // null, an empty string is stored instead.
                picker.setOnWheelPickedListener { p, pos, value, fromUser ->
                    userInfoViewModel.getAccountUserBean().income = appViewModel.userImproveListBean?.convert2IncomeValue(value as String) ?: ""
                    binding.tvDesc.text = value as String
                }
                // 设置选中下标
                val index = it.customIndex(appViewModel.userImproveListBean?.convert2IncomeLabel(userInfoViewModel.getAccountUserBean().income) ?: "")
                picker.setCurrentItem(index)
                userInfoViewModel.also { vm ->
                    vm.getAccountUserBean().income = appViewModel.userImproveListBean?.convert2IncomeValue(it[index]) ?: ""
                }
                // Keeps the description text equal to the starting label, as the listener does for
                // later picks.
                binding.tvDesc.text = it[index]
            }
        }
    }

    // endregion
}
