/*
 * Holds the login form's mobile number, verify code and password as LiveData for the UI to
 * observe, and offers suspend calls that each forward straight to a lazily created LoginRepository
 * and return its BaseResponse of AccountUserBean. Each setter writes only when the new value
 * differs from the stored one, so observers are not told about a repeated value. The suspend calls
 * must be run from a coroutine.
 */
package com.weldaren.cpfate.module_login.ui.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_login.repository.LoginRepository

class LoginViewModel : BaseViewModel() {

    private val loginRepository: LoginRepository by lazy { LoginRepository() }

    private fun getRepository() = loginRepository

    private val mobile = MutableLiveData<String>()
    fun getMobile(): LiveData<String> = mobile
    fun setMobile(mobile: String) {
        // Unlike the other two setters, this compares by reference, so an equal string held in a
        // different object still triggers a write.
        if (mobile !== this.mobile.value) {
            this.mobile.value = mobile
        }
    }

    private val verifyCode = MutableLiveData<String>()
    fun getVerifyCode(): LiveData<String> = verifyCode
    fun setVerifyCode(verifyCode: String) {
        if (verifyCode != this.verifyCode.value) {
            this.verifyCode.value = verifyCode
        }
    }

    private val password = MutableLiveData<String>()
    fun getPassword(): LiveData<String> = password
    fun setPassword(password: String) {
        if (password != this.password.value) {
            this.password.value = password
        }
    }

    suspend fun loginWithCode(
        mobile: String,
        code: String,
        type: String
    ): BaseResponse<AccountUserBean> = getRepository().loginByOauthPhone(mobile, code, type)

    /**
     * Forwards the mobiles and captcha to loginByCaptcha; no password is sent.
     */
    suspend fun loginWithPassword(
        mobiles: String,
        captcha: String
    ): BaseResponse<AccountUserBean> = getRepository().loginByCaptcha(mobiles, captcha)

    suspend fun loginWithAccount(
        account: String,
        password: String
    ): BaseResponse<AccountUserBean> = getRepository().loginByPassword(account, password)

    /**
     * Calls resetPassword with the arguments reordered as verifyCode, password, account.
     */
    suspend fun loginWithAccountCode(
        verifyCode: String,
        account: String,
        password: String
    ): BaseResponse<AccountUserBean> = getRepository().resetPassword(verifyCode, password, account)
}
