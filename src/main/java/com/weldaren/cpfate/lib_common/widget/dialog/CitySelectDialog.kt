/*
 * Shows a full-width bottom dialog with a two-column province and city wheel picker built from an
 * AdministrativeMap. initRootView builds the column data, wires the picker listeners, styles the
 * picker and adds it to pickerParentView. The pick listener keeps cityStr and cityCode in step
 * with the wheels, and Save hands those two values to save before dismissing. The map needs at
 * least one province with a non-empty city list, since the fields read provinces[0].city[0] when
 * the dialog is created.
 */
package com.weldaren.cpfate.lib_common.widget.dialog

import android.content.Context
import android.view.Gravity
import android.view.View
import com.blankj.utilcode.util.SizeUtils
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_3dpickerview.MultipleTextWheelPicker
import com.weldaren.cpfate.lib_3dpickerview.PickOption
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.databinding.DialogSelectCityViewBinding
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_core.base.BaseDialog
import me.jessyan.autosize.utils.AutoSizeUtils

class CitySelectDialog(
    context: Context,
    val map: AdministrativeMap,
    var cancel: (() -> Unit)? = null,
    private val save: ((String, String) -> Unit)
) : BaseDialog(context) {


    /**
     * These start at the picker's first selection (province 0, city 0) and follow the pick
     * listener.
     */
    private var cityStr = map.provinces[0].city[0].name
    private var cityCode = map.provinces[0].city[0].code
    override fun getRootViewLayoutId(): Int = R.layout.dialog_select_city_view

    override fun initRootView(rootView: View) {
        window?.setWindowAnimations(R.style.AnimBottom)
        DialogSelectCityViewBinding.bind(rootView).apply {
            // Both wheels start at index 0, matching the initial cityStr and cityCode.
            val selectIndexList: List<Int> = listOf(0, 0)
            val list = getPickData(map, selectIndexList)



            var wheelPicker = MultipleTextWheelPicker(
                context,
                selectIndexList,
                list
            )

            // The lambda's result is the city list of the province selected in the first wheel.
            wheelPicker
                .setOnCascadeWheelListener { wheel, selectedOptions ->
                    val selectedOptions0: Int = selectedOptions[0]

                    var provinces = map.provinces
                    provinces[selectedOptions0].city
                }

            wheelPicker
                .setMultiDataPickListener { indexArr, strArr, objArr ->
                    map.provinces[indexArr[0]].let {
                        // A city index beyond this province's list is skipped, so cityStr and
                        // cityCode keep their previous values.
                        if (indexArr[1] < it.city.size) {
                            it.city[indexArr[1]].let {
                                cityStr = it.name
                                cityCode = it.code
                            }
                        }
                    }
                }
            wheelPicker.notifyDataSetChanged()
            setPickViewStyle(
                wheelPicker as IPickerView,
                getPickDefaultOptionBuilder()
            )
            pickerParentView.addView(wheelPicker as View)

            tvCancel.fastClick {
                cancel?.invoke()
                dismiss()
            }
            tvSave.fastClick {
                save.invoke(cityStr, cityCode)
                dismiss()
            }
        }
    }

    /**
     * Returns null for a null map. Otherwise the first element is the province list and the second
     * is the cities of the province at indexArr[0], or of province 0 when indexArr is null or
     * empty. With listOf(0, 0) the result is [provinces, provinces[0].city]; indexArr[1] is never
     * read.
     */
    private fun getPickData(
        map: AdministrativeMap?,
        indexArr: List<Int>?
    ): List<List<*>?>? {
        if (map == null) {
            return null
        }
        val list: MutableList<List<*>?> = ArrayList()
        var index: Int = 0
        if (indexArr != null && indexArr.isNotEmpty()) {
            index = indexArr[0]
        }
        val provinces = map.provinces
        list.add(provinces)
        val provinces2 = map.provinces
        if (provinces2 != null) {
            val city = provinces2[index].city
            list.add(city)
        }
        return list
    }

    /**
     * Copies each PickOption value onto the picker; the vertical padding goes on top and bottom,
     * with no horizontal padding.
     */
    private fun setPickViewStyle(
        pickerView: IPickerView,
        option: PickOption
    ) {
        pickerView.asView().setPadding(0, option.verPadding, 0, option.verPadding)
        pickerView.setTextColor(option.itemTextColor)
        pickerView.setVisibleItemCount(option.visibleItemCount)
        pickerView.setTextSize(option.itemTextSize)
        pickerView.setItemSpace(option.itemSpace)
        pickerView.setShadow(option.shadowGravity, option.shadowFactor)
        pickerView.setScrollMoveFactor(option.fingerMoveFactor)
        pickerView.setScrollAnimFactor(option.flingAnimFactor)
        pickerView.setScrollOverOffset(option.overScrollOffset)
    }

    /**
     * Six items are visible; item spacing and text size are given in dp and sp and converted to
     * pixels here.
     */
    private fun getPickDefaultOptionBuilder(): PickOption {
        return PickOption.Builder()
            .setVisibleItemCount(6)
            .setItemSpace(SizeUtils.dp2px(6f))
            .setItemTextColor(R.color.color_000000)
            .setItemTextSize(AutoSizeUtils.sp2px(context, 26f))
            .setVerPadding(20)
            .setShadowGravity(2)
            .setShadowFactor(0.5f)
            .setFingerMoveFactor(0.8f)
            .setFlingAnimFactor(0.7f)
            .setOverScrollOffset(36)
            .build()
    }

    /**
     * Full screen width together with bottom gravity anchors the dialog to the bottom edge.
     */
    override fun dialogWidth(screenWidth: Int): Int = screenWidth

    override fun getGravity(): Int = Gravity.BOTTOM

}
