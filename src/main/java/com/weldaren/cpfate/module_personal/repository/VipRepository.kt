/*
 * Runs the pre-query for the VIP opening page against the VipApi service at SystemGlobalInfo.host
 * and returns the result wrapped by executeHttp.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.param.EmptyParam
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.api.VipApi
import com.weldaren.cpfate.module_personal.bean.VipOpenBean

class VipRepository : BaseRepository() {
    /**
     *  VIP开通页面预查询
     */
    suspend fun queryVipOpen(): BaseResponse<VipOpenBean> {
        return executeHttp {
            // The endpoint takes no fields, so a new EmptyParam is passed as its parameter.
            HttpConfig.getApiService(VipApi::class.java, SystemGlobalInfo.host).openVipPreQuery(EmptyParam())
        }
    }
}
