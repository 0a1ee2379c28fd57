/*
 * Shows the editable profile as a list of rows and sends each tap to a dialog, a navigation, or
 * the avatar picker, depending on which flag the row's bean carries. Every dialog callback writes
 * the chosen value into editViewModel.mAfterUserBean, updates the row's display text, and calls
 * refreshItem, which rebinds that row and re-evaluates the save button. initData fetches the
 * improvement info and passes it to initProfileList together with
 * appViewModel.userImproveListBean. Separately, the adapter's contents are replaced whenever
 * editViewModel.profileList emits. Save submits through submitUserInfo and closes the page on
 * success.
 */
package com.weldaren.cpfate.module_personal.ui.page

import android.os.Bundle
import android.util.ArrayMap
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.weldaren.cpfate.lib_3dpickerview.AdministrativeMap
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.extend.divider
import com.weldaren.cpfate.lib_common.extend.fastClick
import com.weldaren.cpfate.lib_common.extend.finish
import com.weldaren.cpfate.lib_common.extend.getBustBySplitStr
import com.weldaren.cpfate.lib_common.extend.getHeightBySplitStr
import com.weldaren.cpfate.lib_common.extend.getHipBySplitStr
import com.weldaren.cpfate.lib_common.extend.getWaistBySplitStr
import com.weldaren.cpfate.lib_common.extend.getWeightBySplitStr
import com.weldaren.cpfate.lib_common.extend.go
import com.weldaren.cpfate.lib_common.extend.itemClick
import com.weldaren.cpfate.lib_common.extend.removeAnimator
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.vm.AppViewModel
import com.weldaren.cpfate.lib_common.widget.DividerOrientation
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_common.widget.dialog.UserInfoSelectAvatarDialog
import com.weldaren.cpfate.lib_core.base.ViewBindingFragment
import com.weldaren.cpfate.lib_core.base.appViewModel
import com.weldaren.cpfate.lib_core.http.base.ApiFailResponse
import com.weldaren.cpfate.lib_core.http.base.ApiSuccessResponse
import com.weldaren.cpfate.lib_core.http.ktx.asChain
import com.weldaren.cpfate.lib_core.http.scope.scopeWithDialog
import com.weldaren.cpfate.lib_core.http.scope.scopeWithLife
import com.weldaren.cpfate.lib_core.toast.showToast
import com.weldaren.cpfate.lib_core.utils.load
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.EditProfileBean
import com.weldaren.cpfate.module_personal.bean.EditProfileTypeBean
import com.weldaren.cpfate.module_personal.databinding.ModulePersonalFragmentEditProfileBinding
import com.weldaren.cpfate.module_personal.ui.dialog.EditProfileDialog
import com.weldaren.cpfate.module_personal.vm.EditProfileViewModel

/**
 * editViewModel is obtained with activityViewModels, so every fragment of the hosting activity
 * that requests EditProfileViewModel shares the same instance and its pending edits. appViewModel
 * provides the option lists and the name-to-value converters the dialogs rely on.
 */
class EditProfileFragment : ViewBindingFragment<ModulePersonalFragmentEditProfileBinding>() {

    private val editViewModel by activityViewModels<EditProfileViewModel>()
    private val appViewModel by appViewModel<AppViewModel>()

    /**
     * A two-type adapter: rows with itemType 0 use the common layout and rows with itemType 1 use
     * the sign layout. convert binds only these two types, so a row with any other itemType is
     * left unbound.
     */
    private val mEditProfileAdapter = object : BaseMultiItemQuickAdapter<EditProfileBean, BaseViewHolder>() {
        init {
            addItemType(0, R.layout.module_personal_item_edit_profile_common)
            addItemType(1, R.layout.module_personal_item_edit_profile_sign)
        }

        override fun convert(holder: BaseViewHolder, item: EditProfileBean) {
            when(item.itemType) {
                0 -> {
                    // Both branches set the image's visibility because RecyclerView reuses
                    // holders. Without the GONE branch, a holder that once showed the avatar would
                    // keep the image visible on a plain row.
                    if (item.isShowImage) {
                        val ivImage = holder.getView<ImageView>(R.id.iv_image)
                        ivImage.visibility = View.VISIBLE
                        ivImage.load(item.imagePath) {
                            // Falls back to the default avatar resource when imagePath cannot be
                            // loaded.
                            error(com.weldaren.cpfate.lib_common.R.mipmap.img_default_avatar)
                        }
                    } else {
                        holder.getView<View>(R.id.iv_image).visibility = View.GONE
                    }
                    // The description text is still set while hidden, so toggling isShowDesc later
                    // needs no extra bind step.
                    holder.setGone(R.id.tv_desc, !item.isShowDesc)
                    holder.setText(R.id.tv_desc, item.descText)
                    holder.setText(R.id.tv_left, item.leftText)
                    holder.setGone(R.id.iv_arrow, !item.isShowArrow)
                }
                1 -> {
                    holder.setText(R.id.tv_desc, item.descText)
                    holder.setText(R.id.tv_left, item.leftText)
                }
            }
        }

    }

    /**
     * Created on the first avatar tap and then reused, so repeated taps re-show one instance
     * instead of stacking new dialogs.
     */
    private var avatarDialog: UserInfoSelectAvatarDialog? = null

    override fun getLayoutViewBinding(inflater: LayoutInflater): ModulePersonalFragmentEditProfileBinding {
        return ModulePersonalFragmentEditProfileBinding.inflate(inflater)
    }

    override fun initView(savedInstanceState: Bundle?) {
        with(mBinding) {
            titleLayout.btnBack.fastClick { finish() }

            profileList.removeAnimator()
            profileList.layoutManager = LinearLayoutManager(requireContext())
            profileList.divider {
                color = ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_e8e8e8)
                setDivider(1, true)
                setMargin(26, 26, true)
                orientation = DividerOrientation.HORIZONTAL
                endVisible = true
            }
            profileList.adapter = mEditProfileAdapter

            // The flags are tested in order and the first true one wins, so a bean with several
            // flags only triggers the earliest branch. A bean with no flag set does nothing on
            // tap.
            mEditProfileAdapter.itemClick { adapter, _, position ->
                val bean = adapter.data[position] as EditProfileBean
                when {
                    bean.isAvatar -> {
                        showChoosePhotoDialog()
                    }
                    bean.isName -> {
                        showNameDialog(bean.descText)
                    }
                    bean.isSocialAccount -> {
                        // The option list is fetched through appViewModel before the dialog opens.
                        // bean.descText is captured at tap time as the dialog's current value.
                        appViewModel.getSocialList { socialList ->
                            showSocialAccountDialog(bean.descText, socialList)
                        }
                    }
                    bean.isBirth -> {
                        showBirthDialog(bean.descText)
                    }
                    bean.isProfession -> {
                        appViewModel.getProfessionList { professionList ->
                            showProfessionDialog(bean.descText, professionList)
                        }
                    }
                    bean.isIncome -> {
                        appViewModel.getRevenueList { revenueList ->
                            showIncomeDialog(bean.descText, revenueList)
                        }
                    }
                    bean.isFigure -> {
                        showFigureDialog(bean.descText)
                    }
                    bean.isBWH -> {
                        showBWHDialog(bean.descText)
                    }
                    bean.isCity -> {
                        // The city dialog receives no current text. It reads the current province
                        // and city from mAfterUserBean instead.
                        appViewModel.getProvinces { data ->
                            showCityDialog(data)
                        }
                    }
                    bean.isLikeType -> {
                        // These rows navigate away instead of opening a dialog. Their changes are
                        // not routed through refreshItem in this fragment.
                        go(R.id.editProfileLikeTypeFragment)
                    }
                    bean.isHobby -> {
                        go(R.id.editProfileHobbyFragment)
                    }
                    bean.isSign -> {
                        showSignDialog(bean.descText)
                    }
                }
            }

            // scopeWithDialog wraps the submit flow. On success the page toasts the message and
            // finishes. On failure it stays open so the user can correct the edits.
            saveButton.fastClick {
                scopeWithDialog {
                    editViewModel.submitUserInfo().collect {
                        when(it) {
                            is ApiSuccessResponse -> {
                                it.msg.showToast()
                                finish()
                            }
                            is ApiFailResponse -> {
                                // A failure with code 207 shows its message in a SimpleDialog with
                                // a single right button. Every other failure code only toasts the
                                // message.
                                if (it.code == 207) {
                                    SimpleDialog(requireContext(), SimpleDialog.SimpleBean(contentText = it.msg.orEmpty(), rightText = "确定") , true).show()
                                } else {
                                    it.msg.showToast()
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    override fun initData() {
        scopeWithDialog {
            // The hint and the list are only set up when the request succeeds and data is
            // non-null. Otherwise the list stays empty and the hint text is untouched.
            editViewModel.fetchImproveUserInfo().asChain().onSuccess {
                it.data?.let { account ->
                    showImproveHint(account)
                    editViewModel.initProfileList(appViewModel.userImproveListBean, account)
                }
            }.action()
        }

        // The adapter data is replaced wholesale on each emission. Fields edited in place by the
        // dialogs only survive if the emitted list keeps the same bean objects.
        scopeWithLife {
            editViewModel.profileList.collect { profileList ->
                mEditProfileAdapter.setList(profileList)
            }
        }
    }

    /**
     * Recomputing here covers rows opened with go(), whose edits never call refreshItem in this
     * fragment.
     */
    override fun onResume() {
        super.onResume()
        refreshSaveButton()
    }

    /**
     * 显示今日剩余修改次数的文案提示
     */
    private fun showImproveHint(account: AccountUserBean) {
        // A positive freeTimeImprove builds a three-part span: a grey prefix, the count in the
        // accent colour, then a grey suffix. For example, freeTimeImprove = 3 renders the number 3
        // highlighted. A zero or negative count shows the plain exhausted text instead. In both
        // cases the member-privilege note is appended only when vipStatus is true.
        mBinding.availableCountText.text = account.run { if (freeTimeImprove > 0) {
            SpanUtils().append("今日可修改 ").setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999))
                .append(freeTimeImprove.toString()).setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_ba944e))
                .append(" 次${if (vipStatus) "（含会员特权）" else ""}").setForegroundColor(ColorUtils.getColor(com.weldaren.cpfate.lib_common.R.color.color_999999)).create()
        } else {
            "今日可修改次数已用完${if (vipStatus) "（含会员特权）" else ""}"
        } }
    }

    /**
     * 显示头像编辑框
     */
    private fun showChoosePhotoDialog() {
        // When the dialog already exists, it is shown and the return inside apply exits the whole
        // function. This is also what happens when the biopsyFail callback calls this method
        // again.
        avatarDialog?.apply {
            show()
            return
        }
        // The avatar row is looked up by its isAvatar flag. If no such row exists, the chosen
        // paths are discarded and nothing in mAfterUserBean changes.
        avatarDialog = UserInfoSelectAvatarDialog(requireActivity(), AccountHelper.isMale(), biopsyFail = { showChoosePhotoDialog() }) { cutPath, originPath ->
            mEditProfileAdapter.data.find { it.isAvatar }?.let {
                // 同步头像Path信息
                editViewModel.mAfterUserBean.userIcon = cutPath
                // The original path goes into both originalUserIcon and waitingOriginalUserIcon,
                // just as cutPath fills both userIcon and waitingUserIcon above.
                editViewModel.mAfterUserBean.originalUserIcon = originPath
                editViewModel.mAfterUserBean.waitingUserIcon = cutPath
                editViewModel.mAfterUserBean.waitingOriginalUserIcon = originPath
                // 列表上展示的图片
                it.imagePath = cutPath
                // 刷新到列表
                refreshItem(it)
            }
        }
        avatarDialog?.show()
    }

    /**
     * 刷新保存按钮状态
     */
    private fun refreshSaveButton() {
        // The button is clickable only when isUnchanged() is false and hasFreeTimeImprove() is true.
        // It is recomputed after every row edit and on resume.
        mBinding.saveButton.setBtnClickable(editViewModel.run { !isUnchanged() && hasFreeTimeImprove() })
    }

    /**
     * 刷新item
     */
    private fun refreshItem(bean: EditProfileBean) {
        mEditProfileAdapter.apply {
            // indexOf locates the bean's current position so that only that row is rebound. This
            // is not a full list refresh.
            notifyItemChanged(data.indexOf(bean))
        }
        // Runs after every row edit, so the save button reflects the latest difference from the
        // loaded profile.
        refreshSaveButton()
    }

    /**
     * 显示昵称编辑框
     */
    private fun showNameDialog(current: String) {
        // The first EditProfileTypeBean argument picks the dialog variant. In this fragment 1 is
        // the name, 2 social account, 3 birthday, 4 profession, 5 height and weight, 6
        // bust/waist/hip, 7 city, 8 income and 9 sign.
        EditProfileDialog(requireContext(), EditProfileTypeBean(1, current)) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isName }?.let {
                // Only the name field of mAfterUserBean changes. The visible row text mirrors the
                // same result.
                editViewModel.mAfterUserBean.userName = resultBean.result
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示社交账号编辑框
     */
    private fun showSocialAccountDialog(current: String, socialList: List<String>) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(
            itemType = 2,
            descText = current,
            extras = ArrayMap<String, Any>().apply {
                put("key_list_data", socialList)
                // The currently saved platform name is handed to the dialog so it can preselect
                // the existing platform.
                put("key_social_platform_name", editViewModel.mAfterUserBean.socialMediaTypeName)
            }
        )) { resultBean ->
            val socialPlatformName = resultBean.extras["key_social_platform_name"] as String
            // The platform name and code are written before the row lookup, so they update even
            // when no social row is found. The code becomes an empty string if userImproveListBean
            // is null.
            editViewModel.mAfterUserBean.socialMediaTypeName = socialPlatformName
            editViewModel.mAfterUserBean.socialMediaType = appViewModel.userImproveListBean?.convert2SocialValue(socialPlatformName) ?: ""
            mEditProfileAdapter.data.find { bean -> bean.isSocialAccount }?.let {
                editViewModel.mAfterUserBean.socialMediaAccounts = resultBean.result
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示生日编辑框
     */
    private fun showBirthDialog(current: String) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(3, current)) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isBirth }?.let {
                // Birthday and constellation come from the dialog's extras, while the row displays
                // the formatted result string.
                editViewModel.mAfterUserBean.birthday = resultBean.extras["key_birth"] as String
                editViewModel.mAfterUserBean.constellation = resultBean.extras["key_constellation"] as String
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示职业编辑框
     */
    private fun showProfessionDialog(current: String, professionList: List<String>) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(4,
            current,
            extras = ArrayMap<String, Any>().apply {
                put("key_list_data", professionList)
            })) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isProfession }?.let {
                editViewModel.mAfterUserBean.professionName = resultBean.result
                // The display name is kept in professionName and its mapped code in profession.
                // The code is an empty string when userImproveListBean is null.
                editViewModel.mAfterUserBean.profession = appViewModel.userImproveListBean?.convert2ProfessionValue(resultBean.result) ?: ""
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示每月收入编辑框
     */
    private fun showIncomeDialog(current: String, incomeList: List<String>) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(
            8,
            current,
            extras = ArrayMap<String, Any>().apply {
                put("key_list_data", incomeList)
            }
        )) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isIncome }?.let {
                editViewModel.mAfterUserBean.incomeName = resultBean.result
                // As with profession, the income label and its converted value are stored
                // separately. The value is an empty string when no option list is loaded.
                editViewModel.mAfterUserBean.income = appViewModel.userImproveListBean?.convert2IncomeValue(resultBean.result) ?: ""
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示身高、体重编辑框
     */
    private fun showFigureDialog(current: String) {
        // editViewModel.isMale is passed only to this variant.
        EditProfileDialog(requireContext(), EditProfileTypeBean(5, current), isMale = editViewModel.isMale) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isFigure }?.let {
                // One combined result string is split into height and weight by the split-string
                // extensions, and the row keeps the combined string.
                editViewModel.mAfterUserBean.height = resultBean.result.getHeightBySplitStr()
                editViewModel.mAfterUserBean.weight = resultBean.result.getWeightBySplitStr()
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示三围编辑框
     */
    private fun showBWHDialog(current: String) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(6, current)) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isBWH }?.let {
                // The combined bust/waist/hip string is split into three fields. The unsplit text
                // stays on the row.
                editViewModel.mAfterUserBean.bust = resultBean.result.getBustBySplitStr()
                editViewModel.mAfterUserBean.waist = resultBean.result.getWaistBySplitStr()
                editViewModel.mAfterUserBean.hip = resultBean.result.getHipBySplitStr()
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * 显示居住地编辑框
     */
    private fun showCityDialog(allProvinceMap: AdministrativeMap) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(
            7,
            extras = ArrayMap<String, Any>().apply {
                // The full province map plus the current province and city names let the dialog
                // open on the existing selection.
                put("key_all_province_map", allProvinceMap)
                put("key_province_name", editViewModel.mAfterUserBean.provinceName)
                put("key_city_name", editViewModel.mAfterUserBean.cityName)
            }
        )) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isCity }?.let {
                // The ids go into the resident fields and the readable names into provinceName and
                // cityName. The names are needed next time as the dialog's starting selection.
                editViewModel.mAfterUserBean.residentProvince = resultBean.extras["key_province_id"] as String
                editViewModel.mAfterUserBean.residentCity = resultBean.extras["key_city_id"] as String
                editViewModel.mAfterUserBean.provinceName = resultBean.extras["key_province_name"] as String
                editViewModel.mAfterUserBean.cityName = resultBean.extras["key_city_name"] as String
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

    /**
     * Opens the signature editor with the row's current text.
     */
    private fun showSignDialog(current: String) {
        EditProfileDialog(requireContext(), EditProfileTypeBean(9, current)) { resultBean ->
            mEditProfileAdapter.data.find { bean -> bean.isSign }?.let {
                // Writes the signature into userSign and mirrors it on the row before rebinding
                // it.
                editViewModel.mAfterUserBean.userSign = resultBean.result
                it.descText = resultBean.result
                refreshItem(it)
            }
        }.show()
    }

}
