/*
 * Shows the "like types" step of user info input as a bubble picker and keeps the chosen titles in
 * the activity-scoped input view model. When the view is created, the step sets the shared
 * progress and button text, then asks the application-scoped view model for the list. The callback
 * builds an adapter whose items take their selected state from the stored selection, and a
 * listener that adds or removes titles as bubbles change. The binding exists only between
 * onCreateView and onDestroyView, and the picker follows the fragment's resume and pause.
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
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputLikeTypeBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel

class UserInfoInputLikeTypeFragment : BaseFragment() {

    /**
     * Non-null only between onCreateView and onDestroyView; every !! access relies on being inside
     * that window.
     */
    private var binding: ModuleLoginFragmentUserInfoInputLikeTypeBinding? = null

    /**
     * Shared with the host activity, so progress, button text and selections are seen by the other
     * steps in the same activity.
     */
    private val inputViewModel: UserInfoInputViewModel by activityViewModels()

    // Scoped to the application's ViewModelStore, which BaseApp provides.
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Runs lazily on first access to appViewModel, so the fragment must already be
            // attached; an application that is not a BaseApp throws here.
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

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleLoginFragmentUserInfoInputLikeTypeBinding.inflate(inflater, container, false)
        val layout = binding!!.root
        initData()
        return layout
    }

    private fun initData(){
        // The same step reports 60 in the alternate flow and 80 otherwise.
        inputViewModel.setProgress(if (inputViewModel.isAlternateFlow()) 60 else 80)
        inputViewModel.setNextButtonText(getString(R.string.module_login_user_info_input_next))

        // The adapter and listener are installed only inside this callback, so the picker has
        // nothing to show until the list arrives.
        appViewModel.getLikeTypes(inputViewModel.isAlternateFlow()) { likeTypes ->
            inputViewModel.likeTypeSelection.checkListLegal(likeTypes)
            binding!!.bubblePicker.adapter = object : BubblePickerAdapter {

                // Fixed at the size of the list given to this callback; positions run from 0 to
                // size - 1.
                private val itemCount = likeTypes.size

                override val totalCount = itemCount

                // Builds a new PickerItem on each call; both gradient ends use the same color,
                // giving a flat fill that changes color on selection.
                override fun getItem(position: Int): PickerItem {
                    val item = PickerItem()
                    item.title = likeTypes[position]
                    item.gradientNormal = BubbleGradient(
                        ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_f7f7f7),
                        ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_f7f7f7),
                        1
                    )
                    item.gradientSelect = BubbleGradient(
                        ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ecc889),
                        ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ecc889),
                        1
                    )
                    item.textColor =
                        ContextCompat.getColor(requireContext(), android.R.color.black)
                    // Converted from dp to pixels, so on a density of 2 the text is 30 px.
                    item.textSize = SizeUtils.dp2px(15f)
                    item.overlayAlpha = 1f
                    // Restores earlier choices, so returning to this step shows the titles already
                    // stored.
                    item.isSelected = inputViewModel.likeTypeSelection.isSelect(likeTypes[position])
                    return item
                }
            }
            binding!!.bubblePicker.centerImmediately = true
            binding!!.bubblePicker.bubbleSize = 40
            binding!!.bubblePicker.listener = object : BubblePickerListener {
                // A bubble with a null title still changes its flag but adds nothing to the stored
                // selection.
                override fun onBubbleSelected(item: PickerItem) {
                    item.isSelected = true
                    item.title?.let {
                        inputViewModel.likeTypeSelection.add(it)
                    }
                }

                override fun onBubbleDeselected(item: PickerItem) {
                    item.isSelected = false
                    item.title?.let {
                        inputViewModel.likeTypeSelection.remove(it)
                    }
                }

                override fun onMaxCountSelected() {}
            }
        }
    }

    override fun onResume() {
        super.onResume()
        binding!!.bubblePicker.onResume()
    }

    override fun onPause() {
        super.onPause()
        binding!!.bubblePicker.onPause()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the view reference so the fragment does not hold its destroyed views.
        binding = null
    }

}
