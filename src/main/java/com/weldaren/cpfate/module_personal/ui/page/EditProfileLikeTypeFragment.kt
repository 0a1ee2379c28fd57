/*
 * Shows a bubble picker of liked types and keeps the user's choices in the activity-scoped
 * EditProfileViewModel's expectHelper. The type list comes from the application-wide AppViewModel
 * and depends on the account's gender. Selecting or deselecting a bubble adds or removes its title
 * in expectHelper. The confirm button saves through the profile view model and goes back, unless
 * the helper's check fails. The picker's resume and pause calls follow the fragment's own
 * lifecycle.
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
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentEditProfileLikeTypeBinding
import com.weldaren.cpfate.module_personal.vm.EditProfileViewModel

class EditProfileLikeTypeFragment: ViewBindingFragment<ModulePersonalFragmentEditProfileLikeTypeBinding>() {


    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentEditProfileLikeTypeBinding = inflateBinding(inflater)

    private fun inflateBinding(inflater: LayoutInflater): ModulePersonalFragmentEditProfileLikeTypeBinding{
        return ModulePersonalFragmentEditProfileLikeTypeBinding.inflate(inflater)
    }

    // View model shared across the whole application, stored in BaseApp
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // This lambda runs lazily on first access, so requireActivity() needs an attached
            // fragment. It throws when the application is not a BaseApp.
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = requireActivity().application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            // The factory is built from the same BaseApp, so the instance is shared across
            // activities, not scoped to this one.
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    /**
     * The view model is scoped to the host activity, so selections kept in expectHelper are shared
     * with other fragments of that activity.
     */
    private val profileViewModel: EditProfileViewModel by activityViewModels()

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            back()
        }
       mBinding.titleLayout.tvRightText.fastClick {
           // When check() returns true, saving is blocked. A toast asks for at least three choices
           // and the page stays open.
           if(profileViewModel.expectHelper.check()){
               "请至少选择3种".showToast()
               return@fastClick
           }
           // The save runs before back(), so it has already been issued when the page closes.
           profileViewModel.saveExpectedObject(appViewModel.userImproveListBean)
           back()
        }
    }

    override fun initData() {
        // The boolean from AccountHelper picks which list is requested. The callback then builds
        // the picker from the returned titles.
        appViewModel.getLikeTypes(AccountHelper.isMale()){list: List<String> ->
            profileViewModel.expectHelper.checkListLegal(list)
            mBinding.bubblePicker.apply {
                adapter = object : BubblePickerAdapter {
                    // The count is fixed to this list's size, so getItem is only asked for
                    // positions 0 until list.size.
                    override val totalCount = list.size

                    override fun getItem(position: Int): PickerItem {
                        return PickerItem().apply {
                            title = list[position]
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
                            textSize = SizeUtils.dp2px(15f)
                            overlayAlpha = 1f
                            // Preselection is read from the helper, so earlier choices show as
                            // selected when the page is rebuilt.
                            isSelected = profileViewModel.expectHelper.isSelect(list[position])
                        }
                    }
                }
                setCenterImmediately(true)
                setBubbleSize(40)
                listener = object: BubblePickerListener{
                    override fun onBubbleSelected(item: PickerItem) {
                        // Each callback sets the item's flag and mirrors it into expectHelper. An
                        // item with a null title only has its flag changed.
                        item.isSelected = true
                        item.title?.let { profileViewModel.expectHelper.add(it) }
                    }

                    override fun onBubbleDeselected(item: PickerItem) {
                        item.isSelected = false
                        item.title?.let{ profileViewModel.expectHelper.remove(it) }
                    }

                    override fun onMaxCountSelected() {}
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // The picker gets onResume and onPause after the fragment's own calls, so it follows the
        // fragment's visibility.
        mBinding.bubblePicker.onResume()
    }

    override fun onPause() {
        super.onPause()
        mBinding.bubblePicker.onPause()
    }
}
