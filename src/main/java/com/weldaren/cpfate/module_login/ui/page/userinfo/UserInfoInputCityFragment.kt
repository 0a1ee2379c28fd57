/*
 * Lets the user choose a resident province and city on a two-column cascading wheel picker, and
 * stores the chosen codes in the user bean shared across the activity. Province data arrives
 * through a callback from an application-scoped view model, and the picker is built inside that
 * callback. It preselects the saved codes, or the default names when no codes are saved, and a
 * pick listener keeps the bean and the description text in sync. Creating the view also sets the
 * progress value and the next-button text on the activity view model.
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
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_3dpickerview.MultipleTextWheelPicker
import com.weldaren.cpfate.lib_3dpickerview.PickOption
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.lib_core.base.BaseFragment
import com.weldaren.cpfate.module_login.R
import com.weldaren.cpfate.module_login.databinding.ModuleLoginFragmentUserInfoInputCityBinding
import com.weldaren.cpfate.module_login.ui.vm.UserInfoInputViewModel
import me.jessyan.autosize.utils.AutoSizeUtils

/**
 * 填写信息-居住地页面
 */
class UserInfoInputCityFragment : BaseFragment() {

    /**
     * Scoped to the hosting activity, so the user bean and the progress state are shared with the
     * other steps of the same activity.
     */
    private val viewModel by activityViewModels<UserInfoInputViewModel>()

    // 与Application共享的ViewModel
    private val appViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            // Uses the application's store, so this AppViewModel outlives the activity; the cast
            // throws if the application is not a BaseApp.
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

    private var _binding: ModuleLoginFragmentUserInfoInputCityBinding? = null
    /**
     * Throws if accessed while _binding is null, that is, before inflation or after onDestroyView.
     */
    private val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ModuleLoginFragmentUserInfoInputCityBinding.inflate(inflater, container, false)
        val rootView = binding.root
        // Both setups run after inflation because each one touches binding or the view model.
        initPickerView()
        initNextButton()
        return rootView
    }

    /**
     * 初始化滚轴
     */
    private fun initPickerView() {
        //移除之前的view
        if (binding.pickerParentView.childCount > 0) {
            // Keeps at most one picker in the container if this runs again on the same binding.
            binding.pickerParentView.removeAllViews()
        }

        //获取省市数据
        appViewModel.getProvinces { mapClass ->
            //默认选中的下标，长度要等于滚轮个数
            val defaultItemIndex = if (viewModel.getUserBean().residentProvince.isNotEmpty() && viewModel.getUserBean().residentCity.isNotEmpty()) {
                val selectedProvinceIndex = mapClass.provinces.map { it.code }
                    .customIndex(viewModel.getUserBean().residentProvince, 0)
                listOf(
                    selectedProvinceIndex,
                    mapClass.provinces[selectedProvinceIndex].city.map { it.code }
                        .customIndex(viewModel.getUserBean().residentCity, 0)
                )
            } else {
                // Name-based lookup for first-time input, matching against the province and city
                // names rather than codes.
                val selectedProvinceIndex = mapClass.provinces.map { it.name }
                    .customIndex(viewModel.getDefaultProvinceName(), 0)
                listOf(
                    selectedProvinceIndex,
                    mapClass.provinces[selectedProvinceIndex].city.map { it.name }
                        .customIndex(viewModel.getDefaultCityName(), 0)
                )
            }

            // Column 0 holds every province, and column 1 holds the cities of the preselected
            // province.
            val cityLists: List<List<*>>? = buildCityLists(mapClass, defaultItemIndex)

            // The cascade listener below swaps column 1 for the cities of whichever province sits
            // in column 0.
            val picker = MultipleTextWheelPicker(requireContext(), defaultItemIndex, cityLists)
            // 联动：根据第一列选中的省份返回对应的城市列表
            picker.setOnCascadeWheelListener { _, itemIndex ->
                mapClass.provinces[itemIndex[0]].city
            }
            // Writes the province code on every pick. The city code and the text change only when
            // the city index lies inside the province's city list; otherwise they keep their
            // previous values.
            picker.setMultiDataPickListener { indexArr, _, _ ->
                val province = mapClass.provinces[indexArr[0]]

                viewModel.getUserBean().residentProvince = province.code

                if (indexArr[1] < province.city.size) {
                    val city = province.city[indexArr[1]]

                    viewModel.getUserBean().residentCity = city.code

                    //设置名称显示
                    binding.descText.text = "${province.name}-${city.name}"
                }
            }
            // 设置选项参数
            picker.applyPickerOptions(createPickOption())

            // Writes the initial selection straight away, so the bean holds codes even if the user
            // never scrolls. This indexes the city list directly, so that list must contain the
            // city index.
            val selectedProvince = mapClass.provinces[defaultItemIndex[0]]
            val selectedCity = selectedProvince.city[defaultItemIndex[1]]

            viewModel.getUserBean().residentProvince = selectedProvince.code
            viewModel.getUserBean().residentCity = selectedCity.code

            binding.pickerParentView.addView(picker)

            //设置名称显示
            binding.descText.text = "${selectedProvince.name}-${selectedCity.name}"
        }
    }

    /**
     * 应用PickerOption设置
     */
    private fun IPickerView.applyPickerOptions(option: PickOption) {
        // Pads only the top and bottom; the horizontal padding is zero.
        asView().setPadding(0, option.verPadding, 0, option.verPadding)
        setTextColor(option.itemTextColor)
        setVisibleItemCount(option.visibleItemCount)
        setTextSize(option.itemTextSize)
        setItemSpace(option.itemSpace)
        setShadow(option.shadowGravity, option.shadowFactor)
        setScrollMoveFactor(option.fingerMoveFactor)
        setScrollAnimFactor(option.flingAnimFactor)
        setScrollOverOffset(option.overScrollOffset)
    }

    /**
     * 创建Picker Option
     */
    private fun createPickOption(): PickOption {
        // Item spacing and text size are converted from dp and sp to pixels here, while padding
        // and over-scroll offset are passed as raw pixels.
        return PickOption.Builder()
            .setVisibleItemCount(9) //设置可视item条目数量
            .setItemSpace(SizeUtils.dp2px(6f)) //设置item间距，单位：像素px
            .setItemTextColor(com.weldaren.cpfate.lib_common.R.color.color_000000) //设置item文字颜色
            .setItemTextSize(AutoSizeUtils.sp2px(requireContext(), 26f)) //设置item文字大小，单位：像素px
            .setVerPadding(20) //设置为滚轴设置上下边距，单位：像素px
            .setShadowGravity(2) //设置阴影的渐变方向
            .setShadowFactor(.5f) //设置阴影比例
            .setFingerMoveFactor(0.8f) //设置手指滑动时的移动比例
            .setFlingAnimFactor(0.7f) //设置惯性滚动动画的比例
            .setOverScrollOffset(36) //设置越界滚动的偏移量
            .build()
    }

    /**
     * 根据选中的下标来赋值给第二列
     */
    private fun buildCityLists(map: AdministrativeMap?, index: List<Int>?): List<List<*>>? {
        // With no map there are no columns, so the picker receives null lists.
        if (map == null) return null

        var fstIndex = 0
        // When the index list is null or empty, the first province's cities fill column 1.
        if (index?.isNotEmpty() == true)
            fstIndex = index[0]

        return mutableListOf<List<*>>().apply {
            add(map.provinces)
            // If provinces is null, the returned list holds only the first column.
            map.provinces?.let { province ->
                add(province[fstIndex].city)
            }
        }
    }

    /**
     * 初始化下一步的按钮
     */
    private fun initNextButton() {
        // The progress shown for this step depends on whether more steps follow: 50 when
        // hasExtraSteps() is true, 70 otherwise.
        viewModel.updateProgress(
            if (viewModel.hasExtraSteps()) 50 else 70
        )
        viewModel.updateNextText(getString(R.string.module_login_user_info_input_next))
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so its views are not held after the view is destroyed; binding throws
        // from here on.
        _binding = null
    }
}
