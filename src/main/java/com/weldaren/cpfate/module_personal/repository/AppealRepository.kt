/*
 * Sends account-appeal requests and returns their results. Each suspend method builds a parameter
 * map where it needs one, then runs the request inside BaseRepository's executeHttp, which returns
 * a BaseResponse. The AppealApi service is looked up from HttpConfig with SystemGlobalInfo.host on
 * every call, so the repository keeps no state between calls.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_personal.api.AppealApi
import com.weldaren.cpfate.module_personal.bean.AppealBean
import com.weldaren.cpfate.module_personal.bean.FreezeInfoBean

class AppealRepository : BaseRepository() {

    suspend fun submitAppeal(userId:String,
        appealContent:String,
        appealFiles:String?): BaseResponse<CommonBean> {
        val paramMap = HashMap<String, Any?>().apply {
            // The caller's userId is sent under the key userIdentification.
            this["userIdentification"] = userId
            this["appealContent"] = appealContent
            // The appealFiles key is added only for a non-null value, so a null leaves the key out
            // of the map rather than sending null.
            appealFiles?.let {
                this["appealFiles"] = appealFiles
            }

        }
        return executeHttp {
            HttpConfig.getApiService(
                AppealApi::class.java,
                SystemGlobalInfo.host
            ).appealAccount(paramMap.asParam())

        }
    }

    suspend fun fetchAppealAccount(userIdentification: String): BaseResponse<AppealBean> {
        val paramMap = HashMap<String, Any?>().apply {
            this["userIdentification"] = userIdentification
        }
        return executeHttp {
            HttpConfig.getApiService(
                AppealApi::class.java,
                SystemGlobalInfo.host
            ).getAppealAccount(paramMap.asParam())

        }
    }

    /**
     * Passes no parameters of its own.
     */
    suspend fun fetchFreezeList(): BaseResponse<ArrayList<FreezeInfoBean>> {
        return executeHttp {
            HttpConfig.getApiService(
                AppealApi::class.java,
                SystemGlobalInfo.host
            ).queryAuditWriteListByType()
        }
    }

    /**
     * Sends the caller's map through asParam as given, so the caller sets every key.
     */
    private suspend fun fetchPenaltyRecord(params: HashMap<String, Any?>): BaseResponse<FreezeInfoBean> {
        return executeHttp {
            HttpConfig.getApiService(
                AppealApi::class.java,
                SystemGlobalInfo.host
            ).getAccountPenaltyRecord(params.asParam())
        }
    }
}
