/*
 * Declares the Retrofit suspend endpoints behind instant messaging: profile lookup, the gift list
 * and gift rewarding, online heartbeat, and the three ways to unlock private chat. Every call
 * returns a BaseResponse. Two unlock calls take a typed UserIdParam, while the rest take a
 * caller-built RequestBody or no body at all.
 */
package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.GiftPriceListBean
import com.weldaren.cpfate.lib_common.bean.ImUserInfoBean
import com.weldaren.cpfate.lib_common.bean.param.UserIdParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.RewardGiftBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

interface ImApi {
    /**
     * The body is a raw RequestBody, so whoever calls this must encode the user fields and set the
     * media type before the call.
     */
    @POST("user/im/queryUserMessageInfo")
    suspend fun queryUserInfo(@Body param: RequestBody): BaseResponse<ImUserInfoBean>

    //打赏礼物列表
    @POST("user/rewardGift/appGetGiftList")
    suspend fun getGiftList(): BaseResponse<GiftPriceListBean>

    //打赏礼物
    @POST("user/rewardGift/rewardGift")
    suspend fun rewardGift(@Body param: RequestBody): BaseResponse<RewardGiftBean>

    //用户在线接口
    @POST("recmd/userEverydayOnline/updateUserOnline")
    suspend fun updateUserOnline(): BaseResponse<CommonBean>

    //IM 获取其他人信息使用私聊或者查询能否私聊
    @POST("user/otherInfo/usePrivateChat")
    suspend fun usePrivateChat(@Body param: RequestBody): BaseResponse<CommonBean>

    //查询VIP能量点是否足够，有权限就消耗能量，足够就返回其他人信息
    @POST("user/otherInfo/useVipPrivilegePrivateChat")
    suspend fun useVipPrivilegePrivateChat(@Body param: UserIdParam): BaseResponse<String>

    //使用积分进行解锁私聊获取个人信息
    @POST("user/otherInfo/userSendIntegralPrivateChat")
    suspend fun userSendIntegralPrivateChat(@Body param: UserIdParam): BaseResponse<CommonBean>
}
