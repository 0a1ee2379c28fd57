/*
 * Wraps the account endpoints used before login (password, captcha and OAuth-phone login, plus
 * password reset) as suspend calls returning BaseResponse<AccountUserBean>. Each method packs its
 * arguments into a request body, then hands executeHttp a block that looks up the UserAccountApi
 * service for SystemGlobalInfo.host and returns that endpoint's result. Because the lookup sits
 * inside the block, the host is read on every call rather than fixed when the repository is
 * created.
 */
package com.weldaren.cpfate.module_login.repository

import com.weldaren.cpfate.lib_common.api.UserAccountApi
import com.weldaren.cpfate.lib_common.bean.param.CaptchaLoginParam
import com.weldaren.cpfate.lib_common.bean.param.OauthPhoneParam
import com.weldaren.cpfate.lib_common.bean.param.PwdLoginParam
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam

/**
 * description 登录注册相关数据
 */
class LoginRepository : BaseRepository() {

    suspend fun loginByPassword(account: String, password: String): BaseResponse<AccountUserBean> {
        val param = PwdLoginParam(account, password)
        return executeHttp {
            val request = HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            )
            return@executeHttp request.passwordLogin(param)
        }
    }

    suspend fun loginByCaptcha(phone: String, captcha: String): BaseResponse<AccountUserBean> {
        val param = CaptchaLoginParam(phone, captcha)
        return executeHttp {
            val request = HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            )
            return@executeHttp request.captchaLogin(param)
        }
    }

    /**
     * The three values are passed positionally to OauthPhoneParam, so reordering the arguments
     * here would send openId, phone or oauthType in the wrong field.
     */
    suspend fun loginByOauthPhone(
        openId: String,
        phone: String,
        oauthType: String
    ): BaseResponse<AccountUserBean> {
        val param = OauthPhoneParam(openId, phone, oauthType)
        return executeHttp {
            val request = HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            )
            return@executeHttp request.oauthPhone(param)
        }
    }

    suspend fun resetPassword(
        newPwd: String,
        captcha: String,
        phone: String
    ): BaseResponse<AccountUserBean> {
        // Unlike the other methods, the body is a plain map: newPwd is sent under the key
        // "password", and asParam converts the map when the request is made.
        val map = hashMapOf<String, Any>().apply {
            put("captcha", captcha)
            put("password", newPwd)
            put("phone", phone)
        }
        return executeHttp {
            val request = HttpConfig.getApiService(
                UserAccountApi::class.java,
                SystemGlobalInfo.host
            )
            return@executeHttp request.resetPasswordBeforeLogin(map.asParam())
        }
    }
}
