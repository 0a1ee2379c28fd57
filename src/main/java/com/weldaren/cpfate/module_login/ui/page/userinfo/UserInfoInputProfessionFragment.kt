/*
 * Lets a new user choose a profession on a 3D wheel picker during profile input. onCreateView
 * inflates the binding, then asks the app-wide view model for the profession labels. Its callback
 * configures the picker, preselects the label matching the stored profession, writes the mapped
 * value into the account bean and shows the label in tvDesc. Each later pick repeats that write
 * and display. Progress and next-button text go to the activity-scoped view model shared with the
 * other input steps.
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
import com.weldaren.cpfate.lib_3dpickerview.core.AbstractWheelPicker
import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputProfessionBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 *
 * 用户信息输入页面 输入职业的片段
 */
class UserInfoInputProfessionFragment : BaseFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView, so the fragment holds no view after its
     * view is destroyed.
     */
    private var binding: ModuleLoginFragmentUserInfoInputProfessionBinding? = null
    /**
     * Scoped to the host activity, so the account bean written here is the one the other input
     * steps share.
     */
    private val inputViewModel: UserInfoInputViewModel by activityViewModels()

    // 作用域为 BaseApp 的共享 ViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        { requireBaseApp().viewModelStore },
        { ViewModelProvider.AndroidViewModelFactory.getInstance(requireBaseApp()) }
    )

    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val bindingNonNull: ModuleLoginFragmentUserInfoInputProfessionBinding
        get() = binding!!

    /**
     * Fails with IllegalStateException unless the application is a BaseApp, because the shared
     * view model store comes from it.
     */
    private fun requireBaseApp(): BaseApp =
        requireActivity().application as? BaseApp
            ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = ModuleLoginFragmentUserInfoInputProfessionBinding.inflate(
            inflater, container, false
        )
        val view = bindingNonNull.root
        initPickerView()
        setupActionButton()
        return view
    }


    /**
     * 配置页面按钮
     */
    private fun setupActionButton() {
        // Sets the progress shown for this step in the input flow.
        inputViewModel.setProgress(30)
        inputViewModel.setNextButtonText(getString(R.string.module_login_user_info_input_next))
    }

    private fun initPickerView() {
        appViewModel.getProfessionList { securityList ->
            bindingNonNull.pickerView.let {
                it.setAdapter(TextWheelPickerAdapter(securityList))
                it.setTextColor(com.weldaren.cpfate.lib_common.R.color.color_000000)
                it.setShadow(0, 0.4f)
                it.setVisibleItemCount(9)
                it.setItemSpace(SizeUtils.dp2px(6f))
                val textSize = AutoSizeUtils.sp2px(requireContext(), 26f)
                it.setTextSize(textSize)
                it.setScrollMoveFactor(0.8f)
                it.setScrollAnimFactor(0.7f)
                it.setScrollOverOffset(36)
                // Forwards every pick notification to onProfessionPicked, which updates the bean
                // and the label.
                it.setOnWheelPickedListener { picker, position, value, byUser ->
                    onProfessionPicked(picker, position, value, byUser)
                }
                //默认选中项
                val userImproveListBean = appViewModel.getUserImproveListBean()
                // The bean stores a profession value, which is converted to its display label
                // here; a missing mapping bean falls back to an empty label.
                val defaultProLabel = userImproveListBean?.convert2ProfessionLabel(
                    inputViewModel.getAccountUserBean().profession
                ) ?: ""
                val index = securityList.customIndex(defaultProLabel)
                // The preselected label is converted back to a value and stored at once, so the
                // bean holds a profession even if the user never scrolls.
                it.setCurrentItem(index)

                //设置职业value
                val indexOfLabel = securityList[index]
                inputViewModel.getAccountUserBean().profession = (
                    appViewModel.getUserImproveListBean()?.convert2ProfessionValue(
                        indexOfLabel
                    ) ?: ""
                )

                //设置UI
                bindingNonNull.tvDesc.text = indexOfLabel
            }
        }
    }


    /**
     * Only the picked value is used; picker, position and byUser are ignored.
     */
    @Suppress("UNUSED_PARAMETER")
    private fun onProfessionPicked(
        picker: AbstractWheelPicker<*>,
        position: Int,
        value: Any?,
        byUser: Boolean
    ) {
        //设置职业value
        inputViewModel.getAccountUserBean().profession = (
            appViewModel.getUserImproveListBean()?.convert2ProfessionValue(value as String) ?: ""
        )
        // The cast relies on the adapter being built from the String label list.
        bindingNonNull.tvDesc.text = value as String
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference because the fragment instance can outlive its view.
        binding = null
    }
}
