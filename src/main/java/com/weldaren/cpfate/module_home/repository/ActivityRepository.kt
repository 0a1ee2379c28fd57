/*
 * Exposes the two activity endpoints as Flows. Each method puts its single argument into a one-key
 * map and hands a block to flowOfApiResponse. That block looks up the Retrofit service for the
 * current host, turns the map into a request body and calls the API.
 */
package com.weldaren.cpfate.module_home.repository

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_home.api.AppActivityApi
import com.weldaren.cpfate.module_home.bean.AppActivityBean
import kotlinx.coroutines.flow.Flow

class ActivityRepository : BaseRepository() {

    fun fetchActivityList(activityType: String = ""): Flow<BaseResponse<ArrayList<AppActivityBean>>> {
        // The activityType key is always present in the body, even when the default is used.
        val map = hashMapOf<String, Any>("activityType" to activityType)
        return flowOfApiResponse(false) {
            // The service lookup sits inside the block, so SystemGlobalInfo.host is read when the
            // block runs, not when this method is called.
            val api = HttpConfig.getApiService(
                AppActivityApi::class.java,
                SystemGlobalInfo.host
            )
            // asParam turns the map into the RequestBody that the API method requires.
            val body = map.asParam()
            api.queryActivityList(body)
        }
    }

    fun addPopupWindowRecord(activityModuleWindowId: Int): Flow<BaseResponse<CommonBean>> {
        // The window id is sent as an Int value and follows the same body-building path as the
        // list call.
        val map = hashMapOf<String, Any>("activityModuleWindowId" to activityModuleWindowId)
        return flowOfApiResponse(false) {
            val api = HttpConfig.getApiService(
                AppActivityApi::class.java,
                SystemGlobalInfo.host
            )
            val body = map.asParam()
            api.addPopupWindowRecord(body)
        }
    }
}
