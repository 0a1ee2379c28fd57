/*
 * Exposes account-related AccountApi calls as suspend functions that return BaseResponse. Each
 * method builds any request parameter object it needs. It then passes executeHttp, inherited from
 * BaseRepository, a lambda that looks up the AccountApi service for SystemGlobalInfo.host and
 * calls one endpoint. The class keeps no state, so the host is read again on every call.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.response.AccountBalanceBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.api.AccountApi
import com.weldaren.cpfate.module_personal.bean.IncomeOrConsumeBean
import com.weldaren.cpfate.module_personal.bean.RechargeRecordBean
import com.weldaren.cpfate.module_personal.bean.param.UserIncomeOrConsumeDetailsParam

class AccountRepository : BaseRepository() {

    /**
     * Takes no arguments and gets its result from the queryIntegralPriceList endpoint, with the
     * response typed as AccountBalanceBean.
     */
    suspend fun getAccountBalance(): BaseResponse<AccountBalanceBean> {
        return executeHttp {
            HttpConfig.getApiService(AccountApi::class.java, SystemGlobalInfo.host).queryIntegralPriceList()
        }
    }

    suspend fun getRechargeRecords(
        page: Int,
        pageSize: Int
    ): BaseResponse<BasePageBean<RechargeRecordBean>> {
        // page and pageSize reach the server unchecked, packed in the shared CommonPageParam.
        val param = CommonPageParam(page, pageSize)
        return executeHttp {
            HttpConfig.getApiService(AccountApi::class.java, SystemGlobalInfo.host)
                .findUserDiamondRecharge(param)
        }
    }

    suspend fun getIncomeOrConsumeDetails(
        page: Int,
        pageSize: Int,
        type: Int
    ): BaseResponse<BasePageBean<IncomeOrConsumeBean>> {
        // type is forwarded unchecked alongside the paging values, and the server decides which
        // records it selects.
        val param = UserIncomeOrConsumeDetailsParam(page, pageSize, type)
        return executeHttp {
            HttpConfig.getApiService(AccountApi::class.java, SystemGlobalInfo.host)
                .findUserIncomeOrConsumeDetails(param)
        }
    }
}
