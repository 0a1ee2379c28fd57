/*
 * Supplies the account-security screen with list rows and dialog text built from string resources,
 * and forwards phone, password, log-off and logout requests to UserAccountRepository. It also
 * holds three strings set by the screen between calls. userLogOff reads two of them, so the
 * setters must run before it for their values to be sent. The list and dialog builders read
 * resources and the cached account on every call and keep nothing.
 */
package com.weldaren.cpfate.module_personal.vm

import com.blankj.utilcode.util.StringUtils
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.AccountHelper
import com.weldaren.cpfate.lib_common.widget.dialog.SimpleDialog
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.R
import com.weldaren.cpfate.module_personal.bean.LogOffBean
import com.weldaren.cpfate.module_personal.repository.UserAccountRepository
import com.weldaren.cpfate.module_personal.ui.page.AccountSafeFragment

class AccountSafeViewModel : BaseViewModel() {

    private val accountSafeRepository by lazy { UserAccountRepository() }

    /**
     * Kept until userLogOff runs, which sends it along with the two values passed in. If it is
     * never set, an empty string is sent.
     */
    private var originalPhone = ""

    /**
     * Sent by userLogOff as the last argument; stays an empty string if setOriginalCode is never
     * called.
     */
    private var originalCode = ""

    /**
     * Nothing in this class reads this value except getVerifyCode, so it only holds what the
     * screen stores with setVerifyCode.
     */
    private var verifyCode = ""

    fun setOriginalPhone(value: String) {
        originalPhone = value
    }

    fun setOriginalCode(value: String) {
        originalCode = value
    }

    fun getVerifyCode(): String {
        return verifyCode
    }

    fun setVerifyCode(value: String) {
        verifyCode = value
    }

    /**
     * Returns a fresh three-row list on each call, so the array resource needs at least three
     * entries. Only the first row has right-hand text: the cached user's phoneNumber, which
     * becomes "" when there is no cached user info or the number is null.
     */
    fun buildSafeItems(): MutableList<AccountSafeFragment.AccountSafeBean> {
        val items = StringUtils.getStringArray(R.array.module_personal_account_safe)

        return mutableListOf<AccountSafeFragment.AccountSafeBean>().apply {
            add(
                AccountSafeFragment.AccountSafeBean(
                    leftText = items[0],
                    rightText = AccountHelper.getAccountUserInfo()?.phoneNumber.orEmpty()
                )
            )

            add(AccountSafeFragment.AccountSafeBean(items[1]))

            add(AccountSafeFragment.AccountSafeBean(items[2]))
        }
    }

    fun buildModifyPhoneDialog(): SimpleDialog.SimpleBean {
        val title = StringUtils.getString(R.string.module_personal_account_safe_dialog_modify_phone_title)

        val left = StringUtils.getString(R.string.module_personal_account_safe_dialog_modify_phone_left)

        val right = StringUtils.getString(R.string.module_personal_account_safe_dialog_modify_phone_right)

        // The modify-phone dialog has an empty content string, unlike the log-off dialog below,
        // which fills all four fields.
        return SimpleDialog.SimpleBean(title, "", left, right)
    }

    fun buildLogOffDialog(): SimpleDialog.SimpleBean {
        val title = StringUtils.getString(R.string.module_personal_account_safe_dialog_log_off_title)

        val content = StringUtils.getString(R.string.module_personal_account_safe_dialog_log_off_content)

        val left = StringUtils.getString(R.string.module_personal_account_safe_dialog_log_off_left)

        val right = StringUtils.getString(R.string.module_personal_account_safe_dialog_log_off_right)

        return SimpleDialog.SimpleBean(title, content, left, right)
    }

    /**
     * Both arguments are forwarded to changePhoneNumber unchanged and in the same order.
     */
    suspend fun bindPhone(value1: String, value2: String): BaseResponse<String> {
        return accountSafeRepository.changePhoneNumber(value1, value2)
    }

    suspend fun changePassword(value: String): BaseResponse<String> {
        return accountSafeRepository.changePassword(value)
    }

    /**
     * Sends the two arguments followed by the stored originalPhone and originalCode. For example,
     * if only setOriginalPhone was called, originalCode goes out as "".
     */
    suspend fun userLogOff(value1: String, value2: String): BaseResponse<String> {
        return accountSafeRepository.userLogOff(value1, value2, originalPhone, originalCode)
    }

    suspend fun getLogOffReason(): BaseResponse<LogOffBean> {
        return accountSafeRepository.getLogOffReason()
    }

    suspend fun userLogout(): BaseResponse<CommonBean> {
        return accountSafeRepository.userLogout()
    }
}
