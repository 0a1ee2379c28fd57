/*
 * Shows the bust, waist and hip measurement step of the user info flow as three text wheel
 * pickers, one per measurement. Values go to and from the user bean of the activity-scoped
 * UserInfoInputViewModel, which the other input steps share. Each picker starts from the saved
 * value or a default, writes it to the bean right away, and then updates the bean on every pick.
 * Values are kept as bare numbers in the bean but shown with a "cm" suffix in the wheels.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView
import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.extend.trimUnit
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputBwhBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/*******************************************************************************
描述：          三围输入页面
*******************************************************************************/
class UserInfoInputBWHFragment : BaseFragment() {

    /**
     * Holds the view binding only between onCreateView and onDestroyView, where it is set back to
     * null.
     */
    private var _binding: ModuleLoginFragmentUserInfoInputBwhBinding?= null

    private val viewModel: UserInfoInputViewModel by activityViewModels()


    /**
     * Throws if read outside the view's lifetime, because it force-unwraps _binding.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        _binding = ModuleLoginFragmentUserInfoInputBwhBinding.inflate(inflater, container, false)
        val view = binding.root

        // The pickers are set up before the progress and button text are pushed to the shared
        // ViewModel.
        setupPickers()
        setupNextStep()

        return view
    }

    /**
     * 设置下一步骤
     */
    private fun setupNextStep() {
        // Sets the shared progress value for this step, and uses the same next-button text as the
        // birth step.
        viewModel.setProgress(60)
        viewModel.setNextButtonText(getString(R.string.module_login_user_info_input_next))
    }


    /**
     * 设置Picker
     */
    private fun setupPickers() {
        // 准备三个滚轮选择器的数据集合
        val bustList = ArrayList<String>().apply {
            // The range 75..100 gives 26 options, so position n is (75 + n)cm.
            for (i in 75..100) add("${i}cm") // 胸围选项
        }

        val waistList = ArrayList<String>().apply {
            // The range 45..80 gives 36 options.
            for (i in 45..80) add("${i}cm") // 腰围选项
        }

        val hipList = ArrayList<String>().apply {
            // The range 75..110 gives 36 options.
            for (i in 75..110) add("${i}cm") // 臀围选项
        }

        // 获取ViewModel中保存的用户三围数据，如果为空则设置默认值
        val bust = viewModel.getUserBean().bust.ifEmpty { "84" } // 默认胸围84cm
        // The bean stores numbers without "cm", so the lookups below append the unit again. For
        // example, waist "62" is found as "62cm" at index 17.
        val waist = viewModel.getUserBean().waist.ifEmpty { "62" } // 默认腰围62cm
        val hip = viewModel.getUserBean().hip.ifEmpty { "86" } // 默认臀围86cm

        // 胸围选择器初始化
        binding.bustPicker.apply {
            setAdapter(TextWheelPickerAdapter(bustList)) // 设置数据适配器
            setIndexFlag(0) // 设置索引标识
            styleWheelPicker(this) // 应用样式设置

            // position is unused, and the stored value is the item text with "cm" trimmed, for
            // example "90cm" becomes "90".
            setOnWheelPickedListener { _, position, data, _ ->
                // 提取并保存胸围数值（去掉"cm"单位）
                viewModel.getUserBean().bust = (data as String).trimUnit("cm")
            }

            // 设置当前选中项
            setCurrentItem(bustList.customIndex("${bust}cm"))
            // Writes the starting value to the bean even if the user never scrolls, so the bean
            // always holds a bust value after setup. A default of "84" maps to index 9 of
            // bustList.
            viewModel.getUserBean().bust = bust
        }

        // 腰围选择器初始化
        binding.waistPicker.apply {
            setAdapter(TextWheelPickerAdapter(waistList))
            // Each of the three pickers gets a distinct flag: 0 for bust, 1 for waist and 2 for
            // hip.
            setIndexFlag(1)
            styleWheelPicker(this)

            setOnWheelPickedListener { _, position, data, _ ->
                // 提取并保存腰围数值
                viewModel.getUserBean().waist = (data as String).trimUnit("cm")
            }

            setCurrentItem(waistList.customIndex("${waist}cm"))
            viewModel.getUserBean().waist = waist
        }

        // 臀围选择器初始化
        binding.hipPicker.apply {
            setAdapter(TextWheelPickerAdapter(hipList))
            setIndexFlag(2)
            styleWheelPicker(this)

            setOnWheelPickedListener { _, position, data, _ ->
                // 提取并保存臀围数值
                viewModel.getUserBean().hip = (data as String).trimUnit("cm")
            }

            // A default hip of "86" maps to index 11 (86 - 75).
            setCurrentItem(hipList.customIndex("${hip}cm"))
            // As with bust and waist, this guarantees the bean holds a hip value once the page is
            // built.
            viewModel.getUserBean().hip = hip
        }
        
    }

    /**
     * 设置选择器样式
     */
    private fun styleWheelPicker(pickerView: IPickerView) {
        // Applies identical colour, shadow, nine visible rows, spacing, text size and scroll
        // tuning to all three pickers.
        with(pickerView) {
            setTextColor(com.weldaren.cpfate.lib_common.R.color.color_000000) // 文字颜色
            setShadow(0, 0.4f) // 阴影效果
            setVisibleItemCount(9) // 可见项数量
            setItemSpace(SizeUtils.dp2px(6f)) // 项间距
            setTextSize(AutoSizeUtils.sp2px(requireContext(), 26f)) // 文字大小26sp
            setScrollMoveFactor(0.8f) // 滚动移动因子
            setScrollAnimFactor(0.7f) // 滚动动画因子
            setScrollOverOffset(36) // 滚动超出偏移
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the binding so the fragment does not keep the destroyed view hierarchy alive.
        _binding = null
    }
}
