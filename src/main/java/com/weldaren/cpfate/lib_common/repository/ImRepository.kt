/*
 * Wraps the IM-related endpoints of ImApi as repository calls. Each call gets the service from
 * HttpConfig.getApiService, using SystemGlobalInfo.host. The suspend functions go through
 * executeHttp and return the BaseResponse directly. The others return a Flow built by
 * flowOfApiResponse, each with an ApiSingleRequestConfig that names its endpoint path. The class
 * holds no state of its own: parameters are packed into maps and converted with asParam, or
 * wrapped in UserIdParam.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.ImApi
import com.weldaren.cpfate.lib_common.bean.GiftPriceListBean
import com.weldaren.cpfate.lib_common.bean.ImUserInfoBean
import com.weldaren.cpfate.lib_common.bean.param.UserIdParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.RewardGiftBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.ApiSingleRequestConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import kotlinx.coroutines.flow.Flow

/**
 * flowOfApiResponse and executeHttp come from BaseRepository; every method here delegates to one
 * of them.
 */
class ImRepository : BaseRepository() {

    //获取用户IM里的用户信息
    fun queryUserInfo(accId: String): Flow<BaseResponse<ImUserInfoBean>> {
        // The key "accid" is the field name the request is sent with; asParam converts this map
        // before the call.
        val params = mapOf(
            "accid" to accId
        )

        // Only this request sets retryAttempt; the other flows keep the default.
        return flowOfApiResponse(
            retryAttempt = 2,
            singleRequestConfig = ApiSingleRequestConfig(
                isSingleRequest = true,
                url = "user/im/queryUserMessageInfo"
            )
        ) {
            // The host is read inside the block, not when queryUserInfo is called, so it takes
            // whatever value SystemGlobalInfo.host holds when the block runs.
            HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).queryUserInfo(params.asParam())
        }
    }


    //获取礼物在售列表
    suspend fun getGiftList(): BaseResponse<GiftPriceListBean> {
        // Uses executeHttp with its default arguments, like updateUserOnline and unlike
        // rewardGift.
        return executeHttp { HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).getGiftList() }
    }


    //打赏礼物
    suspend fun rewardGift(
        giftId: Int,
        rewardWay: Int,
        userId: String,
        entranceId: String = ""
    ): BaseResponse<RewardGiftBean> {
        // The caller's userId is sent under the key "userIdentification". entranceId is included
        // in every request, even when the caller leaves it out.
        val params = mapOf(
            "giftId" to giftId,
            "rewardWay" to rewardWay,
            "userIdentification" to userId,
            "entranceId" to entranceId
        )
        // This is the only executeHttp call here that passes an explicit first argument (false).
        return executeHttp(false) { HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).rewardGift(params.asParam()) }
    }


    //使用会员私信特权
    fun useVipPrivilegePrivateChat(userId: String): Flow<BaseResponse<String>> {
        // The body is a UserIdParam object rather than a map passed through asParam.
        return flowOfApiResponse(
            singleRequestConfig = ApiSingleRequestConfig(
                isSingleRequest = true,
                url = "user/otherInfo/useVipPrivilegePrivateChat"
            )
        ) { HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).useVipPrivilegePrivateChat(UserIdParam(userId)) }
    }


    //使用积分特权
    fun userSendIntegralPrivateChat(userId: String): Flow<BaseResponse<CommonBean>> {
        return flowOfApiResponse(
            isShowErrorMsg = false,
            singleRequestConfig = ApiSingleRequestConfig(
                isSingleRequest = true,
                url = "user/otherInfo/userSendIntegralPrivateChat"
            )
        ) { HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).userSendIntegralPrivateChat(UserIdParam(userId)) }
    }

    // 更新在线状态
    suspend fun updateUserOnline(): BaseResponse<CommonBean> {
        // No request parameters are passed.
        return executeHttp { HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).updateUserOnline() }
    }


    //使用聊天特权(添加好友)
    fun usePrivateChat(accId: String): Flow<BaseResponse<CommonBean>> {
        // A mutable HashMap with Any values is used here, while the other methods use read-only
        // mapOf.
        val params = hashMapOf<String, Any>()
        params["addedAccid"] = accId
        // isShowErrorMsg is false here and in userSendIntegralPrivateChat, while
        // useVipPrivilegePrivateChat keeps the default.
        return flowOfApiResponse(
            isShowErrorMsg = false,
            singleRequestConfig = ApiSingleRequestConfig(
                isSingleRequest = true,
                url = "user/otherInfo/usePrivateChat"
            )
        ) {
            HttpConfig.getApiService(ImApi::class.java, SystemGlobalInfo.host).usePrivateChat(params.asParam())
        }

    }

}
