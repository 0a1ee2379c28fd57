/*
 * Declares the Retrofit suspend endpoints for recommended users, keyword search and the popularity
 * ranking, each sent as a POST. Recommend and popularity take a ready-built RequestBody, while
 * search takes a typed parameter object for the converter to serialize.
 */
package com.weldaren.cpfate.module_index.api

import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * The relative paths resolve against the base URL the service is built with, which UserRepository
 * supplies per call.
 */
interface UserIndexApi {

    /**
     * 获取推荐的用户列表
     */
    @POST("recmd/user/list")
    suspend fun userRecommendList(@Body params: RequestBody): BaseResponse<BasePageBean<UserBean>>

    /**
     * 搜索
     */
    @POST("recmd/search")
    suspend fun userSearchList(@Body params: SearchKeywordParam): BaseResponse<PageList<UserBean>>

    /**
     * 人气排行榜
     */
    @POST("recmd/user/popularity")
    suspend fun popularityList(@Body params: RequestBody): BaseResponse<BasePageBean<UserBean>>
}
