/*
 * Builds the editing rows of a profile dialog: each item's numeric type picks a layout and a
 * binding branch that shows a text field, a wheel picker or a cascading province/city picker,
 * seeded from the item's descText and extras. Every branch writes the user's current choice into
 * the single shared resultBean, as a display string in result plus keyed values in extras. Binding
 * first resets result to the item's descText, so a row that is never touched still reports its
 * starting value. The extra keys are the Constant entries. setMale must be called before type 5
 * rows are bound, because their height and weight ranges are built during binding.
 */
package com.weldaren.cpfate.module_personal.adapter

import android.graphics.drawable.ColorDrawable
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.PopupWindow
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SizeUtils
import com.blankj.utilcode.util.StringUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_3dpickerview.DateTimePicker
import com.weldaren.cpfate.lib_3dpickerview.MultipleTextWheelPicker
import com.weldaren.cpfate.lib_3dpickerview.PickOption
import com.weldaren.cpfate.lib_3dpickerview.SingleTextWheelPicker
import com.weldaren.cpfate.lib_3dpickerview.widget.IPickerView
import com.weldaren.cpfate.lib_3dpickerview.widget.TextWheelPickerAdapter
import com.weldaren.cpfate.lib_common.databinding.LayoutListSocialPlatformBinding
import com.weldaren.cpfate.lib_common.extend.customIndex
import com.weldaren.cpfate.lib_common.extend.disableInputEnterAndSpace
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.getBustBySplitStr
import com.weldaren.cpfate.lib_common.extend.getDayBySplitDateStr2
import com.weldaren.cpfate.lib_common.extend.getHeightBySplitStr
import com.weldaren.cpfate.lib_common.extend.getHipBySplitStr
import com.weldaren.cpfate.lib_common.extend.getMonthBySplitDateStr2
import com.weldaren.cpfate.lib_common.extend.getWaistBySplitStr
import com.weldaren.cpfate.lib_common.extend.getWeightBySplitStr
import com.weldaren.cpfate.lib_common.extend.getYearBySplitDateStr2
import com.weldaren.cpfate.lib_common.extend.trimUnit
import com.weldaren.cpfate.lib_common.utils.ConstellationUtil
import com.weldaren.cpfate.lib_common.utils.DateUtils
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.EditProfileResultBean
import com.weldaren.cpfate.module_personal.bean.EditProfileTypeBean
import java.util.Calendar
import java.util.Date
import kotlin.Unit
import me.jessyan.autosize.utils.AutoSizeUtils
import com.weldaren.cpfate.lib_common.R as CommonR

/**
 * Types 3 and 7 share the birth layout, and types 4 and 8 share the profession layout. Layouts are
 * reused, so each branch must fully rebuild or reset what it puts into its views.
 */
class EditProfileDialogAdapter : BaseMultiItemQuickAdapter<EditProfileTypeBean, BaseViewHolder>() {

    /**
     * Keys used both in an item's extras (input) and in resultBean.extras (output). KEY_LIST_DATA
     * is also read in the type 4/8 branch under its literal value "key_list_data".
     */
    companion object Constant {
        const val KEY_BIRTH = "key_birth" //生日
        const val KEY_CONSTELLATION = "key_constellation" //星座
        const val KEY_SOCIAL_PLATFORM_NAME = "key_social_platform_name" //社交平台
        const val KEY_LIST_DATA = "key_list_data"
        const val KEY_PROVINCE_ID = "key_province_id" //省份id
        const val KEY_CITY_ID = "key_city_id" //城市id
        const val KEY_PROVINCE_NAME = "key_province_name" //省份名称
        const val KEY_CITY_NAME = "key_city_name" //城市名称
        const val KEY_ALL_PROVINCE_MAP = "key_all_province_map" //省份城市数据
    }

    /**
     * It stays false until setMale is called, so the female height and weight ranges are the
     * default.
     */
    private var male = false

    /**
     * One result object shared by all rows. Whatever row was bound or edited last decides result,
     * and extras keys from earlier binds are never cleared here.
     */
    val resultBean: EditProfileResultBean

    /**
     * Each addItemType number must match an itemType value handled in bindItem. A type registered
     * here with no branch there would show its layout unbound.
     */
    init {
        addItemType(1, R.layout.module_personal_edit_profile_dialog_type_name)
        addItemType(2, R.layout.module_personal_edit_profile_dialog_type_social)
        addItemType(3, R.layout.module_personal_edit_profile_dialog_type_birth)
        addItemType(4, R.layout.module_personal_edit_profile_dialog_type_profession)
        addItemType(8, R.layout.module_personal_edit_profile_dialog_type_profession)
        addItemType(5, R.layout.module_personal_edit_profile_dialog_type_figure)
        addItemType(6, R.layout.module_personal_edit_profile_dialog_type_bwh)
        addItemType(7, R.layout.module_personal_edit_profile_dialog_type_birth)
        addItemType(9, R.layout.module_personal_edit_profile_dialog_type_sign)

        resultBean = EditProfileResultBean()
    }

    override fun convert(holder: BaseViewHolder, item: EditProfileTypeBean) {
        bindItem(holder, item)
    }

    /**
     * The branch is chosen by item.itemType. Every branch reads its starting value from descText
     * or extras, and listeners then keep overwriting resultBean.
     */
    private fun bindItem(holder: BaseViewHolder, item: EditProfileTypeBean) {
        // This line runs before the branch, so result already holds the original text. The later
        // listeners only replace it once the user changes something.
        resultBean.result = item.descText
        when (item.itemType) {
            // The tip is formatted with the current text length, both at bind time and after every
            // edit. For example, "Amy" gives the tip string filled with 3.
            1 -> { //昵称
                holder.setText(
                    R.id.tv_tip,
                    StringUtils.getString(R.string.module_personal_edit_profile_dialog_name_tip, resultBean.result.length)
                )
                holder.setText(R.id.et_user_name, item.descText)
                val etUserName = holder.getView(R.id.et_user_name) as EditText
                etUserName.disableInputEnterAndSpace()
                val tvUserTip = holder.getView(R.id.et_user_name) as TextView
                // The watcher is added after the initial setText above, so seeding the field does
                // not fire this watcher.
                tvUserTip.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    // A null Editable is stored as an empty string, so the tip then shows length
                    // 0.
                    override fun afterTextChanged(s: Editable?) {
                        resultBean.result = s?.toString() ?: ""
                        holder.setText(
                            R.id.tv_tip,
                            StringUtils.getString(
                                R.string.module_personal_edit_profile_dialog_name_tip,
                                resultBean.result.length
                            )
                        )
                    }
                })

            }

            // extras must hold a String under KEY_SOCIAL_PLATFORM_NAME and a List<String> under
            // KEY_LIST_DATA. The casts throw if either is absent or of another type.
            2 -> { //社交平台
                holder.setText(R.id.social_account_edit, item.descText)
                val etUserName = holder.getView(R.id.social_account_edit) as EditText
                etUserName.disableInputEnterAndSpace()
                val tvUserTip = holder.getView(R.id.social_account_edit) as TextView
                tvUserTip.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {


                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {

                    }

                    override fun afterTextChanged(s: Editable?) {
                        resultBean.result= s?.toString() ?: ""

                    }
                })
                var name =
                    item.extras[Constant.KEY_SOCIAL_PLATFORM_NAME] as String
                // The given name is copied into the result first, so it is reported even if no
                // platform list is available.
                resultBean.extras.put(Constant.KEY_SOCIAL_PLATFORM_NAME, name)
                var data = item.extras[Constant.KEY_LIST_DATA] as List<String>
                // With an empty list, the platform label is left as it is and no popup is wired.
                if (data.isNotEmpty()) {
                    // An empty name falls back to the first list entry, and that entry is also
                    // written to the result. For example, with name "" and data ["A","B"], both
                    // the label and the result become "A".
                    holder.setText(
                        R.id.tv_social_platform,
                        name.ifEmpty { data[0].also { resultBean.extras.put(Constant.KEY_SOCIAL_PLATFORM_NAME, it) } }
                    )
                    // Picking from the popup updates the result key and the label together. The
                    // popup is anchored under the account row, not under the label.
                    holder.getView<View>(R.id.tv_social_platform).fastClick {
                        showSocialPop(
                            holder.getView(R.id.ll_social_account),
                            data
                        ) {
                            //选中社交平台名称
                            resultBean.extras.put(Constant.KEY_SOCIAL_PLATFORM_NAME, it);
                            holder.setText(R.id.tv_social_platform, it)
                        }
                    }
                }
            }

            // descText is split into year, month and day by the extension helpers. The month is
            // treated as 1-based here and converted to the picker's 0-based month below.
            3 -> { //生日、星座

                val year = item.descText.getYearBySplitDateStr2()
                val month = item.descText.getMonthBySplitDateStr2()
                val day = item.descText.getDayBySplitDateStr2()
                val flParent = holder.getView<FrameLayout>(R.id.picker_parent_view)
                // The picker is created anew on every bind. Clearing the reused FrameLayout stops
                // pickers from stacking up when the row is bound again.
                if (flParent.childCount > 0) {
                    flParent.removeAllViews()
                }
                val calendar: Calendar = Calendar.getInstance()
                calendar.setTime(Date())
                // The selectable range runs from 1970-01-01 to December 31 of the current year,
                // taken from the Calendar set to now.
                val picker = DateTimePicker(
                    context,
                    DateUtils.getDateTime(1970, 1, 1),
                    DateUtils.getDateTime(calendar.get(Calendar.YEAR), 12, 31),
                    1
                )
                picker.setWheelPickerVisibility(112, View.GONE)

                (picker.asView() as IPickerView).apply {
                    setTextColor(CommonR.color.color_000000)
                    setShadow(0, 0.4f)
                    setVisibleItemCount(5)
                    setItemSpace(SizeUtils.dp2px(8f))
                    setTextSize(AutoSizeUtils.sp2px(context, 26f))
                    setScrollMoveFactor(0.8f)
                    setScrollAnimFactor(0.7f)
                    setScrollOverOffset(36)
                }
                flParent.addView(picker)

                // The picker works with 0-based months, so a stored month of 7 is passed as 6.
                picker.setDefaultSelectedDate(year, month - 1, day)

                // M arrives 0-based. The date string gets M + 1, while date2Constellation takes
                // the 0-based value, the same way the initial value below is built.
                picker.setCallbackListener { Y, M, D ->
                    val birth = DateUtils.jointDateStr(Y, M + 1, D)
                    val constellation = ConstellationUtil.date2Constellation(M, D)
                    resultBean.extras.put(Constant.KEY_BIRTH, birth)
                    resultBean.extras.put(Constant.KEY_CONSTELLATION, constellation)
                    resultBean.result=  "$birth（$constellation）"
                }
                //初始化默认选中值
                val birth = DateUtils.jointDateStr(year, month, day)
                // The picked value is written explicitly as well, so the result holds a birth and
                // constellation even if the user never scrolls. For example, with year 1995, month
                // 7 and day 23, birth is jointDateStr(1995, 7, 23) and the constellation comes
                // from (6, 23).
                val constellation = ConstellationUtil.date2Constellation(month - 1, day)
                resultBean.extras.put(Constant.KEY_BIRTH, birth)
                resultBean.extras.put(Constant.KEY_CONSTELLATION, constellation)
                // Full-width parentheses wrap the constellation after the date in the display
                // string.
                resultBean.result =  "$birth（$constellation）"
            }

            // A single wheel over the list from extras is used for both profession and school
            // rows. The picked string becomes the result unchanged.
            4, 8 -> { //职业、学校

                val data = item.extras["key_list_data"] as List<String>
                val picker1 = holder.getView<SingleTextWheelPicker>(R.id.picker_view)
                picker1.setAdapter(TextWheelPickerAdapter(data))
                picker1.setTextColor(CommonR.color.color_000000)
                picker1.setShadow(0, 0.4f)
                picker1.setVisibleItemCount(5)
                picker1.setItemSpace(SizeUtils.dp2px(6f))
                picker1.setTextSize(
                    AutoSizeUtils.sp2px(picker1.context, 26f)
                )
                picker1.setScrollMoveFactor(0.8f)
                picker1.setScrollAnimFactor(0.7f)
                picker1.setScrollOverOffset(36)
                // The listener is registered before setCurrentItem, so a callback raised by that
                // positioning also goes through it.
                picker1.setOnWheelPickedListener { _, _, curItem, _ ->
                    resultBean.result= curItem as String
                }

                // The wheel starts at customIndex of descText in the list. result already holds
                // descText from the top of bindItem.
                picker1.setCurrentItem(data.customIndex(item.descText))


            }

            // Height and weight are parsed out of one descText and get the same unit suffix as the
            // list entries, so the lookups by customIndex can match them.
            5 -> { //身高、体重
                val descText = item.descText //身高、体重数据处理
                var height = descText.getHeightBySplitStr()
                height += "CM"
                var selectedHeight = height
                var weight = descText.getWeightBySplitStr()
                weight += "KG"
                var selectedWeight = weight
                val heightList = ArrayList<String>()
                // The male range is 165..195 and the female range is 150..180. Both give 31
                // entries, for example "165CM".
                for (i in if (male) 165..195 else 150..180) {
                    heightList.add("$i" + "CM")
                }
                val weightList = ArrayList<String>()
                // The male range is 60..90 and the female range is 40..70. These are chosen at
                // bind time from the current male flag.
                for (i in if (male) 60..90 else 40..70) {
                    weightList.add("$i" + "KG")
                }
                //身高、体重处理
                val pickerHeight = holder.getView<SingleTextWheelPicker>(R.id.picker_view_height)
                pickerHeight.setAdapter(TextWheelPickerAdapter(heightList))
                pickerHeight.setIndexFlag(0)
                styleWheelPicker(pickerHeight)
                // The selected height and weight are local variables captured by both listeners.
                // Each wheel therefore combines its new value with the other wheel's latest value,
                // for example "175CM · 65KG".
                pickerHeight.setOnWheelPickedListener { _, _, curItem, _ ->
                    selectedHeight = curItem as String
                    resultBean.result= "$selectedHeight · $selectedWeight"
                }
                // The result is only rebuilt from these wheels once one of them reports a pick.
                // Until then it stays the raw descText.
                pickerHeight.setCurrentItem(heightList.customIndex(height))

                val pickerWeight = holder.getView<SingleTextWheelPicker>(R.id.picker_view_weight)
                pickerWeight.setAdapter(TextWheelPickerAdapter(weightList))
                pickerWeight.setIndexFlag(2)
                styleWheelPicker(pickerWeight)
                pickerWeight.setOnWheelPickedListener { _, _, curItem, _ ->
                    selectedWeight = curItem as String
                    resultBean.result = "$selectedHeight · $selectedWeight"
                }
                pickerWeight.setCurrentItem(weightList.customIndex(weight))
            }

            // The three measurements follow the same pattern as height and weight, but they use a
            // lowercase "cm" suffix in the lists and parsed values.
            6 -> { //三围
                val descText = item.descText //调用扩展方法处理三围数据
                var bust: String = descText.getBustBySplitStr()
                bust += "cm"
                var selectedBust = bust
                var waist: String = descText.getWaistBySplitStr()
                waist += "cm"
                var selectedWaist = waist
                var hip: String = descText.getHipBySplitStr()
                hip += "cm"
                var selectedHip = hip
                // The ranges are 75..100 (26 entries) for bust, 45..80 (36) for waist and 75..110
                // (36) for hip.
                val bustList = ArrayList<String>()
                for (i in 75..100) {
                    bustList.add("$i" + "cm")
                }
                val waistList = ArrayList<String>()
                for (i in 45..80) {
                    waistList.add("$i" + "cm")
                }
                val hipList = ArrayList<String>()
                for (i in 75..110) {
                    hipList.add("$i" + "cm")
                }

                val pickerBust = holder.getView<SingleTextWheelPicker>(R.id.picker_view_bust)
                pickerBust.setAdapter(TextWheelPickerAdapter(bustList))
                pickerBust.setIndexFlag(0)
                styleWheelPicker(pickerBust)
                // Each of the three listeners rebuilds the full string from all three captured
                // selections. Each selection is passed through trimUnit and joined with " · ".
                pickerBust.setOnWheelPickedListener { _, _, curItem, _ ->
                    selectedBust = curItem as String
                    resultBean.result = "${selectedBust.trimUnit()} · ${selectedWaist.trimUnit()} · ${selectedHip.trimUnit()}"
                }
                pickerBust.setCurrentItem(bustList.customIndex(bust))

                val pickerWaist = holder.getView<SingleTextWheelPicker>(R.id.picker_view_waist)
                pickerWaist.setAdapter(TextWheelPickerAdapter(waistList))
                pickerWaist.setIndexFlag(1)
                styleWheelPicker(pickerWaist)
                pickerWaist.setOnWheelPickedListener { _, _, curItem, _ ->
                    selectedWaist = curItem as String
                    resultBean.result = "${selectedBust.trimUnit()} · ${selectedWaist.trimUnit()} · ${selectedHip.trimUnit()}"
                }
                pickerWaist.setCurrentItem(waistList.customIndex(waist))

                val pickerHip = holder.getView<SingleTextWheelPicker>(R.id.picker_view_hip)
                pickerHip.setAdapter(TextWheelPickerAdapter(hipList))
                pickerHip.setIndexFlag(2)
                styleWheelPicker(pickerHip)
                pickerHip.setOnWheelPickedListener { _, _, curItem, _ ->
                    selectedHip = curItem as String
                    resultBean.result = "${selectedBust.trimUnit()} · ${selectedWaist.trimUnit()} · ${selectedHip.trimUnit()}"
                }
                pickerHip.setCurrentItem(hipList.customIndex(hip))
            }

            // Region row: a cascading province and city picker built from the AdministrativeMap in
            // extras. It is also recreated on each bind.
            7 -> { //地区
                val flParent1 = holder.getView<FrameLayout>(R.id.picker_parent_view)
                // As for the birthday, the picker of an earlier bind is dropped before a new one is added.
                flParent1.removeAllViews()
                // The province name, city name and map must all be present in extras with these
                // exact types, or the casts throw.
                val provinceName = item.extras[Constant.KEY_PROVINCE_NAME] as String
                val cityName = item.extras[Constant.KEY_CITY_NAME] as String
                val data = item.extras[Constant.KEY_ALL_PROVINCE_MAP] as AdministrativeMap
                // The index returned by customIndex is used directly to index provinces and then
                // cities, so it must fall within those lists.
                val provinceIndex = data.provinces.map { it.name }.customIndex(provinceName, 0) //所选省份索引
                val cityIndex = data.provinces[provinceIndex].city.map { it.name }.customIndex(cityName, 0) //所选城市索引
                //设置一个初始化值
                val province: AdministrativeMap.Province = data.provinces[provinceIndex]
                val city: AdministrativeMap.City = province.city[cityIndex]
                // The starting province and city are written to the result before any interaction.
                // The dialog therefore reports codes and names even if the user does not scroll.
                resultBean.result = city.name
                resultBean.extras.put(Constant.KEY_PROVINCE_ID, province.code)
                resultBean.extras.put(Constant.KEY_CITY_ID, city.code)
                resultBean.extras.put(Constant.KEY_PROVINCE_NAME, province.name)
                resultBean.extras.put(Constant.KEY_CITY_NAME, city.name)

                // The first entry is the province index and the second is the city index.
                // buildCityLists uses the first to choose which city list fills the second wheel.
                val wheelData = listOf(provinceIndex, cityIndex)
                val listData = buildCityLists(data, wheelData)
                val cityPicker = MultipleTextWheelPicker(context, wheelData, listData)
                //根据选中省份刷新城市数据
                cityPicker.setOnCascadeWheelListener(MultipleTextWheelPicker.OnCascadeWheelListener { _, itemIndex ->
                    data.provinces[itemIndex[0]].city
                });
                // Results are read straight from the map using the picker's indices, so the
                // province and city codes and names always come from the same entries.
                cityPicker.setMultiDataPickListener(MultipleTextWheelPicker.OnMultiDataPickListener { indexArr, _, _ ->
                    val provinceData = data.provinces[indexArr[0]]
                    // After a province change, the old city index can exceed the new list. For
                    // example, index 10 against a province with 5 cities is ignored, and the
                    // previous values are kept.
                    if (indexArr[1] < provinceData.city.size) { //城市索引越界时不处理
                        val cityData = provinceData.city[indexArr[1]]
                        resultBean.result = cityData.name
                        resultBean.extras.put(Constant.KEY_PROVINCE_ID,  provinceData.code)
                        resultBean.extras.put(Constant.KEY_CITY_ID,  cityData.code)
                        resultBean.extras.put(Constant.KEY_PROVINCE_NAME,  provinceData.name)
                        resultBean.extras.put(Constant.KEY_CITY_NAME,  cityData.name)
                    }
                })

                // These option values feed applyPickOption below. The region wheel shows 6 items
                // and gets 20 px of vertical padding.
                val pickOption = PickOption.Builder()
                    .setVisibleItemCount(6)
                    .setItemSpace(SizeUtils.dp2px(6f))
                    .setItemTextColor(CommonR.color.color_000000)
                    .setItemTextSize(AutoSizeUtils.sp2px(context, 26f))
                    .setVerPadding(20)
                    .setShadowGravity(2)
                    .setShadowFactor(0.5f)
                    .setFingerMoveFactor(0.8f)
                    .setFlingAnimFactor(0.7f)
                    .setOverScrollOffset(36)
                    .build()
                applyPickOption(cityPicker, pickOption);
                flParent1.addView(cityPicker)
            }

            // The sign row reports the edited text as the result and shows a character counter out
            // of 50.
            9 -> { //个人简介
                val etSign = holder.getView<EditText>(R.id.et_sign)
                etSign.disableInputEnterAndSpace()
                // The watcher is added before setText at the end of the branch, so seeding the
                // field fires it once. That call fills result and the counter at bind time.
                etSign.addTextChangedListener(object : TextWatcher {
                    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
                    }

                    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                    }

                    override fun afterTextChanged(s: Editable?) {
                        resultBean.result = s.toString()
                        // The counter shows the current length, for example "hello" gives "5/50".
                        // Only the display is shown here, and no limit is enforced.
                        holder.setText(R.id.tv_count, s.toString().length.toString() + "/50")
                    }
                })
                // This must stay after addTextChangedListener, or the counter would stay empty
                // until the first edit.
                etSign.setText(item.descText)
            }
        }

    }
    /**
     * 统一处理滚轮 UI 配置
     */
    private fun styleWheelPicker(picker: IPickerView) {
        // Shared styling for the height, weight and measurement wheels. It shows 6 visible items,
        // while the birth and profession wheels are set to 5.
        picker.setTextColor(CommonR.color.color_000000)
        picker.setShadow(0, 0.4f)
        picker.setVisibleItemCount(6)
        picker.setItemSpace(SizeUtils.dp2px(6f))
        picker.setTextSize(AutoSizeUtils.sp2px(context, 26f))
        picker.setScrollMoveFactor(0.8f)
        picker.setScrollAnimFactor(0.7f)
        picker.setScrollOverOffset(36)
    }


    /**
     * Copies every PickOption field onto the matching IPickerView setter, so the region picker is
     * styled through the same interface as the other wheels.
     */
    private fun applyPickOption(picker: IPickerView, option: PickOption) {
        // verPadding is applied unchanged as top and bottom padding in pixels, and the left and
        // right padding are zeroed.
        picker.asView().setPadding(0, option.verPadding, 0, option.verPadding)
        picker.setTextColor(option.itemTextColor)
        picker.setVisibleItemCount(option.visibleItemCount)
        picker.setTextSize(option.itemTextSize)
        picker.setItemSpace(option.itemSpace)
        picker.setShadow(option.shadowGravity, option.shadowFactor)
        picker.setScrollMoveFactor(option.fingerMoveFactor)
        picker.setScrollAnimFactor(option.flingAnimFactor)
        picker.setScrollOverOffset(option.overScrollOffset)
    }

    /**
     * 构造一个符合 MultipleTextWheelPicker 要求的二维数据结构，
     * 根据 AdministrativeMap 的省市关系，填充联动列表。
     */
    private fun buildCityLists(
        data: AdministrativeMap?,
        pickedIndices: List<Int>?
    ): MutableList<List<*>>? {
        // 没有数据时，直接返回 null
        if (data == null) return null
        // The outer list holds one entry per wheel: provinces first, then the cities of the
        // selected province.
        val datas: MutableList<List<*>> = ArrayList()
        // 默认选中第 0 个省份，如果存在选中项则取第一项（省份索引）
        var provinceIndex = 0
        // A null or empty index list falls back to the first province. Otherwise its first value
        // must be a valid province index.
        if (pickedIndices != null && pickedIndices.isNotEmpty()) {
            provinceIndex = pickedIndices[0]
        }
        // 第一层：省份列表
        datas.add(data.provinces)
        // 取出当前选中的省份，装入二层城市列表
        val pro = data.provinces
        // If provinces is null, only the first level is added and the result holds a single entry.
        if (pro != null) {
            val city = pro[provinceIndex].city
            datas.add(city)
        }
        return datas
    }

    /**
     * Shows the platform list as a popup under the anchor. Each row passes its string to itemClick
     * and then closes the popup.
     */
    private fun showSocialPop(
        anchor: View, data: List<String>, itemClick: (value: String) -> Unit,
    ) {
        // 弹窗容器与基础行为配置
        val popupWindow = PopupWindow(
            context
        )
        // Outside touches and focus let the popup be dismissed by tapping outside it or pressing
        // back. An empty background drawable is set as well, since older platform versions need
        // one for outside taps to dismiss.
        popupWindow.isOutsideTouchable = true
        popupWindow.isFocusable = true
        popupWindow.setBackgroundDrawable(ColorDrawable())
        val contentView: View =
            LayoutInflater.from(context).inflate(CommonR.layout.layout_list_social_platform, null)

        val XY = IntArray(2)
        anchor.getLocationOnScreen(XY)

        // The inflated content is bound here so the list can be set up before it becomes the
        // popup's content view.
        val viewBinding = LayoutListSocialPlatformBinding.bind(contentView)
        viewBinding.rvList.layoutManager = LinearLayoutManager(viewBinding.rvList.context)
        val adapter1: BaseQuickAdapter<String, BaseViewHolder> =
            object : BaseQuickAdapter<String, BaseViewHolder>(CommonR.layout.layout_item_social_platform) {
                override fun convert(holder: BaseViewHolder, item: String) {
                    //设置数据
                    holder.setText(R.id.tv_social_platform, item)
                    // The callback runs before dismiss, so the label and result are updated while
                    // the popup is still attached.
                    holder.getView<View>(R.id.tv_social_platform).fastClick {
                        itemClick(item)
                        popupWindow.dismiss() //选择后消失
                    }
                }
            }


        viewBinding.rvList.let {
            it.divider {
                setDivider(1, true)
                setOrientation(DividerOrientation.HORIZONTAL)
                setColor(ColorUtils.getColor(CommonR.color.color_eaeaea))
                setMargin(15, 13, true)
            }
        }
        // A fresh adapter is built on every popup show, and it receives the same list as the row.
        adapter1.setList(data)
        viewBinding.rvList.adapter = (adapter1)

        popupWindow.contentView = contentView
        // Zero offsets and gravity 0 place the popup directly under the anchor, aligned to its
        // start edge.
        popupWindow.showAsDropDown(anchor, 0, 0, 0)
    }

    /**
     * Only rows bound after this call use the new value. Rows already shown keep the ranges built
     * when they were bound.
     */
    fun setMale(isMale: Boolean) {
        male = isMale
    }


}
