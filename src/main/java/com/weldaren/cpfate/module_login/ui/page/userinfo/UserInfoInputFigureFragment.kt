/*
 * Shows two wheel pickers for height and weight, whose ranges and defaults depend on
 * viewModel.isMale(), and echoes the chosen pair in descText. Each pick is written into the
 * activity-scoped view model's userBean, so the values outlive this page. onCreateView inflates
 * the binding before setupPickers and setupNextButton run, because both rely on it or on the
 * shared view model. onDestroyView clears the binding, so the binding!! calls only work while the
 * view exists.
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
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.extend.trimUnit
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputFigureBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 身形数据输入页面
 * 支持身高、体重选择
 */
class UserInfoInputFigureFragment : BaseFragment() {
    /**
     * Scoped to the host activity, so userBean and the progress and next-button state are shared
     * with the other pages.
     */
    private val viewModel by activityViewModels<UserInfoInputViewModel>()
    /**
     * Non-null only between onCreateView and onDestroyView.
     */
    private var binding: ModuleLoginFragmentUserInfoInputFigureBinding? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = ModuleLoginFragmentUserInfoInputFigureBinding.inflate(inflater, container, false)
        val root = binding!!.root
        
        setupPickers()
        setupNextButton()
        
        return root
    }

    private fun setupPickers() {
        binding!!.apply {
            // 生成身高选项（根据性别动态调整范围）
            val isMale = viewModel.isMale()
            // Male gives 36 entries from "160CM" to "195CM"; uppercase turns the "cm" suffix into
            // "CM".
            val heightOptions = if (isMale) {
                (160..195).map { "${it}cm".uppercase() }
            } else {
                (150..185).map { "${it}cm".uppercase() }
            }
            
            // 生成体重选项（根据性别动态调整范围）
            val weightOptions = if (isMale) {
                (50..100).map { "${it}kg".uppercase() }
            } else {
                (40..70).map { "${it}kg".uppercase() }
            }
            
            // 未填写时使用默认值
            val defaultHeight = if (isMale) "175" else "162"
            // An empty stored height falls back to the gender default, so a male with no height
            // starts at "175".
            val height = viewModel.userBean.height.ifEmpty { defaultHeight }
            val defaultWeight = if (isMale) "70" else "48"
            val weight = viewModel.userBean.weight.ifEmpty { defaultWeight }
            
            // 设置身高选择器
            heightPicker.apply {
                adapter = TextWheelPickerAdapter(heightOptions)
                setIndexFlag(0)
                styleWheelPicker(this)
                setOnWheelPickedListener { picker, index, value, fromUser ->
                    viewModel.userBean.height = (value as String).trimUnit("cm")
                    updateDisplay()
                }
                // The key is built the same way as the options, e.g. "175" + "CM" = "175CM", which
                // sits at index 15 (175 - 160) in the male list.
                setCurrentItem(heightOptions.customIndex(height + "cm".uppercase()))
                // Writes the resolved value back so a default is saved even if the user never
                // scrolls.
                viewModel.userBean.height = height
            }
            
            // 设置体重选择器
            weightPicker.apply {
                adapter = TextWheelPickerAdapter(weightOptions)
                setIndexFlag(2)
                styleWheelPicker(this)
                setOnWheelPickedListener { picker, index, value, fromUser ->
                    viewModel.userBean.weight = (value as String).trimUnit("kg")
                    updateDisplay()
                }
                // Female default "48KG" sits at index 8 (48 - 40).
                setCurrentItem(weightOptions.customIndex(weight + "kg".uppercase()))
                viewModel.userBean.weight = weight

            }
            
            // 初始化显示
            updateDisplay()
        }
    }


    private fun updateDisplay() {
        binding!!.apply {
            // For example, height "175" and weight "70" give "175CM-70KG".
            descText.text = viewModel.userBean.height + "cm".uppercase() + "-" + viewModel.userBean.weight + "kg".uppercase()
        }
    }

    /**
     * Shared by both pickers: nine visible rows, 6dp spacing and 26sp text.
     */
    private fun styleWheelPicker(view: IPickerView) {
        view.apply {
            setTextColor(R.color.color_000000)
            setShadow(0, 0.4f)
            setVisibleItemCount(9)
            setItemSpace(SizeUtils.dp2px(6f))
            setTextSize(AutoSizeUtils.sp2px(requireContext(), 26f))
            setScrollMoveFactor(0.8f)
            setScrollAnimFactor(0.7f)
            setScrollOverOffset(36)
        }
    }
    
    

    private fun setupNextButton() {
        // This page reports a fixed progress of 50 and sets the next-button text on the shared
        // view model.
        viewModel.setProgress(50)
        viewModel.setNextText(
            getString(com.weldaren.cpfate.module_login.R.string.module_login_user_info_input_next),  
        )
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding the destroyed view hierarchy.
        binding = null
        
    }
}
