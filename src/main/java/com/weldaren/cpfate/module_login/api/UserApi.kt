/*
 * Retrofit declarations for completing a new account: fetching a suggested nickname for a given
 * sex, and posting the filled-in profile as a raw request body that returns the account user.
 */
package com.weldaren.cpfate.module_login.api

import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_login.bean.NickNameBean
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Query

interface UserApi {
    // 获取昵称
    @GET("user/user/getInfo/getNickname")
    suspend fun getNickname(@Query("sex") sex: Int): BaseResponse<NickNameBean>

    // 完善用户信息
    @POST("user/user/improve")
    suspend fun userImprove(@Body params: RequestBody): BaseResponse<AccountUserBean>
}
