/*
 * Holds one profile editing session. initProfileList stores the fetched user as the original,
 * makes one editable copy and turns that copy into display rows, which it emits on profileList.
 * Edits go into the copy, either directly through mAfterUserBean or through the two save methods,
 * which read back from the helpers that were seeded while the rows were built. submitUserInfo
 * sends the copy's fields as a map, and isUnchanged compares the copy with the original.
 * initProfileList must run before the save methods, submitUserInfo or any read of mAfterUserBean,
 * because both beans are lateinit.
 */
package com.weldaren.cpfate.module_personal.vm

import androidx.lifecycle.viewModelScope
import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.extend.putOther
import com.weldaren.cpfate.lib_common.repository.UserInfoRepository
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.HobbyOrExpectHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.EditProfileBean
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch

class EditProfileViewModel : BaseViewModel() {
    private val userInfoRepository by lazy { UserInfoRepository() }
    /**
     * Replaced on every initProfileList call, so it always reflects the latest fetched user and is
     * the baseline for isUnchanged and hasFreeTimeImprove.
     */
    private lateinit var mOriginUserBean: AccountUserBean
    /**
     * Public and mutable so callers can write edits straight into it; reading it before the first
     * initProfileList throws UninitializedPropertyAccessException.
     */
    lateinit var mAfterUserBean: AccountUserBean
    /**
     * Two separate helper instances, built with opposite flags, so the hobby selection and the
     * expected-object selection each keep their own state.
     */
    val hobbyHelper by lazy { HobbyOrExpectHelper(true) }
    val expectHelper by lazy { HobbyOrExpectHelper(false) }
    private val mutableProfileList = MutableSharedFlow<List<EditProfileBean>>()
    val profileList: SharedFlow<List<EditProfileBean>> = mutableProfileList
    var isMale = false
        private set
    /**
     * Set only after mAfterUserBean is assigned, so the methods below check it before touching the
     * lateinit beans.
     */
    private var initialized = false

    fun initProfileList(bean: UserImproveListBean?, userBean: AccountUserBean) {
        mOriginUserBean = userBean
        // Worked example: sex 0 gives true, and any other value, including 1, gives false.
        isMale = userBean.sex == 0
        // The editable copy is taken only once, later calls keep the pending edits
        if (!initialized) {
            mAfterUserBean = userBean.copy()
            initialized = true
        }
        // Row count varies: with the social row hidden and a male account there are 11 rows,
        // otherwise up to 13, so a row's position is not fixed.
        val list = mutableListOf<EditProfileBean>().apply {
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_avatar),
                    mAfterUserBean.avatarUrl,
                    isShowImage = true,
                    isShowDesc = false
                )
            )
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_name),
                    descText = mAfterUserBean.userName
                )
            )
            // The label comes from AccountHelper rather than the bean, so it shows the account's
            // sex even if the bean differs, and the row has no arrow.
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_sex),
                    descText = if (AccountHelper.isMale()) "" +
                            "男" else "女",
                    isShowArrow = false
                )
            )
            if (!SystemGlobalInfo.isHideSocial()) {
                add(
                    EditProfileBean(
                        StringUtils.getString(R.string.module_personal_edit_profile_list_social),
                        descText = mAfterUserBean.socialMediaAccounts
                    )
                )
            }
            // Joins the birthday and the constellation, putting the constellation in full-width
            // parentheses after the date.
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_birth),
                    descText = "${mAfterUserBean.birthday}（${mAfterUserBean.constellation}）"
                )
            )
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_profession),
                    descText = mAfterUserBean.professionName
                )
            )
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_income),
                    descText = mAfterUserBean.incomeName
                )
            )
            // Worked example: height 170 and weight 55 display as "170CM · 55KG".
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_figure),
                    descText = "${mAfterUserBean.height}CM · ${mAfterUserBean.weight}KG"
                )
            )
            // The bust, waist and hip row is added only for non-male accounts, which matches the
            // extra keys sent in submitUserInfo.
            if (!AccountHelper.isMale()) {
                add(
                    EditProfileBean(
                        StringUtils.getString(R.string.module_personal_edit_profile_list_bwh),
                        descText = "${mAfterUserBean.bust} · ${mAfterUserBean.waist} · ${mAfterUserBean.hip}"
                    )
                )
            }
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_city),
                    descText = mAfterUserBean.cityName
                )
            )
            // The text returned by labels is also passed to setSelectList, so the helper's
            // selection starts out matching what the row displays, and saveDailyHobbies later
            // reads it back.
            val hobby = hobbyHelper.labels(bean, mAfterUserBean.dailyHobbies)
            hobbyHelper.setSelectList(hobby)
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_hobby),
                    descText = hobby
                )
            )
            val expect = expectHelper.labels(bean, mAfterUserBean.expectedObject)
            expectHelper.setSelectList(expect)
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_like_type),
                    descText = expect
                )
            )
            // itemType 1 marks the signature row apart from the default rows above it.
            add(
                EditProfileBean(
                    StringUtils.getString(R.string.module_personal_edit_profile_list_sign),
                    descText = mAfterUserBean.userSign,
                    itemType = 1
                )
            )
        }
        // emit suspends, so it runs in viewModelScope; the flow keeps the default replay of zero,
        // so a list emitted while nothing collects profileList is not kept for later collectors.
        viewModelScope.launch {
            mutableProfileList.emit(list)
        }
    }

    suspend fun fetchImproveUserInfo(): BaseResponse<AccountUserBean> {
        return userInfoRepository.queryImproveUserInfo()
    }

    /**
     * Writes the helper's current selection back into the editable copy only; nothing is sent
     * until submitUserInfo.
     */
    fun saveDailyHobbies(bean: UserImproveListBean?) {
        mAfterUserBean.dailyHobbies = hobbyHelper.getSelectedIds(bean)
    }

    fun saveExpectedObject(bean: UserImproveListBean?) {
        mAfterUserBean.expectedObject = expectHelper.getSelectedIds(bean)
    }

    /**
     * Every value comes from the edited copy except sex, which is read from AccountHelper.
     */
    suspend fun submitUserInfo(): Flow<BaseResponse<String>> {
        return userInfoRepository.updateUserInfo(
            mutableMapOf(
                "sex" to AccountHelper.sex,
                "userIcon" to mAfterUserBean.avatarUrl,
                "originalUserIcon" to mAfterUserBean.originalAvatarUrl,
                "userName" to mAfterUserBean.userName,
                "birthday" to mAfterUserBean.birthday,
                "profession" to mAfterUserBean.profession,
                "residentProvince" to mAfterUserBean.residentProvince,
                "residentCity" to mAfterUserBean.residentCity,
                "income" to mAfterUserBean.income,
                "expecteObjects" to mAfterUserBean.expectedObject,
                "hobbies" to mAfterUserBean.dailyHobbies,
                "userSign" to mAfterUserBean.userSign,
                "socialMediaAccounts" to mAfterUserBean.socialMediaAccounts,
                "socialMediaType" to mAfterUserBean.socialMediaType,
                "height" to mAfterUserBean.height,
                "weight" to mAfterUserBean.weight
            ).apply {
                // The body measurements are sent only for non-male accounts, so male submissions
                // never carry those keys.
                if (!AccountHelper.isMale()) {
                    putOther(
                        "bust" to mAfterUserBean.bust,
                        "waist" to mAfterUserBean.waist,
                        "hip" to mAfterUserBean.hip
                    )
                }
            }
        )
    }

    fun hasFreeTimeImprove(): Boolean {
        // Checking initialized first means this returns false before the first initProfileList
        // instead of reading an unset mOriginUserBean.
        if (initialized && mOriginUserBean.freeTimeImprove > 0) {
            return true
        }
        return false
    }

    // True when nothing was edited yet, or every edited field still equals the original
    fun isUnchanged(): Boolean {
        // The checks stop at the first field that differs; fields outside this list, such as the
        // constellation, do not count as edits.
        return if (initialized) {
            mOriginUserBean.avatarUrl == mAfterUserBean.avatarUrl
                    && mOriginUserBean.userName == mAfterUserBean.userName
                    && mOriginUserBean.socialMediaType == mAfterUserBean.socialMediaType
                    && mOriginUserBean.socialMediaAccounts == mAfterUserBean.socialMediaAccounts
                    && mOriginUserBean.birthday == mAfterUserBean.birthday
                    && mOriginUserBean.profession == mAfterUserBean.profession
                    && mOriginUserBean.income == mAfterUserBean.income
                    && mOriginUserBean.residentProvince == mAfterUserBean.residentProvince
                    && mOriginUserBean.residentCity == mAfterUserBean.residentCity
                    && mOriginUserBean.userSign == mAfterUserBean.userSign
                    && mOriginUserBean.expectedObject == mAfterUserBean.expectedObject
                    && mOriginUserBean.dailyHobbies == mAfterUserBean.dailyHobbies
                    && mOriginUserBean.height == mAfterUserBean.height
                    && mOriginUserBean.weight == mAfterUserBean.weight
                    && mOriginUserBean.bust == mAfterUserBean.bust
                    && mOriginUserBean.waist == mAfterUserBean.waist
                    && mOriginUserBean.hip == mAfterUserBean.hip
        } else true
    }
}
