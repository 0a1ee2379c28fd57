/*
 * Declares Retrofit suspend POST endpoints to read and update privacy settings, search users and
 * page through the blacklist. The search and blacklist results come back as BasePageBean pages.
 */
package com.weldaren.cpfate.module_personal.api

import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.bean.BlackOrUnVisibleBean
import com.weldaren.cpfate.module_personal.bean.PrivacyConfigBean
import com.weldaren.cpfate.module_personal.bean.param.QueryBlacklistStealthParam
import com.weldaren.cpfate.module_personal.bean.param.UpdatePrivacyConfigParam
import retrofit2.http.Body
import retrofit2.http.POST

interface PrivacyApi {

    //隐私设置 -----------
    @POST("user/user/getInfo/findUserSetting")
    suspend fun queryPrivacyConfig(): BaseResponse<PrivacyConfigBean>

    @POST("user/user/getInfo/updateUserSetting")
    suspend fun updatePrivacyConfig(@Body params: @JvmSuppressWildcards UpdatePrivacyConfigParam): BaseResponse<String>

    @POST("recmd/search")
    suspend fun userSearchList(@Body params: SearchKeywordParam):BaseResponse<BasePageBean<UserBean>>

    //黑名单
    @POST("recmd/setForOtherUsers/selectUserBlacklistStealth")
    suspend fun queryBlacklistStealth(@Body params: QueryBlacklistStealthParam):BaseResponse<BasePageBean<BlackOrUnVisibleBean>>
}
