/*
 * Wraps the AuthApi authentication endpoints as suspend calls that each return a BaseResponse.
 * Every method first builds its request body, then calls executeHttp with a block that gets an
 * AuthApi service for SystemGlobalInfo.host and calls one endpoint. The methods share no state and
 * need no call order. The host is read inside each block, so a host change applies to later calls.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_personal.api.AuthApi
import com.weldaren.cpfate.module_personal.bean.PopularityAuthStatusBean
import com.weldaren.cpfate.module_personal.bean.PopularityScoreBean
import com.weldaren.cpfate.module_personal.bean.param.AuthGoddessStatusParam
import com.weldaren.cpfate.module_personal.bean.param.AuthRealStatusParam
import com.weldaren.cpfate.module_personal.bean.param.FaceScoringParam

class PersonalRepository : BaseRepository() {

    /**
     * 实名认证
     */
    suspend fun authRealStatus(name: String, idCard: String): BaseResponse<Boolean> {
        val param = AuthRealStatusParam(name, idCard)
        // Uses executeHttp's default argument. authGoddessStatus, faceScoring and
        // checkFaceIsExists pass false instead.
        return executeHttp {
            // The service is fetched per request rather than held in a field, so it always uses
            // the host current at call time.
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.authRealStatus(param)
        }
    }

    /**
     * 女神认证
     */
    suspend fun authGoddessStatus(name: String, idCard: String): BaseResponse<Boolean> {
        val param = AuthGoddessStatusParam(name, idCard)
        // Passes false to executeHttp, where authRealStatus leaves the default, even though both
        // send the same name and idCard fields.
        return executeHttp(false) {
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.authGoddessStatus(param)
        }
    }

    suspend fun faceScoring(image: String): BaseResponse<PopularityScoreBean> {
        val param = FaceScoringParam(image)
        return executeHttp(false) {
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.faceScoring(param)
        }
    }

    /**
     * Takes no input, so nothing is built before executeHttp and the endpoint is called with no
     * arguments.
     */
    suspend fun bdGetAuth(): BaseResponse<CommonBean> {
        return executeHttp {
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.bdGetAuth()
        }
    }

    suspend fun queryPopularityAuthStatus(): BaseResponse<PopularityAuthStatusBean> {
        return executeHttp {
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.queryPopularityAuthStatus()
        }
    }

    suspend fun checkFaceIsExists(url: String): BaseResponse<CommonBean> {
        // The body is a plain map holding the single key url rather than a param class. asParam
        // converts it when the call is made.
        val map = HashMap<String, Any>()
        map.apply {
            put("url", url)
        }
        return executeHttp(false) {
            val api = HttpConfig.getApiService(
                AuthApi::class.java,
                SystemGlobalInfo.host
            )
            api.checkFaceIsExists(map.asParam())
        }
    }

}
