package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.param.CaptchaLoginParam
import com.weldaren.cpfate.lib_common.bean.param.ChangePhoneNumParam
import com.weldaren.cpfate.lib_common.bean.param.ChangePwdParam
import com.weldaren.cpfate.lib_common.bean.param.OauthPhoneParam
import com.weldaren.cpfate.lib_common.bean.param.PwdLoginParam
import com.weldaren.cpfate.lib_common.bean.param.SendCaptchaParam
import com.weldaren.cpfate.lib_common.bean.param.UserLogOffParam
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.Headers
import retrofit2.http.POST

/**
 * Description: 用户账号信息
 */
interface UserAccountApi {

    /**
     * 发送登录验证码
     */
    @POST("third/sms/sendLoginCaptcha")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun sendLoginCaptcha(@Body mParams: SendCaptchaParam): BaseResponse<CommonBean>

    /**
     * 用户账号密码登录
     */
    @POST("auth/passwordLogin")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun passwordLogin(@Body mParams: PwdLoginParam): BaseResponse<AccountUserBean>

    /**
     * 用户手机号码验证码登录
     */
    @POST("auth/captchaLogin")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun captchaLogin(@Body mParams: CaptchaLoginParam): BaseResponse<AccountUserBean>

    /**
     * 修改密码
     */
    @POST("user/user/updatePasswordPlus")
    suspend fun changePassword(@Body mParams: ChangePwdParam): BaseResponse<String>

    /**
     * 发送更换手机号验证码
     */
    @POST("third/sms/sendChangePhoneNumberCaptcha")
    suspend fun sendChangePhoneNumberCaptcha(@Body params: SendCaptchaParam): BaseResponse<CommonBean>

    /**
     * 更改手机号
     */
    @POST("user/user/changePhoneNumberCaptchaV2")
    suspend fun changePhoneNumber(@Body params: ChangePhoneNumParam): BaseResponse<String>

    /**
     * 更新密码
     */
    @POST("user/user/updatePassword")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun updatePassword(@Body mParams: RequestBody): BaseResponse<AccountUserBean>

    /**
     * 修改或忘记密码
     */
    @POST("user/user/setOrForgetPas")
    suspend fun setOrForgetPas(@Body params: RequestBody): BaseResponse<String>

    /**
     * 修改注册密码
     */
    @POST("user/user/updatePasswordPlus")
    suspend fun updatePasswordPlus(@Body params: RequestBody): BaseResponse<String>

    //发送忘记密码验证码
    @POST("third/sms/sendForgetCaptcha")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun sendForgetCaptcha(@Body mParams: SendCaptchaParam): BaseResponse<CommonBean>

    //重置密码
    @POST("user/user/resetPasswordBeforeLogin")
    suspend fun resetPasswordBeforeLogin(@Body mParams: RequestBody): BaseResponse<AccountUserBean>

    //发送重置密码验证码
    @POST("third/sms/sendRestPsdCaptcha")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun sendRestPsdCaptcha(@Body mParams: SendCaptchaParam): BaseResponse<CommonBean>

    //一键验证手机号
    @POST("auth/oauthPhone")
    @Headers("Content-Type:application/json;charset=UTF-8")
    suspend fun oauthPhone(@Body mParams: OauthPhoneParam): BaseResponse<AccountUserBean>

    //发送注销验证码
    @POST("third/sms/sendUserCloseAccountCaptcha")
    suspend fun sendLogOffCaptcha(@Body params: SendCaptchaParam): BaseResponse<CommonBean>

    //用户注销
    @POST("user/user/userCloseAccount")
    suspend fun userLogOff(@Body params: UserLogOffParam): BaseResponse<String>
}
