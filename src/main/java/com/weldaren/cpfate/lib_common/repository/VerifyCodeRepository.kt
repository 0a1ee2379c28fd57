/*
 * Wraps the account-verification endpoints of UserAccountApi as suspend calls: five methods
 * request a captcha for one mobile number, and three submit password changes. Each method builds
 * its request body first, then passes executeHttp a block that gets the service from
 * HttpConfig.getApiService with SystemGlobalInfo.host and makes one call, so the host is read
 * again at every request. Captcha requests share SendCaptchaParam, while password requests fill a
 * string-keyed map and convert it with asParam. The class holds no state of its own, so its
 * methods can be called in any order.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.UserAccountApi
import com.weldaren.cpfate.lib_common.bean.param.SendCaptchaParam
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam

class VerifyCodeRepository : BaseRepository() {
    /**
     * Returns the BaseResponse from executeHttp for the login captcha endpoint. The other captcha
     * senders below have the same shape and differ only in the UserAccountApi method they call.
     */
    suspend fun sendLoginCaptcha(mobile: String): BaseResponse<CommonBean> {
        val params = SendCaptchaParam(mobile)
        return executeHttp {
            // The service is looked up inside the block, so each request uses whatever host
            // SystemGlobalInfo holds at that moment.
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).sendLoginCaptcha(params)
        }
    }

    suspend fun sendForgetCaptcha(mobile: String): BaseResponse<CommonBean> {
        val params = SendCaptchaParam(mobile)
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).sendForgetCaptcha(params)
        }
    }

    suspend fun sendRestPsdCaptcha(mobile: String): BaseResponse<CommonBean> {
        val params = SendCaptchaParam(mobile)
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).sendRestPsdCaptcha(params)
        }
    }

    suspend fun sendChangePhoneNumberCaptcha(mobile: String): BaseResponse<CommonBean> {
        val params = SendCaptchaParam(mobile)
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).sendChangePhoneNumberCaptcha(params)
        }
    }

    suspend fun sendLogOffCaptcha(mobile: String): BaseResponse<CommonBean> {
        val params = SendCaptchaParam(mobile)
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).sendLogOffCaptcha(params)
        }
    }

    /**
     * Sends the same three keys to the same updatePassword endpoint as updatePassword below. Only
     * the parameter order differs: captcha comes first here, and password comes first there.
     */
    suspend fun setOrForgetPas(
        captcha: String,
        password: String,
        phoneNumber: String
    ): BaseResponse<AccountUserBean> {
        val params = HashMap<String, Any>().apply {
            put("captcha", captcha)
            put("password", password)
            put("phoneNumber", phoneNumber)
        }
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).updatePassword(
                params.asParam()
            )
        }
    }

    suspend fun updatePasswordPlus(passwordOrigin: String, newPas: String): BaseResponse<String> {
        val params = HashMap<String, Any>().apply {
            put("passwordOrigin", passwordOrigin)
            put("password", newPas)
            // newPas fills both password and confirmPwd, so the two fields in the request body
            // always match.
            put("confirmPwd", newPas)

        }
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).updatePasswordPlus(
                params.asParam()
            )
        }
    }

    /**
     * Takes password first. For example, updatePassword("p", "123456", number) sends "p" under
     * password and "123456" under captcha.
     */
    suspend fun updatePassword(
        password: String,
        captcha: String,
        phoneNumber: String
    ): BaseResponse<AccountUserBean> {
        val params = HashMap<String, Any>().apply {
            put("captcha", captcha)
            put("password", password)
            put("phoneNumber", phoneNumber)
        }
        return executeHttp {
            HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            ).updatePassword(
                params.asParam()
            )
        }
    }


}
