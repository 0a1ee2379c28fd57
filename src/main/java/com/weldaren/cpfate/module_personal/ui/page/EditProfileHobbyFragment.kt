/*
 * Shows the hobby picker of the profile editor as a field of bubbles. initData asks AppViewModel
 * for hobbies matching the account's gender, then builds a bubble adapter from the returned list.
 * Each selection or deselection is written to hobbyHelper in the activity-scoped
 * EditProfileViewModel. The right-hand title button saves that selection into AppViewModel's
 * userImproveListBean and leaves, unless hobbyHelper.check() rejects it. Resume and pause are
 * passed on to the bubble picker.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_bubblepicker.BubblePickerListener
import com.weldaren.cpfate.lib_bubblepicker.adapter.BubblePickerAdapter
import com.weldaren.cpfate.lib_bubblepicker.model.BubbleGradient
import com.weldaren.cpfate.lib_bubblepicker.model.PickerItem
import com.weldaren.cpfate.lib_common.extend.back
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentEditProfileHobbyBinding
import com.weldaren.cpfate.module_personal.vm.EditProfileViewModel

class EditProfileHobbyFragment : ViewBindingFragment<ModulePersonalFragmentEditProfileHobbyBinding>() {

    // App-wide view model, kept in BaseApp's ViewModelStore
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * Scoped to the host activity, so hobbyHelper is the same instance that other screens of that
     * activity see.
     */
    private val profileViewModel: EditProfileViewModel by activityViewModels()

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentEditProfileHobbyBinding {
        return inflateBinding(inflater)
    }

    fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentEditProfileHobbyBinding {
        return ModulePersonalFragmentEditProfileHobbyBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            back()
        }
        mBinding.titleLayout.tvRightText.fastClick {
            // When check() returns true, a toast asks for at least three choices and the handler
            // returns before saving or going back.
            if (profileViewModel.hobbyHelper.check()){
                "请至少选择3种".showToast()
                return@fastClick
            }
            // Saving comes before back(), so the chosen hobbies are written before the fragment is
            // left.
            profileViewModel.saveDailyHobbies(appViewModel.userImproveListBean)
            back()
        }
    }

    override fun initData() {
        appViewModel.getHobbies(AccountHelper.isMale()) { list ->
            profileViewModel.hobbyHelper.checkListLegal(list)
            // A new adapter is set each time the callback runs; items are read by position from
            // the returned list, so totalCount and getItem stay in step.
            mBinding.bubblePicker.adapter = object : BubblePickerAdapter {
                override val totalCount = list.size
                override fun getItem(position: Int): PickerItem {
                    return PickerItem().apply {
                        title = list[position]
                        // Both ends of each gradient use the same colour, so every bubble has a
                        // flat fill, one for the normal state and one for the selected state.
                        gradientNormal = BubbleGradient(
                            Color.parseColor("#F7F7F7"),
                            Color.parseColor("#F7F7F7"),
                            1
                        )
                        gradientSelect = BubbleGradient(
                            Color.parseColor("#ECC889"),
                            Color.parseColor("#ECC889"),
                            1
                        )
                        textColor = ContextCompat.getColor(requireContext(), android.R.color.black)
                        // Converts 15 dp to pixels for the current screen density.
                        textSize = SizeUtils.dp2px(15f)
                        overlayAlpha = 1f
                        // Bubbles whose title hobbyHelper already holds start out selected.
                        isSelected = profileViewModel.hobbyHelper.isSelect(list[position])
                    }
                }
            }
            mBinding.bubblePicker.centerImmediately = true
            mBinding.bubblePicker.bubbleSize = 40
            mBinding.bubblePicker.listener = object : BubblePickerListener {
                override fun onBubbleSelected(item: PickerItem) {
                    item.isSelected = true
                    // A bubble with a null title changes its own flag but is never added to the
                    // helper.
                    item.title?.let { profileViewModel.hobbyHelper.add(it) }
                }

                override fun onBubbleDeselected(item: PickerItem) {
                    item.isSelected = false
                    item.title?.let { profileViewModel.hobbyHelper.remove(it) }
                }

                // Reaching the picker's maximum triggers no action here.
                override fun onMaxCountSelected() {
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The picker gets the fragment's resume and pause so its state follows the fragment's
        // lifecycle.
        mBinding.bubblePicker.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.bubblePicker.onPause()
    }
}
