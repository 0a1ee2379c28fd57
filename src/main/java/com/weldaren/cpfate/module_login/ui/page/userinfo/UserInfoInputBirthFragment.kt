/*
 * Shows the birth date step of the user info flow and displays the star sign that matches the
 * chosen date. A date picker is built in code, styled, and added to a container in the layout. It
 * covers the first of January 1970 through the last day of the current year. The picker opens on
 * the date saved in the activity-shared user bean, or on today's date minus 18 years when no valid
 * date is saved. The bean's birthday is written once at setup and again on every change, always as
 * "year-month-day" with a 1-based month and no zero padding.
 */
package com.weldaren.cpfate.module_login.ui.page.userinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_3dpickerview.DateTimePicker
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView
import com.weldaren.cpfate.lib_common.extend.getDayBySplitDateStr
import com.weldaren.cpfate.lib_common.extend.getMonthBySplitDateStr
import com.weldaren.cpfate.lib_common.extend.getYearBySplitDateStr
import com.weldaren.cpfate.lib_common.utils.ConstellationUtil
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputBirthBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils
import java.util.Calendar
import java.util.Date

/*******************************************************************************
描述：          出生年月日输入页面
*******************************************************************************/
class UserInfoInputBirthFragment : BaseFragment() {

    /**
     * Non-null only while the view exists, and cleared in onDestroyView.
     */
    private var _binding: ModuleLoginFragmentUserInfoInputBirthBinding? = null

    private val viewModel: UserInfoInputViewModel by activityViewModels()

    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding =
            ModuleLoginFragmentUserInfoInputBirthBinding.inflate(inflater, container, false)
        val view = binding.root

        setupDatePicker()
        setupNextStep()

        return view
    }

    /**
     * 设置下一步骤
     */
    private fun setupNextStep() {
        // Marks this step's progress as 20 in the shared ViewModel, which comes before the
        // measurement step's 60.
        viewModel.setProgress(20)
        viewModel.setNextButtonText(getString(R.string.module_login_user_info_input_next))
    }


    /**
     * 设置数据选择器
     */
    private fun setupDatePicker() {
        // Clears the container first so that at most one picker is ever attached to it.
        if (binding.pickerParentView.childCount > 0){
            binding.pickerParentView.removeAllViews()
        }
        
        // The current time supplies both the end year of the range and the default date for the
        // 18-year fallback.
        val endDate = Calendar.getInstance().apply {
            time = Date()
        }

        // 创建DateTimePicker实例并配置
        val datePicker = DateTimePicker(
            context, // 上下文
            DateUtils.getDateTime(1970, 1, 1), // 起始日期 1970.01.01
            DateUtils.getDateTime(endDate[Calendar.YEAR], 12, 31), // 结束日期（今年年底）
            1,
        ).apply {
            // 设置滚轮可见性
            setWheelPickerVisibility(112, 8)
        }

        // 获取选择器控件并设置样式
        (datePicker.asView() as IPickerView).apply {
            // The styling matches the measurement pickers except for the item spacing, which is
            // 8dp instead of 6dp.
            setTextColor(com.weldaren.cpfate.lib_common.R.color.color_000000) // 设置文字颜色
            setShadow(0, 0.4f) // 设置阴影效果
            setVisibleItemCount(9) // 可见项数量
            setItemSpace(SizeUtils.dp2px(8f)) // 项间距
            setTextSize(AutoSizeUtils.sp2px(requireContext(), 26f)) // 文字大小26sp
            setScrollMoveFactor(0.8f) // 滚动移动因子
            setScrollAnimFactor(0.7f) // 滚动动画因子
            setScrollOverOffset(36) // 滚动超出偏移
        }

        // 将选择器添加到父容器
        binding.pickerParentView.addView(datePicker)

        // 处理已保存的日期
        val year = viewModel.getUserBean().birthday.getYearBySplitDateStr()
        // Each helper returns -1 when its part cannot be taken from the saved birthday string.
        val month = viewModel.getUserBean().birthday.getMonthBySplitDateStr()
        val day = viewModel.getUserBean().birthday.getDayBySplitDateStr()

        // 如果没有有效日期数据，设置默认日期(18岁)
        if (year == -1 || month == -1 || day == -1){
            // Calendar months are 0-based, so today's month and day are passed straight through
            // with only the year reduced by 18.
            datePicker.setDefaultSelectedDate(
                endDate[Calendar.YEAR] - 18, endDate[Calendar.MONTH], endDate[Calendar.DAY_OF_MONTH])
        }else{
            // 如果有保存的日期，设置为默认选中日期
            datePicker.setDefaultSelectedDate(year, month - 1, day)
        }

        // 计算并显示星座
        binding.constellationText.text =
            ConstellationUtil
                .date2Constellation(datePicker.selectedMonth, datePicker.selectedDay)

        // 设置日期选择监听器
        datePicker.setCallbackListener { year, month, day ->
            // 当选择变化时，更新星座显示
            binding.constellationText.text =
                ConstellationUtil.date2Constellation(month, day)

            // 保存选择的日期到ViewModel
            viewModel.getUserBean().birthday = "$year-${month+1}-$day"
        }

        // 保存初始选择的日期数据
        viewModel.getUserBean().birthday =
            "${datePicker.selectedYear}-" +
                    "${datePicker.selectedMonth + 1}-" +
                    "${datePicker.selectedDay}"

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding reference once the view, including the added picker, is destroyed.
        _binding = null
    }
}
