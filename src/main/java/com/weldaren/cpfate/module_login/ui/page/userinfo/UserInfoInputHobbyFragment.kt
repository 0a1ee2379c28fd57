/*
 * Shows the user's hobbies as a bubble picker and keeps the picks in the activity-shared input
 * view model. The hobby list comes from an application-wide view model; once it arrives, an
 * adapter builds one bubble per hobby and a listener adds or removes each toggled title in
 * hobbySelection. The binding exists only between onCreateView and onDestroyView, and the picker
 * is paused and resumed along with the fragment.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_bubblepicker.BubblePickerListener
import com.weldaren.cpfate.lib_bubblepicker.adapter.BubblePickerAdapter
import com.weldaren.cpfate.lib_bubblepicker.model.BubbleGradient
import com.weldaren.cpfate.lib_bubblepicker.model.PickerItem
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputHobbyBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

class UserInfoInputHobbyFragment : BaseFragment() {

    /**
     * Scoped to the host activity, so progress, next-button text and the hobby selection are
     * shared with the other input pages.
     */
    private val viewModel by activityViewModels<UserInfoInputViewModel>()

    // Application-scoped view model kept in the BaseApp's store
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Throws if the application is not a BaseApp, so the view model lives in the
            // application's store rather than the activity's.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The factory is built against the same BaseApp instance whose store is used above.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    private var _binding: ModuleLoginFragmentUserInfoInputHobbyBinding? = null

    /**
     * Throws NullPointerException if read before onCreateView or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModuleLoginFragmentUserInfoInputHobbyBinding.inflate(inflater, container, false)
        val root = binding.root
        // Runs before the view is returned, so _binding must already be assigned on the line
        // above.
        initData()
        return root
    }

    private fun initData() {
        // Progress is 70 when updating an existing profile and 90 otherwise.
        viewModel.setProgress(if (viewModel.isUpdate()) 70 else 90)
        viewModel.setNextText(getString(com.weldaren.cpfate.module_login.R.string.module_login_user_info_input_next))
        //获取兴趣数据
        appViewModel.getHobbies(viewModel.isUpdate()) { hobbies ->
            viewModel.hobbySelection.checkListLegal(hobbies)
            // hobbySelection is checked against the fetched list before the adapter is set, so
            // each bubble's initial state is read from that selection.
            binding.bubblePicker.adapter = object : BubblePickerAdapter {

                // One bubble per fetched hobby; an empty list gives an empty picker.
                override val totalCount = hobbies.size

                override fun getItem(position: Int): PickerItem {
                    return PickerItem().apply {
                        title = hobbies[position]
                        // Start and end colours are equal, so both states draw as flat fills.
                        gradientNormal = BubbleGradient(
                            ColorUtils.getColor(R.color.color_f7f7f7),
                            ColorUtils.getColor(R.color.color_f7f7f7),
                            1
                        )
                        gradientSelect = BubbleGradient(
                            ColorUtils.getColor(R.color.color_ecc889),
                            ColorUtils.getColor(R.color.color_ecc889),
                            1
                        )
                        textColor = ContextCompat.getColor(requireContext(), android.R.color.black)
                        textSize = SizeUtils.dp2px(15f)
                        overlayAlpha = 1f
                        // Restores earlier picks, for example after returning to this page.
                        isSelected = viewModel.hobbySelection.isSelect(hobbies[position])
                    }
                }

            }
            binding.bubblePicker.centerImmediately = true
            binding.bubblePicker.bubbleSize = 40
            binding.bubblePicker.listener = object : BubblePickerListener {

                // If the title is null, the bubble still shows as selected but nothing is added to
                // the selection.
                override fun onBubbleSelected(item: PickerItem) {
                    item.isSelected = true
                    item.title?.run {
                        viewModel.hobbySelection.add(this)
                    }
                }

                override fun onBubbleDeselected(item: PickerItem) {
                    item.isSelected = false
                    item.title?.run {
                        viewModel.hobbySelection.remove(this)
                    }
                }

                // Reaching the maximum count does nothing here.
                override fun onMaxCountSelected() {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Keeps the picker's rendering in step with the fragment's visibility.
        binding.bubblePicker.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding.bubblePicker.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing the reference stops the fragment from holding the destroyed view hierarchy.
        _binding = null
    }
}
