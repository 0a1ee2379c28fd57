/*
 * Declares the Retrofit suspend endpoints for life-piece posts (dynamics), their likes, comments
 * and replies, search, hot topics and quality lists. Typed param beans are serialized by the
 * configured converter. Endpoints that take a RequestBody expect the caller to assemble the body
 * itself. Replies come back in BaseResponse, and lists use one of two page wrappers: BasePageBean
 * or PageList. A caller must use the wrapper that matches the endpoint. The same PiecesParam
 * identifies a post for detail, delete, like and only-own calls.
 */
package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.param.CommentAddParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDoLikeParam
import com.weldaren.cpfate.lib_common.bean.param.CommentListParam
import com.weldaren.cpfate.lib_common.bean.param.CommentReplyListParam
import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.param.ListByUserParam
import com.weldaren.cpfate.lib_common.bean.param.LocationLonLatParam
import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicCategoryBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Write actions such as commentAdd, deleteComment and replyComment decode their data as a plain
 * String. Others decode it as CommonBean, so the success payload shape differs from method to
 * method.
 */
interface DynamicApi {

    /**
     * 首页 动态砖块列表
     */
    @POST("recmd/lifePieces/slideList")
    suspend fun slideList(@Body params: RequestBody): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 创建生命砖块
     */
    @POST("recmd/lifePieces/add")
    suspend fun add(@Body requestParams: DynamicRequestParams): BaseResponse<CommonBean>

    /**
     * 动态砖块列表
     */
    @POST("recmd/lifePieces/list")
    suspend fun dynamicList(@Body params: DynamicListParam): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * Unlike dynamicList, this endpoint returns its page as PageList instead of BasePageBean, so
     * callers read the paging data from a different wrapper type.
     */
    @POST("recmd/lifePieces/listByUser")
    suspend fun listByUser(@Body params: ListByUserParam): BaseResponse<PageList<DynamicBean>>

    /**
     * 获取动态砖块详情
     */
    @POST("recmd/lifePieces/getDetail")
    suspend fun getDetail(@Body params: PiecesParam): BaseResponse<DynamicBean>

    /**
     * 删除动态砖块
     */
    @POST("recmd/lifePieces/delete")
    suspend fun delete(@Body params: PiecesParam): BaseResponse<CommonBean>

    /**
     * Uses the shared CommonPageParam body rather than a post-specific parameter, and returns a
     * BasePageBean page.
     */
    @POST("recmd/lifePieces/oneselfList")
    suspend fun oneselfList(
        @Body params: CommonPageParam,
    ): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 点赞
     */
    @POST("recmd/piecesLike/add")
    suspend fun doLike(@Body params: PiecesParam): BaseResponse<CommonBean>

    /**
     * 获取动态砖块评论列表
     */
    @POST("recmd/piecesComment/list")
    suspend fun commentList(@Body params: CommentListParam): BaseResponse<PageList<CommentBean>>

    /**
     * 获取评论回复列表
     */
    @POST("recmd/commentReply/list")
    suspend fun commentReplyList(@Body params: CommentReplyListParam): BaseResponse<PageList<CommentReplyBean>>

    /**
     * 发布评论
     */
    @POST("recmd/piecesComment/add")
    suspend fun commentAdd(@Body params: CommentAddParam): BaseResponse<String>

    /**
     * 删除评论
     */
    @POST("recmd/piecesComment/cancel")
    suspend fun deleteComment(@Body params: CommentDeleteParam): BaseResponse<String>

    /**
     * 回复评论
     */
    @POST("recmd/commentReply/add")
    suspend fun replyComment(@Body params: ReplyCommentParam): BaseResponse<String>

    /**
     * 评论或回复点赞
     */
    @POST("recmd/commentOrReplyLike/add")
    suspend fun commentDoLike(@Body params: CommentDoLikeParam): BaseResponse<CommonBean>

    /**
     * 动态--不喜欢该动态
     */
    @POST("recmd/lifePieces/addPiecesNotInterest")
    suspend fun addPiecesNotInterest(@Body params: RequestBody): BaseResponse<String>

    /**
     * 设置动态仅自己可见
     */
    @POST("recmd/lifePieces/setOnlyOwn")
    suspend fun setOnlyOwn(@Body params: PiecesParam): BaseResponse<CommonBean>

    //动态-热搜关键词搜索
    @POST("recmd/search")
    suspend fun dynamicSearchList(@Body params: SearchKeywordParam): BaseResponse<PageList<DynamicBean>>

    @POST("recmd/topic/hot/superTypelist")
    suspend fun superTypeList(): BaseResponse<PageList<TopicCategoryBean>>

    /**
     * Takes a raw RequestBody, so the caller builds the paging and filter fields. The reply uses
     * BasePageBean, not the PageList used by superTypeList.
     */
    @POST("recmd/topic/hot/list")
    suspend fun topicList(@Body params: RequestBody): BaseResponse<BasePageBean<TopicBean>>

    //查询优质生命砖块列表
    @POST("recmd/lifePieces/betterQuality")
    suspend fun betterQualityList(@Body params: LocationLonLatParam): BaseResponse<PageList<DynamicBean>>
}
