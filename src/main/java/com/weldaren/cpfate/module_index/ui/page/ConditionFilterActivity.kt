/*
 * Builds the filter screen for the recommended-user list and keeps one filter object,
 * userIndexViewModel.param, in step with what is selected on screen. Each selector group's
 * listener writes its choice into param as soon as it changes. The confirm button then adds the
 * age and distance slider values, serializes param to JSON and posts it on LiveEventBus before
 * closing. For location, param starts with no city, a saved system city can replace it, and the
 * location listener can replace it again. The cityChosen flag marks a city that was filled in by
 * code, so that selection does not open the city picker.
 */
package com.weldaren.cpfate.module_index.ui.page

import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.lifecycle.ViewModelLazy
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LogUtils
import com.gyf.immersionbar.ImmersionBar
import com.jeremyliao.liveeventbus.LiveEventBus
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_common.R
import com.weldaren.cpfate.lib_common.base.ViewBindingActivity
import com.weldaren.cpfate.lib_common.bean.response.CallbackEvent
import com.weldaren.cpfate.lib_common.extend.color
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.utils.AMapLocationUtil
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.dialog.CitySelectDialog
import com.weldaren.cpfate.lib_common.widget.dialog.OpenVipDialog
import com.weldaren.cpfate.lib_common.widget.selector.base.SelectorGroup
import com.weldaren.cpfate.lib_core.base.BaseApp
import com.weldaren.cpfate.module_index.databinding.ModuleIndexActivityConditionFilterBinding
import com.weldaren.cpfate.module_index.vm.UserIndexViewModel

/** 主页-筛选条件 **/
class ConditionFilterActivity : ViewBindingActivity<ModuleIndexActivityConditionFilterBinding>() {
  companion object

  //应用级共享的ViewModel
  private val appViewModel: AppViewModel by ViewModelLazy(
    AppViewModel::class,
    {
      (application as? BaseApp
        ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")).viewModelStore
    },
    {
      // The store comes from the BaseApp instance, so this AppViewModel is shared across the app
      // rather than tied to this activity. The factory is built for that same application, and
      // both lambdas throw IllegalStateException if the application is not a BaseApp.
      ViewModelProvider.AndroidViewModelFactory.getInstance(
        application as? BaseApp
          ?: throw IllegalStateException("Your activity is not yet attached to BaseApp. You can't request ViewModel before onCreate call.")
      )
    }
  )
  /**
   * Scoped to this activity. Its param object is the single mutable filter that every listener
   * below writes to and that the confirm button serializes.
   */
  private val userIndexViewModel: UserIndexViewModel by viewModels()

  /**
   * 懒加载定位
   */
  private val locationUtil by lazy { AMapLocationUtil() }
  /**
   * Shared between setupLocationGroup and the code in initView and the location listener that
   * selects the city entry directly.
   */
  private val locationGroup by lazy { SelectorGroup() }
  /**
   * Read by the "locationCity" listener: while it is true, the province fetch and city picker are
   * skipped for that state change, and the listener then resets it to false.
   */
  private var cityChosen = false

  /**
   * The setup calls run before the system-city check, because setupLocationGroup writes an empty
   * cityId that the check may then overwrite.
   */
  override fun initView(savedInstanceState: Bundle?) {
    ImmersionBar.with(this)
      .statusBarDarkFont(false)
      .init()
    // Restyles the shared title bar for the dark background: white title, white back arrow that
    // finishes the activity, and no right-hand text.
    mBinding.titleLayout.run {
      tvTitle.color(this@ConditionFilterActivity, R.color.color_ffffff)
      tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
      btnBack.setImageResource(R.mipmap.img_arrow_white)
      btnBack.fastClick { finish() }
      tvRightText.visibility = View.GONE
    }
    mBinding.confirmBtn.fastClick {
      // Age and distance are read only here, at confirm time, so slider moves do not touch param
      // until the user confirms.
      userIndexViewModel.param.minAge = mBinding.ageSeekBar.getMinRange()
      userIndexViewModel.param.maxAge = mBinding.ageSeekBar.getMaxRange()
      // The slider works in kilometres and param.distance holds metres as a string; for example, a
      // max of 5 becomes 5000 before toString.
      userIndexViewModel.param.distance = (mBinding.distSeekBar.getMaxRange() * 1000).toString() //填入的是KM需要转换为M
      // Posts event code 1 with the JSON of the whole param on the "user_recommend_filter_key"
      // channel. Whatever subscribes to that key receives the filter after this activity finishes.
      LiveEventBus.get("user_recommend_filter_key", CallbackEvent::class.java).post(
        CallbackEvent(
          1,
          GsonUtils.toJson(userIndexViewModel.param)
        )
      )
      finish()
    }
    mBinding.blurBackground.setImageResource(R.mipmap.img_user_filter_bg)
    // Each setup also writes its default values into param, so the filter is complete even if the
    // user confirms without changing anything.
    setupLocationGroup() //初始化所在定位
    setupOnlyLookGroup() //初始化仅看
    setupGenderGroup() //初始化性别
    setupRecommendGroup() //初始化推荐方式
    //检查系统是否选择城市优先填写系统选择
    if (SystemGlobalInfo.city.isNotEmpty()) {
      // A saved system city replaces the empty cityId default. cityChosen is set before the city
      // entry is selected so that this selection does not open the picker.
      userIndexViewModel.param.cityId = SystemGlobalInfo.cityID
      mBinding.selectorLocationCity.setText(SystemGlobalInfo.city)
      mBinding.selectorLocationCity.setIconVisible(true)
      cityChosen = true
      locationGroup.setSelected(true, mBinding.selectorLocationCity) //指定城市
    }
    //定位结果回填城市
    locationUtil.setLocationListener { location ->
      if (location != null && location.errorCode == 0) {
        // errorCode 0 marks a successful fix. The result is saved globally and its adCode is used
        // as cityId, which overrides any system city applied earlier.
        SystemGlobalInfo.saveLocationInfo(location)
        val city = location.city
        userIndexViewModel.param.cityId = location.adCode
        mBinding.selectorLocationCity.setText(city)
        mBinding.selectorLocationCity.setIconVisible(true)
        cityChosen = true
        locationGroup.setSelected(true, mBinding.selectorLocationCity) //指定城市
      } else {
        // If the fix fails, the code falls back to the saved system city when one exists.
        if (SystemGlobalInfo.city.isNotEmpty()) {
          userIndexViewModel.param.cityId = SystemGlobalInfo.cityID
          mBinding.selectorLocationCity.setText(SystemGlobalInfo.city)
          mBinding.selectorLocationCity.setIconVisible(true)
          cityChosen = true
          locationGroup.setSelected(true, mBinding.selectorLocationCity) //指定城市
        } else {
          // With neither a fix nor a saved city, the entry shows a prompt with a gray icon and
          // location limit is selected again, whose listener clears cityId; cityChosen stays
          // false.
          mBinding.selectorLocationCity.setText(resources.getString(R.string.select_city_text))
          mBinding.selectorLocationCity.setIconVisible(true)
          mBinding.selectorLocationCity.setIconRes(R.mipmap.img_location_gray)
          locationGroup.setSelected(true, mBinding.selectorLocationLimit) //位置限制
        }
      }
      // Location stops after the first result, whether or not it succeeded.
      locationUtil.onStop()
    }
  }

  override fun getViewBinding(layoutInflater: LayoutInflater): ModuleIndexActivityConditionFilterBinding =
    ModuleIndexActivityConditionFilterBinding.inflate(layoutInflater)

  override fun initData() {
  }

  override fun onDestroy() {
    // The location helper is released before super.onDestroy.
    locationUtil.release()
    super.onDestroy()
  }

  //所在位置控件
  private fun setupLocationGroup() {
    // Single choice, so location limit and a specific city are the only two options; each listener
    // also flips the other view by hand.
    locationGroup.choiceMode = SelectorGroup.MODE_SINGLE_CHOICE
    mBinding.selectorLocationLimit.setGroup("locationLimit", locationGroup) //位置限制
    mBinding.selectorLocationCity.setGroup("locationCity", locationGroup) //指定城市
    locationGroup.setStateListener(object : SelectorGroup.StateListener {
      override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
        when (groupTag) {
          "locationLimit" -> {
            // cityId is cleared whenever this entry changes state, whether it was selected or
            // deselected.
            mBinding.selectorLocationCity.isSelected = !isSelected
            userIndexViewModel.param.cityId = ""
          }

          "locationCity" -> {
            // Only a change made by the user reaches this point with cityChosen false. It loads
            // provinces through the shared AppViewModel and opens the picker from the async
            // callback.
            if (!cityChosen) {
              appViewModel.getProvinces { map -> showCityPicker(map) }
            }
            mBinding.selectorLocationLimit.isSelected = !isSelected
            cityChosen = false
          }
        }
      }
    })
    //默认位置限制选中
    locationGroup.setSelected(true, mBinding.selectorLocationLimit) //位置限制
    // Starts unrestricted: location limit is selected and no city id is set.
    userIndexViewModel.param.cityId = "" //城市ID置空
  }

  /**
   * 选择性别互斥控件  默认初始化为异性
   */
  private fun setupGenderGroup() {
    val genderGroup = SelectorGroup()
    genderGroup.choiceMode = SelectorGroup.MODE_SINGLE_CHOICE
    mBinding.genderLimit.setGroup("genderLimit", genderGroup)
    // btnGender1 always shows the opposite sex of the current user, and its text and selectorTag
    // are swapped to match. The group tags, not the button positions, decide which sex code is
    // written.
    if (AccountHelper.isMale) { //当前用户男性
      mBinding.btnGender1.setGroup("genderLady", genderGroup) //女性维护状态
      mBinding.btnGender2.setGroup("genderMan", genderGroup) //男性维护状态
      //转换文字
      mBinding.btnGender1.selectorTag = resources.getString(R.string.lady) //女性维护状态
      mBinding.btnGender1.setText(resources.getString(R.string.lady))
      mBinding.btnGender2.selectorTag = resources.getString(R.string.man) //男性维护状态
      mBinding.btnGender2.setText(resources.getString(R.string.man))
      genderGroup.setSelected(true, mBinding.btnGender1) //设置默认状态
      // The sex codes are 1 for lady, 0 for man and 2 for no limit, whatever the user's own
      // gender. This branch does not call updateGoddessVisibility at start, so the goddess
      // selector keeps its layout visibility.
      userIndexViewModel.param.sex = 1 //异性
      genderGroup.setStateListener(object : SelectorGroup.StateListener {
        override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
          when (groupTag) {
            "genderLady" -> { //女
              // Selecting lady deselects the other two by hand and shows the goddess filter, which
              // applies only when women can be in the results.
              mBinding.genderLimit.isSelected = !isSelected
              mBinding.btnGender2.isSelected = !isSelected
              userIndexViewModel.param.sex = 1 //异性
              updateGoddessVisibility(true) //更新女神主播筛选条件
            }

            "genderMan" -> { //男
              mBinding.btnGender1.isSelected = !isSelected
              mBinding.genderLimit.isSelected = !isSelected
              userIndexViewModel.param.sex = 0 //同性
              updateGoddessVisibility(false) //更新女神主播筛选条件
            }

            "genderLimit" -> { //不限
              mBinding.btnGender1.isSelected = !isSelected
              mBinding.btnGender2.isSelected = !isSelected
              userIndexViewModel.param.sex = 2 //不限
              updateGoddessVisibility(true) //更新女神主播筛选条件
            }
          }
        }
      })
    } else { //当前用户女性
      // For a female user the default is man (sex 0), so the goddess filter is hidden straight
      // away.
      mBinding.btnGender1.setGroup("genderMan", genderGroup) //男性维护状态
      mBinding.btnGender2.setGroup("genderLady", genderGroup) //女性维护状态
      //转换文字
      mBinding.btnGender1.selectorTag = resources.getString(R.string.man) //男性维护状态
      mBinding.btnGender1.setText(resources.getString(R.string.man))
      mBinding.btnGender2.selectorTag = resources.getString(R.string.lady) //女性维护状态
      mBinding.btnGender2.setText(resources.getString(R.string.lady))
      genderGroup.setSelected(true, mBinding.btnGender1) //设置默认状态
      userIndexViewModel.param.sex = 0 //异性
      updateGoddessVisibility(false) //更新女神主播筛选条件
      genderGroup.setStateListener(object : SelectorGroup.StateListener {
        override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
          when (groupTag) {
            "genderMan" -> { //男
              mBinding.btnGender2.isSelected = !isSelected
              mBinding.genderLimit.isSelected = !isSelected
              userIndexViewModel.param.sex = 0 //异性
              updateGoddessVisibility(false) //更新女神主播筛选条件
            }

            "genderLady" -> { //女
              mBinding.genderLimit.isSelected = !isSelected
              mBinding.btnGender1.isSelected = !isSelected
              userIndexViewModel.param.sex = 1 //同性
              updateGoddessVisibility(true) //更新女神主播筛选条件
            }

            "genderLimit" -> { //不限
              mBinding.btnGender1.isSelected = !isSelected
              mBinding.btnGender2.isSelected = !isSelected
              userIndexViewModel.param.sex = 2 //不限
              updateGoddessVisibility(true) //更新女神主播筛选条件
            }
          }
        }
      })
    }
  }

  //只看控件
  private fun setupOnlyLookGroup() {
    // The group is multiple choice, but every branch clears the other two selectors and flags, so
    // at most one "only look" filter is active at a time.
    val onlyLookGroup = SelectorGroup()
    onlyLookGroup.choiceMode = SelectorGroup.MODE_MULTIPLE_CHOICE
    mBinding.selectorAuthReal.setGroup("onlyLookReal", onlyLookGroup)
    mBinding.selectorAuthGoddess.setGroup("onlyLookGoddess", onlyLookGroup)
    mBinding.selectorAuthVip.setGroup("onlyLookVip", onlyLookGroup)
    // The badge shows goddess privilege only to female goddess users; everyone else sees the VIP
    // badge.
    if (!AccountHelper.isMale && AccountHelper.isGoddess) { //当前为女性 且 为女神则打开女神特权
      mBinding.ivAuthPermissionFlag.setImageResource(R.mipmap.img_goddess_flag)
    } else { //否则默认为vip特权
      mBinding.ivAuthPermissionFlag.setImageResource(R.mipmap.img_vip_flag)
    }
    onlyLookGroup.setStateListener(object : SelectorGroup.StateListener {
      override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
        when (groupTag) {
          "onlyLookReal" -> {
            // All three filters need VIP or goddess status. Without either, the branch clears its
            // own view and flag and opens OpenVipDialog instead of applying the filter.
            if (AccountHelper.isVip || AccountHelper.isGoddess) {
              mBinding.selectorAuthGoddess.isSelected = false
              mBinding.selectorAuthVip.isSelected = false
              // realStatus takes isSelected, so tapping an active filter again switches it off.
              userIndexViewModel.param.realStatus = isSelected
              userIndexViewModel.param.godlessStatus = false
              userIndexViewModel.param.vipStatus = false
            } else { //没有开通会员打开会员弹框
              userIndexViewModel.param.realStatus = false
              mBinding.selectorAuthReal.isSelected = false
              OpenVipDialog(this@ConditionFilterActivity, 4).show()
            }
          }

          "onlyLookGoddess" -> {
            if (AccountHelper.isVip || AccountHelper.isGoddess) {
              mBinding.selectorAuthReal.isSelected = false
              mBinding.selectorAuthVip.isSelected = false
              userIndexViewModel.param.realStatus = false
              userIndexViewModel.param.godlessStatus = isSelected
              userIndexViewModel.param.vipStatus = false
            } else { //没有开通会员打开会员弹框
              userIndexViewModel.param.godlessStatus = false
              mBinding.selectorAuthGoddess.isSelected = false
              OpenVipDialog(this@ConditionFilterActivity, 4).show()
            }
          }

          "onlyLookVip" -> {
            if (AccountHelper.isVip || AccountHelper.isGoddess) {
              mBinding.selectorAuthGoddess.isSelected = false
              mBinding.selectorAuthReal.isSelected = false
              userIndexViewModel.param.realStatus = false
              userIndexViewModel.param.godlessStatus = false
              userIndexViewModel.param.vipStatus = isSelected
            } else { //没有开通会员打开会员弹框
              userIndexViewModel.param.vipStatus = false
              mBinding.selectorAuthVip.isSelected = false
              OpenVipDialog(this@ConditionFilterActivity, 4).show()
            }
          }
        }
      }
    })
  }

  //推荐控件
  private fun setupRecommendGroup() {
    // This follows the same one-at-a-time pattern as the only-look group. Online and distance are
    // free to use, while the newcomer option requires VIP or goddess status.
    val recommendGroup = SelectorGroup()
    recommendGroup.choiceMode = SelectorGroup.MODE_MULTIPLE_CHOICE
    mBinding.selectorRankOnline.setGroup("recommendOnline", recommendGroup)
    mBinding.selectorRankDistance.setGroup("recommendDistance", recommendGroup)
    mBinding.selectorRankNewcomer.setGroup("recommendNewcomer", recommendGroup)
    // Only the online entry has its flag hidden, as it needs no privilege.
    mBinding.selectorRankOnline.setFlagVisible(false) //取消标识
    if (!AccountHelper.isMale && AccountHelper.isGoddess) { //当前为女性 且 为女神则打开女神特权
      mBinding.selectorRankNewcomer.setImageUnSelectedRes(R.mipmap.img_goddess_flag)
      mBinding.selectorRankNewcomer.setImageSelectedRes(R.mipmap.img_goddess_uncheck)
    } else { //否则默认为vip特权
      mBinding.selectorRankNewcomer.setImageUnSelectedRes(R.mipmap.img_filter_vip_checked)
      mBinding.selectorRankNewcomer.setImageSelectedRes(R.mipmap.img_filter_vip_unchecked)
    }
    // The newcomer option is shown to male users and to goddess users, and hidden for other female
    // users.
    mBinding.selectorRankNewcomer.visibility = if (AccountHelper.isGoddess || AccountHelper.isMale) View.VISIBLE else View.GONE
    recommendGroup.setStateListener(object : SelectorGroup.StateListener {
      override fun onStateChange(groupTag: String?, tag: String?, isSelected: Boolean) {
        // Logs every state change in this group, including the reverts made by the non-VIP branch.
        LogUtils.d("groupTag:$groupTag,isSelected:$isSelected")
        when (groupTag) {
          "recommendOnline" -> {
            mBinding.selectorRankNewcomer.isSelected = false
            mBinding.selectorRankDistance.isSelected = false
            userIndexViewModel.param.onLine = isSelected
            userIndexViewModel.param.distanceTop = false
            userIndexViewModel.param.newUserTop = false
          }

          "recommendDistance" -> {
            mBinding.selectorRankOnline.isSelected = false
            mBinding.selectorRankNewcomer.isSelected = false
            userIndexViewModel.param.onLine = false
            userIndexViewModel.param.distanceTop = isSelected
            userIndexViewModel.param.newUserTop = false
          }

          "recommendNewcomer" -> {
            // A user without VIP or goddess status gets newUserTop forced to false and is shown
            // the VIP dialog.
            if (AccountHelper.isVip || AccountHelper.isGoddess) {
              mBinding.selectorRankOnline.isSelected = false
              mBinding.selectorRankDistance.isSelected = false
              userIndexViewModel.param.onLine = false
              userIndexViewModel.param.distanceTop = false
              userIndexViewModel.param.newUserTop = isSelected
            } else { //没有开通会员打开会员弹框
              userIndexViewModel.param.newUserTop = false
              mBinding.selectorRankNewcomer.isSelected = false
              OpenVipDialog(this@ConditionFilterActivity, 4).show()
            }
          }
        }
      }
    })
    //默认选中在线
    mBinding.selectorRankOnline.isSelected = true
    // The default is set on the view and in param directly, without going through the group, so
    // the online, distance and newcomer flags start as true, false, false.
    userIndexViewModel.param.onLine = true
    userIndexViewModel.param.distanceTop = false
    userIndexViewModel.param.newUserTop = false
  }

  /**
   * Toggles the goddess selector between VISIBLE and GONE. Hiding it does not clear
   * param.godlessStatus.
   */
  private fun updateGoddessVisibility(isVisible: Boolean) {
    mBinding.selectorAuthGoddess.visibility = if (isVisible) View.VISIBLE else View.GONE
  }

  /**
   * The dialog's callback writes the picked city name onto the entry and its code into cityId.
   * cityChosen is left as it is.
   */
  private fun showCityPicker(citys: AdministrativeMap) {
    CitySelectDialog(this, citys, null) { cityName, cityCode ->
      mBinding.selectorLocationCity.setIconVisible(true)
      mBinding.selectorLocationCity.setText(cityName)
      userIndexViewModel.param.cityId = cityCode
    }.show()
  }
}
