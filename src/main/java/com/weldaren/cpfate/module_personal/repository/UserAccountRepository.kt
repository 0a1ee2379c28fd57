/*
 * Wraps phone change, password change, account closing and logout requests as suspend functions
 * that return BaseResponse. Each method builds its parameter object from its arguments. It then
 * hands executeHttp from BaseRepository a lambda that fetches a service for SystemGlobalInfo.host
 * and calls one endpoint. The first three methods use UserAccountApi from lib_common, while
 * getLogOffReason and userLogout use this module's AccountApi.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.api.UserAccountApi
import com.weldaren.cpfate.lib_common.bean.param.ChangePhoneNumParam
import com.weldaren.cpfate.lib_common.bean.param.ChangePwdParam
import com.weldaren.cpfate.lib_common.bean.param.UserLogOffParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.api.AccountApi
import com.weldaren.cpfate.module_personal.bean.LogOffBean

class UserAccountRepository : BaseRepository() {

    suspend fun changePhoneNumber(phone: String, code: String): BaseResponse<String> {
        // phone and code are forwarded unchecked, and the server decides whether the code is
        // accepted.
        val param = ChangePhoneNumParam(phone, code)
        return executeHttp {
            HttpConfig.getApiService(UserAccountApi::class.java, SystemGlobalInfo.host)
                .changePhoneNumber(param)
        }
    }

    suspend fun changePassword(password: String): BaseResponse<String> {
        val param = ChangePwdParam(password)
        return executeHttp {
            HttpConfig.getApiService(UserAccountApi::class.java, SystemGlobalInfo.host)
                .changePassword(param)
        }
    }

    suspend fun userLogOff(
        password: String,
        phone: String,
        code: String,
        reason: String
    ): BaseResponse<String> {
        // All four strings go unchecked into one UserLogOffParam in the order password, phone,
        // code, reason, so callers must pass them in that order.
        val param = UserLogOffParam(password, phone, code, reason)
        return executeHttp {
            HttpConfig.getApiService(UserAccountApi::class.java, SystemGlobalInfo.host)
                .userLogOff(param)
        }
    }

    suspend fun getLogOffReason(): BaseResponse<LogOffBean> {
        return executeHttp {
            HttpConfig.getApiService(AccountApi::class.java, SystemGlobalInfo.host).getLogOffReason()
        }
    }

    /**
     * Takes no arguments, and its response body is a CommonBean, unlike the String bodies of the
     * change and log-off calls.
     */
    suspend fun userLogout(): BaseResponse<CommonBean> {
        return executeHttp {
            HttpConfig.getApiService(AccountApi::class.java, SystemGlobalInfo.host).userLogout()
        }
    }
}
