package com.weldaren.cpfate.module_login.ui.vm

import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.extend.getDayBySplitDateStr
import com.weldaren.cpfate.lib_common.extend.getMonthBySplitDateStr
import com.weldaren.cpfate.lib_common.extend.getYearBySplitDateStr
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.utils.HobbyOrExpectHelper
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_login.bean.NickNameBean
import com.weldaren.cpfate.module_login.repository.UserRepository
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import java.util.Calendar

/**
 * Registration state shared by UserInfoInputActivity and its step fragments. The pages edit one
 * copy of the logged-in account; it is sent to user/user/improve in three parts: nickname and
 * avatar, then the basic profile, then likes, hobbies, signature and social account.
 */
class UserInfoInputViewModel : BaseViewModel() {

    private val userRepository by lazy { UserRepository() }

    // A copy, so the saved account only changes once the server accepts the profile
    private val bean: AccountUserBean = AccountHelper.getAccountUserInfo()?.copy() ?: AccountUserBean()

    // A code that came with the account cannot be changed on the sex page
    private val presetInviteCode = bean.invitationCode

    val hobbySelection = HobbyOrExpectHelper(true)
    val likeTypeSelection = HobbyOrExpectHelper(false)

    private val progress = MutableStateFlow(0)
    private val progressType = MutableStateFlow(bean.sex)
    private val nextStepText = MutableStateFlow("")

    // The pages reach the same bean under several names
    @get:JvmName("userBeanValue")
    val userBean: AccountUserBean get() = bean

    fun getUserBean(): AccountUserBean = bean

    fun getAccountUserBean(): AccountUserBean = bean

    fun getUserInfo(): AccountUserBean = bean

    fun accountUser(): AccountUserBean = bean

    fun inputInfo(): AccountUserBean = bean

    // region sex and flow

    /** 0 is male, 1 female (as in AccountHelper). */
    fun setSex(sex: Int) {
        bean.sex = sex
        progressType.value = sex
    }

    fun isMale() = bean.sex == 0

    /** The sex toggle is off while the sex is 0. */
    fun isSexUnchecked() = bean.sex == 0

    // Men skip the measurements page and get the men's lists, so these all follow isMale()
    fun isAlternateFlow() = isMale()

    fun isUpdate() = isMale()

    fun hasExtraSteps() = isMale()

    /** Only women must give a social account. */
    fun isSocialOptional() = isMale()

    // endregion

    // region progress bar and next button

    fun progressFlow(): Flow<Int> = progress

    /** Emits the sex: 0 (men, one page less) uses a shorter bar. */
    fun progressTypeFlow(): Flow<Int> = progressType

    fun nextStepTextFlow(): StateFlow<String> = nextStepText

    fun setProgress(value: Int) {
        progress.value = value
    }

    fun updateProgress(value: Int) = setProgress(value)

    fun setStep(value: Int) = setProgress(value)

    fun setNextText(text: String) {
        nextStepText.value = text
    }

    fun setNextButtonText(text: String) = setNextText(text)

    fun updateNextText(text: String) = setNextText(text)

    /** The last page's button shows a welcome text instead of "next". */
    fun setWelcomeText(text: String) = setNextText(text)

    // endregion

    // region checks

    fun isInviteCodeLocked() = presetInviteCode.isNotEmpty()

    fun isNicknameEmpty() = bean.userName.isEmpty()

    fun isAvatarEmpty() = bean.avatarUrl.isEmpty()

    /** True when no birthday is set or the user is under 18. */
    fun isBirthdayInvalid(): Boolean {
        val year = bean.birthday.getYearBySplitDateStr()
        val month = bean.birthday.getMonthBySplitDateStr()
        val day = bean.birthday.getDayBySplitDateStr()
        if (year == -1 || month == -1 || day == -1) return true
        val adult = Calendar.getInstance().apply {
            clear()
            set(year + 18, month - 1, day)
        }
        return adult.after(Calendar.getInstance())
    }

    fun isSocialAccountMissing(isSocialShown: Boolean) =
        isSocialShown && bean.socialMediaAccounts.isEmpty()

    // endregion

    // region avatar and nickname

    /** The avatar dialog's isMale flag: women's photos go through the biopsy check. */
    fun isNeedCheck() = isMale()

    private fun defaultAvatar() = if (isMale()) bean.defaultUserIconMan else bean.defaultUserIconLady

    fun isDefaultAvatarNeeded() = defaultAvatar().isNotEmpty()

    fun applyDefaultAvatar() {
        val avatar = defaultAvatar()
        bean.userIcon = avatar
        bean.waitingUserIcon = avatar
        bean.originalUserIcon = ""
        bean.waitingOriginalUserIcon = ""
    }

    suspend fun requestNickName(): BaseResponse<NickNameBean> = userRepository.fetchNickname(bean.sex)

    // endregion

    // region city defaults (the located place)

    fun getDefaultProvinceName(): String = SystemGlobalInfo.getProvince()

    fun getDefaultCityName(): String = SystemGlobalInfo.getCity()

    // endregion

    // region submits

    private fun nicknameAvatarParams(): MutableMap<String, Any> = mutableMapOf(
        "sex" to bean.sex,
        "userName" to bean.userName,
        "userIcon" to bean.avatarUrl,
        "originalUserIcon" to bean.originalAvatarUrl,
        "invitationCode" to bean.invitationCode
    )

    private fun basicInfoParams(): MutableMap<String, Any> = nicknameAvatarParams().apply {
        put("birthday", bean.birthday)
        put("profession", bean.profession)
        put("income", bean.income)
        put("height", bean.height)
        put("weight", bean.weight)
        // Measurements are asked of women only
        if (!isMale()) {
            put("bust", bean.bust)
            put("waist", bean.waist)
            put("hip", bean.hip)
        }
        put("residentProvince", bean.residentProvince)
        put("residentCity", bean.residentCity)
    }

    suspend fun submitNicknameAvatar(): Flow<BaseResponse<AccountUserBean>> =
        userRepository.improveUserInfo(nicknameAvatarParams())

    suspend fun submitBasicInfo(): Flow<BaseResponse<AccountUserBean>> =
        userRepository.improveUserInfo(basicInfoParams())

    /** The list bean turns the picked labels into the ids the server stores. */
    suspend fun submitUserInfo(userImproveListBean: UserImproveListBean?): Flow<BaseResponse<AccountUserBean>> =
        userRepository.improveUserInfo(basicInfoParams().apply {
            put("expecteObjects", likeTypeSelection.getSelectedIds(userImproveListBean))
            put("hobbies", hobbySelection.getSelectedIds(userImproveListBean))
            put("userSign", bean.userSign)
            put("socialMediaAccounts", bean.socialMediaAccounts)
            put("socialMediaType", bean.socialMediaType)
        })

    // endregion
}
