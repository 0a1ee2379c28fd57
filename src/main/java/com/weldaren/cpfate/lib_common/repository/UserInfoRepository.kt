/*
 * Wraps the user-account endpoints of UserInfoApi for the rest of the app, one method per request.
 * Each method builds its request body (a typed param object or a small map converted with
 * asParam), fetches the service from HttpConfig for the current SystemGlobalInfo.host, and makes
 * one call. The service and host are looked up again on every call, so a change to
 * SystemGlobalInfo.host applies to the next request. Most calls are routed through the
 * BaseRepository helpers executeHttp or flowOfApiResponse; the methods keep no state of their own,
 * so they can be called in any order.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.UserInfoApi
import com.weldaren.cpfate.lib_common.bean.param.AddUnlockParam
import com.weldaren.cpfate.lib_common.bean.param.BlockOrHideUserParam
import com.weldaren.cpfate.lib_common.bean.param.FollowUserParam
import com.weldaren.cpfate.lib_common.bean.param.QueryUserFollowListParam
import com.weldaren.cpfate.lib_common.bean.param.QueryUserVisitRecordParam
import com.weldaren.cpfate.lib_common.bean.param.UserIdParam
import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.FollowOrFansBean
import com.weldaren.cpfate.lib_common.bean.response.MyInfoBean
import com.weldaren.cpfate.lib_common.bean.response.NewVisitorBean
import com.weldaren.cpfate.lib_common.bean.response.PersonDetailBean
import com.weldaren.cpfate.lib_common.bean.response.VisitorBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.ApiSingleRequestConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import java.util.WeakHashMap
import kotlinx.coroutines.flow.Flow

class UserInfoRepository : BaseRepository() {

    suspend fun getUserInfoNotRedirect(): BaseResponse<AccountUserBean> {
        // The call is not wrapped in executeHttp, so the raw response is returned, and any
        // exception the suspend call throws reaches the caller directly.
        return HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).getUserInfo();
    }

    suspend fun getUserInfoSupportRedirect(): BaseResponse<AccountUserBean> {
        // This hits the same getUserInfo endpoint as getUserInfoNotRedirect; the only difference
        // is the executeHttp wrapper.
        return executeHttp { HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).getUserInfo() }
    }

    suspend fun updateUserInfo(params: Map<String, Any>): Flow<BaseResponse<String>> = flowOfApiResponse(false) {
        // The caller's map is converted with asParam at request time, and false is passed to
        // flowOfApiResponse, as in addUnlock.
        HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).updateUserInfo(params.asParam())
    }

    suspend fun queryImproveUserInfo(): BaseResponse<AccountUserBean> = executeHttp {
        HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).queryImproveUserInfo()
    }

    /**
     * 查询自己的信息
     */
    fun getMyInfo(): Flow<BaseResponse<MyInfoBean>> =
        flowOfApiResponse(singleRequestConfig = ApiSingleRequestConfig(true, "user/user/getMyInfo")) {
            // This is the only method here that is not suspend and the only one given an
            // ApiSingleRequestConfig, built with true and the endpoint path as its key; callers
            // collect the returned Flow.
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).getMyInfo()
        }

    /**
     * 查询别人详细的信息
     */
    suspend fun getOthersInfo(userId: String): BaseResponse<PersonDetailBean> {
        // The body is a one-entry map under the key "userIdentification" holding the given userId,
        // converted with asParam. checkPenalty uses the same pattern.
        val params = WeakHashMap<String, Any>()
        params["userIdentification"] = userId
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).getOthersInfo(params.asParam())
        }
    }

    /**
     * 关注别人
     */
    suspend fun followUser(userId: String): BaseResponse<String> {
        // The second argument 1 marks a follow. cancelUserFollow sends 2 to the same followUser
        // endpoint, so the two methods differ only in that number.
        val param = FollowUserParam(userId, 1)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).followUser(param)
        }
    }

    /**
     * 取关
     */
    suspend fun cancelUserFollow(userId: String): BaseResponse<String> {
        val param = FollowUserParam(userId, 2)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).followUser(param)
        }
    }

    /**
     * 查询关注或粉丝信息
     */
    suspend fun queryUserFollowList(
        followType: Int,
        searchContent: String,
        pageNum: Int,
        pageSize: Int
    ): BaseResponse<List<FollowOrFansBean>> {
        // The arguments are passed through in order and unchanged; paging values are not checked
        // here.
        val param = QueryUserFollowListParam(followType, searchContent, pageNum, pageSize)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).queryUserFollowList(param)
        }
    }

    /**
     * 添加解锁
     */
    suspend fun addUnlock(userId: String, unlockMode: Int) : Flow<BaseResponse<String>> {
        // The param object is built before the flow, so userId and unlockMode are fixed when
        // addUnlock is called.
        val param = AddUnlockParam(userId, unlockMode)
        return flowOfApiResponse(false) {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).addUnlock(param)
        }
    }

    /**
     * 查询访客记录
     */
    suspend fun queryUserVisitRecord(visitType: Int, pageNum: Int, pageSize: Int)
            : BaseResponse<BasePageBean<Map<String, List<VisitorBean>>>> {
        // Each page of the result wraps a map from string keys to lists of VisitorBean.
        val param = QueryUserVisitRecordParam(visitType, pageNum, pageSize)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).queryUserVisitRecord(param)
        }
    }

    /**
     * 查询自己的最新访客
     */
    suspend fun queryNewestVisit(): BaseResponse<NewVisitorBean> = executeHttp {
        HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).queryNewestVisit()
    }

    /**
     * 黑名单
     */
    suspend fun blackListUser(userId: String): BaseResponse<CommonBean> {
        // All four block/hide methods share the blockOrHideUser endpoint. The first argument
        // selects the list (1 in the two blacklist methods, 2 in the two hide methods), and the
        // third is 1 to add or 2 to cancel. For example, cancelHideUser sends (2, userId, 2).
        val param = BlockOrHideUserParam(1, userId, 1)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).blockOrHideUser(param)
        }
    }

    /**
     * 隐身
     */
    suspend fun hideUser(userId: String): BaseResponse<CommonBean> {
        val param = BlockOrHideUserParam(2, userId, 1)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).blockOrHideUser(param)
        }
    }

    /**
     * 取消拉黑
     */
    suspend fun cancelBlockUser(userId: String): BaseResponse<CommonBean> {
        val param = BlockOrHideUserParam(1, userId, 2)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).blockOrHideUser(param)
        }
    }

    /**
     * 取消隐身
     */
    suspend fun cancelHideUser(userId: String): BaseResponse<CommonBean> {
        val param = BlockOrHideUserParam(2, userId, 2)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).blockOrHideUser(param)
        }
    }

    /**
     * 添加访客记录
     */
    suspend fun addVisitorRecord(userId: String): BaseResponse<CommonBean> {
        // The visited user's id is wrapped in UserIdParam as the whole request body.
        val param = UserIdParam(userId)
        return executeHttp {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).addVisitorRecord(param)
        }
    }

    /**
     * 检查处罚状态
     */
    suspend fun checkPenalty(type: Int): BaseResponse<CommonBean> {
        val params = WeakHashMap<String, Any>()
        params["actionMode"] = type
        // This is the only executeHttp call here that passes an explicit false. The map carries
        // type under the key "actionMode".
        return executeHttp(false) {
            HttpConfig.getApiService(UserInfoApi::class.java, SystemGlobalInfo.host).checkPenalty(params.asParam())
        }
    }
}
