/*
 * Declares Retrofit suspend endpoints for the account price list, income and expense history,
 * diamond recharge history and account deregistration. Every call is a POST whose result comes
 * wrapped in BaseResponse, and the two history queries return a BasePageBean page. The price-list
 * call defaults its body to a fresh EmptyParam, so callers may omit it.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.param.EmptyParam
import com.weldaren.cpfate.lib_common.bean.response.AccountBalanceBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.IncomeOrConsumeBean
import com.weldaren.cpfate.module_personal.bean.LogOffBean
import com.weldaren.cpfate.module_personal.bean.RechargeRecordBean
import com.weldaren.cpfate.module_personal.bean.param.UserIncomeOrConsumeDetailsParam
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {

    //充值
    @POST("user/vipPay/queryIntegralPriceList")
    suspend fun queryIntegralPriceList(
        @Body param: EmptyParam = EmptyParam(),
    ): BaseResponse<AccountBalanceBean>

    /**
     * 我的账户：收支明细
     * */
    @POST("user/user/getInfo/findUserIncoAndExpenditDetails")
    suspend fun findUserIncomeOrConsumeDetails(@Body param:UserIncomeOrConsumeDetailsParam): BaseResponse<BasePageBean<IncomeOrConsumeBean>>
    @POST("user/user/getInfo/findUserDiamondRecharge")
    suspend fun findUserDiamondRecharge(@Body param: CommonPageParam): BaseResponse<BasePageBean<RechargeRecordBean>>

    //注销 -----------
    @POST("user/user/getLogoutReason")
    suspend fun getLogOffReason():BaseResponse<LogOffBean>

    @POST("user/user/userLogout")
    suspend fun userLogout():BaseResponse<CommonBean>
}
