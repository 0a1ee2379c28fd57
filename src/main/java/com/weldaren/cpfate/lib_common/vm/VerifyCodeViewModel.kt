/*
 * Serves verification-code and password screens: each suspend method passes its arguments
 * unchanged to one lazily built repository and returns its BaseResponse, so callers must run it
 * inside a coroutine. countDownCoroutines stands apart, running a once-per-second timer whose tick
 * and finish callbacks run on the main thread and whose Job lets the caller stop it early.
 */
package com.weldaren.cpfate.lib_common.vm

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.repository.VerifyCodeRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onEach

class VerifyCodeViewModel : BaseViewModel() {
    /**
     * Built on the first call of any request method, then shared by all of them.
     */
    private val verifyCodeRepository by lazy { VerifyCodeRepository() }
    private val _responseCode = MutableLiveData<Int>()
    /**
     * Exposes only the read-only view, so observers cannot post values.
     */
    val responseCode: LiveData<Int>
        get() = _responseCode
    
    /**
     *  发送注册/登录验证码
     */
    suspend fun sendLoginCaptcha(mobile: String): BaseResponse<CommonBean> = verifyCodeRepository.sendLoginCaptcha(mobile)
    
    /**
     *  发送重置密码验证码(忘记密码)
     */
    suspend fun sendForgetCaptcha(mobile: String): BaseResponse<CommonBean> = verifyCodeRepository.sendForgetCaptcha(mobile)
    
    /**
     *  忘记或设置密码
     */
    suspend fun updatePassword(password: String, code: String, phoneNumber: String): BaseResponse<AccountUserBean> = verifyCodeRepository.updatePassword(password, code, phoneNumber)
    
    /**
     *  发送更换手机验证码
     */
    suspend fun sendChangePhoneNumberCaptcha(mobile: String): BaseResponse<CommonBean> = verifyCodeRepository.sendChangePhoneNumberCaptcha(mobile)
    
    /**
     *  发送注销手机验证码
     */
    suspend fun sendLogOffCaptcha(mobile: String): BaseResponse<CommonBean> = verifyCodeRepository.sendLogOffCaptcha(mobile)
    
    /**
     *  倒计时协程
     */
    fun countDownCoroutines(
        countdownTime: Int = 60,
        onTick: (Int) -> Unit,
        onFinish: () -> Unit,
        scope: CoroutineScope = viewModelScope
    ): Job = flow {
        // The range includes 0, so the default 60 gives 61 ticks (60 down to 0); a negative
        // countdownTime gives no ticks and onFinish at once.
        for (i in countdownTime downTo 0) {
            emit(i)
            // The delay also follows the 0 tick, so onFinish comes about a second later;
            // flowOn(Default) keeps this loop off the main thread, while flowOn(Main) runs onEach
            // and onCompletion there.
            delay(1000L)
        }
    }.flowOn(Dispatchers.Default)
        .onCompletion { onFinish.invoke() }
        .onEach { onTick.invoke(it) }
        .flowOn(Dispatchers.Main)
        .catch { }
        .launchIn(scope)
    
    /**
     *  重置密码
     */
    suspend fun setOrForgetPas(captcha: String, password: String, phoneNumber: String):BaseResponse<AccountUserBean> = verifyCodeRepository.setOrForgetPas(captcha,password,phoneNumber)

    /**
     *  修改密码
     */
    suspend fun updatePasswordPlus(confirmPas: String, password: String):BaseResponse<String> = verifyCodeRepository.updatePasswordPlus(confirmPas,password)


}
