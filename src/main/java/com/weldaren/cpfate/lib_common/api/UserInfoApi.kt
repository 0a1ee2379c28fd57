/*
 * Declares the Retrofit suspend endpoints for profile data: own account and info, other users'
 * details, following, visitors, blocking, penalty checks and unlock counts. Typed param beans go
 * through the configured converter, and RequestBody parameters are sent as built by the caller.
 * Replies come back wrapped in BaseResponse in several shapes: plain beans, String, a plain List
 * (queryUserFollowList), and a BasePageBean of maps (queryUserVisitRecord), where each String key
 * maps to a list of VisitorBean.
 */
package com.weldaren.cpfate.lib_common.api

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
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Description: 用户信息
 */
interface UserInfoApi {

    /**
     * 获取用户信息
     */
    @POST("user/user/getUserInfo")
    suspend fun getUserInfo(): BaseResponse<AccountUserBean>

    /**
     * 修改用户信息
     */
    @POST("user/user/updateUserInfo")
    suspend fun updateUserInfo(@Body params: RequestBody): BaseResponse<String>

    /**
     * 查询上次完善资料返回的信息字段
     */
    @POST("user/user/queryImproveUserInfo")
    suspend fun queryImproveUserInfo(): BaseResponse<AccountUserBean>

    /**
     * Posts with no body, and so sends an empty POST. It decodes MyInfoBean, which is a different
     * bean from the AccountUserBean returned by getUserInfo.
     */
    @POST("user/user/getMyInfo")
    suspend fun getMyInfo(): BaseResponse<MyInfoBean>

    /**
     * Takes a caller-built RequestBody that identifies the other user, and decodes
     * PersonDetailBean. The related visitor and follow calls use typed param beans instead.
     */
    @POST("user/otherInfo/getOthersInfo")
    suspend fun getOthersInfo(@Body params: RequestBody): BaseResponse<PersonDetailBean>

    //关注用户
    @POST("user/otherInfo/followUser")
    suspend fun followUser(@Body params: FollowUserParam): BaseResponse<String>

    //添加访客记录
    @POST("user/otherInfo/addVisitorRecord")
    suspend fun addVisitorRecord(@Body param: UserIdParam): BaseResponse<CommonBean>

    //封禁或隐藏用户
    @POST("recmd/setForOtherUsers/blockUser")
    suspend fun blockOrHideUser(@Body param: BlockOrHideUserParam): BaseResponse<CommonBean>

    //查询我的访客最新访客
    @POST("user/user/visitor/queryNewestVisit")
    suspend fun queryNewestVisit(): BaseResponse<NewVisitorBean>

    //查询历史访客
    @POST("user/user/visitor/queryUserVisitRecord")
    suspend fun queryUserVisitRecord(@Body params: QueryUserVisitRecordParam): BaseResponse<BasePageBean<Map<String, List<VisitorBean>>>>

    //查询我关注的列表
    @POST("recmd/userFollow/queryUserFollowList")
    suspend fun queryUserFollowList(@Body params: QueryUserFollowListParam): BaseResponse<List<FollowOrFansBean>>

    //敏感词检查
    @POST("recmd/penalty/checkPenalty")
    suspend fun checkPenalty(@Body params: RequestBody): BaseResponse<CommonBean>

    //添加解锁账号数量
    @POST("user/smAccount/addUnlock")
    suspend fun addUnlock(@Body params: AddUnlockParam): BaseResponse<String>
}
