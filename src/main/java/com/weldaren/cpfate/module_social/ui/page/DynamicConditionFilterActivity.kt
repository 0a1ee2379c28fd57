/*
 * Lets the user choose a gender and a location filter for the dynamic list. On confirm it posts
 * the choice as JSON in a CallbackEvent with code 1 on the "dynamic_filter_key" LiveEventBus
 * channel, then closes. initView first fills in the city from SystemGlobalInfo, then starts a
 * location request whose listener replaces cityId and selects the city item. It also sets up two
 * single-choice SelectorGroups whose listeners keep sex and cityId matched to the selected views.
 * The citySelected flag links the code that selects the city item with the location group
 * listener, so selecting it from code does not open the city picker. The location helper is
 * stopped after its first result and released in onDestroy.
 */
package com.weldaren.cpfate.module_social.ui.page

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import androidx.viewbinding.ViewBinding
import com.blankj.utilcode.util.GsonUtils
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CitySelectDialog
import com.weldaren.cpfate.lib_common.widget.selector.base.SelectorGroup
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_social.databinding.ModuleSocialActivityDynamicConditionFilterBinding

class DynamicConditionFilterActivity : ViewBindingActivity<ModuleSocialActivityDynamicConditionFilterBinding>() {

    override fun getViewBinding(inflater: LayoutInflater): ModuleSocialActivityDynamicConditionFilterBinding {
        return inflateBinding(inflater)
    }

    // 使用 Application 范围的 ViewModel
    private val appViewModel: AppViewModel by ViewModelLazy(
        AppViewModel::class,
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            app.viewModelStore
        },
        {
            val app = application as? BaseApp
                ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
            ViewModelProvider.AndroidViewModelFactory.getInstance(app)
        }
    )

    private val mLocationUtil by lazy { AMapLocationUtil() }

    /**
     * Set to true whenever the city item is selected from code; the locationCity branch of the
     * group listener reads it to skip the province dialog once, then clears it.
     */
    private var citySelected = false

    /**
     * 位置选择组
     */
    private val locationSingleGroup by lazy { SelectorGroup() }

    /**
     * initView ends by setting this to 2, so "no limit" is what gets posted unless the user picks
     * a gender.
     */
    private var sex = 1 // 0:男,1:女,2:不限

    /**
     * Empty means no city restriction; choosing locationLimit, or a failed locate with no cached
     * global city, leaves it empty.
     */
    private var cityId = ""

    fun inflateBinding(layoutInflater: LayoutInflater): ModuleSocialActivityDynamicConditionFilterBinding {
        return ModuleSocialActivityDynamicConditionFilterBinding.inflate(layoutInflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        mBinding.titleLayout.btnBack.fastClick {
            finish()
        }
        mBinding.titleLayout.tvRightText.visibility = View.GONE

        // The event is posted before finish so subscribers receive the filter; only cityId and sex
        // are filled in DynamicListParam.
        mBinding.confirmBtn.fastClick {
            LiveEventBus.get("dynamic_filter_key", CallbackEvent::class.java)
                .post(CallbackEvent(1, GsonUtils.toJson(DynamicListParam(cityId = cityId, sex = sex))))
            finish()
        }

        // Shows the cached global city at once, before the location callback arrives; citySelected
        // is set so a later city-state change does not open the picker.
        if (SystemGlobalInfo.city.isNotEmpty()) {
            cityId = SystemGlobalInfo.cityID
            mBinding.locationCity.setText(SystemGlobalInfo.city)
            mBinding.locationCity.setIconVisible(true)

            citySelected = true
            locationSingleGroup.setSelected(true, mBinding.locationCity)
        }

        // On success (errorCode 0) the city name is shown and adCode becomes cityId. On failure it
        // falls back to the global city, or clears cityId and selects locationLimit with the
        // "选择城市" placeholder. In every case the helper is then stopped, so only one result is
        // handled.
        mLocationUtil.setLocationListener { location ->
            if (location != null && location.errorCode == 0) {
                val city = location.city
                val cityId = location.adCode
                this.cityId = cityId

                mBinding.locationCity.setText(city)

                mBinding.locationCity.setIconVisible(true)
                citySelected = true
                locationSingleGroup.setSelected(true, mBinding.locationCity)
            } else {
                if (SystemGlobalInfo.city.isNotEmpty()) {
                    cityId = SystemGlobalInfo.cityID
                    mBinding.locationCity.setText(SystemGlobalInfo.city)
                    mBinding.locationCity.setIconVisible(true)

                    citySelected = true
                    locationSingleGroup.setSelected(true, mBinding.locationCity)
                } else {
                    cityId = ""
                    mBinding.locationCity.setText("选择城市")
                    mBinding.locationCity.setIconVisible(true)
                    // citySelected is not set here because the city item is not the one being
                    // selected.
                    locationSingleGroup.setSelected(true, mBinding.locationLimit)
                }
            }

            mLocationUtil.onStop()
        }
        mLocationUtil.onStart()

        // 加载性别选择选项
        val sexGroup = SelectorGroup()
        sexGroup.setChoiceMode(SelectorGroup.MODE_SINGLE_CHOICE)
        mBinding.genderLimit.setGroup("genderLimit", sexGroup)
        mBinding.genderLady.setGroup("genderLady", sexGroup)
        mBinding.genderMale.setGroup("genderMan", sexGroup)
        // Each branch clears the other two views and sets sex: genderLady gives 1, genderMan gives
        // 0, genderLimit gives 2. sex is assigned whatever isSelected is.
        sexGroup.setStateListener(object : SelectorGroup.StateListener {
            override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
                when (groupTag) {
                    "genderLady" -> {
                        mBinding.genderLimit.isSelected = !isSelected
                        mBinding.genderMale.isSelected = !isSelected
                        sex = 1
                    }
                    "genderMan" -> {
                        mBinding.genderLady.isSelected = !isSelected
                        mBinding.genderLimit.isSelected = !isSelected
                        sex = 0
                    }
                    "genderLimit" -> {
                        mBinding.genderLady.isSelected = !isSelected
                        mBinding.genderMale.isSelected = !isSelected
                        sex = 2
                    }
                }
            }
        })
        sexGroup.setSelected(true, mBinding.genderLimit)
        // Assigned directly so the posted default is 2 whether or not the selection above reached
        // the listener.
        sex = 2

        locationSingleGroup.setChoiceMode(SelectorGroup.MODE_SINGLE_CHOICE)
        mBinding.locationLimit.setGroup("locationLimit", locationSingleGroup)
        mBinding.locationCity.setGroup("locationCity", locationSingleGroup)
        locationSingleGroup.setStateListener(object : SelectorGroup.StateListener {
            override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
                when (groupTag) {
                    "locationLimit" -> {
                        mBinding.locationCity.isSelected = !isSelected
                        cityId = ""
                    }
                    "locationCity" -> {
                        // For example, after a successful locate sets the flag and selects the
                        // city item, this branch skips the dialog and resets the flag. A later
                        // city selection with the flag false loads provinces through appViewModel
                        // and opens CitySelectDialog.
                        if (!citySelected) {
                            appViewModel.getProvinces {
                                showCityDialog(it)
                            }
                        }
                        mBinding.locationLimit.isSelected = !isSelected
                        citySelected = false
                    }
                }
            }

        })
    }

    /**
     * The dialog callback writes the chosen name into the city view and the chosen code into
     * cityId; it does not change which item is selected.
     */
    private fun showCityDialog(map: AdministrativeMap) {
        val cityDialog = CitySelectDialog(this, map, null) { cityName, cityCode ->
            mBinding.locationCity.setIconVisible(true)
            mBinding.locationCity.setText(cityName)
            cityId = cityCode
        }
        cityDialog.show()
    }

    override fun initData() { }

    /**
     * The location helper is released before super.onDestroy so no callback touches the binding
     * after teardown.
     */
    override fun onDestroy() {
        mLocationUtil.release()
        super.onDestroy()
    }

    companion object
}
