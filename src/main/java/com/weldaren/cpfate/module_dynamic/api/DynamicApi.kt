/*
 * Declares the network endpoints for posts ("pieces"), topics, search, comments, replies and
 * banners as a Retrofit service, with one suspend function per server route. Each call is a POST.
 * The body is either a typed parameter bean that the configured converter serializes, or a
 * RequestBody the caller builds itself. superTypeList and guideInfo send no body. Every result
 * comes wrapped in BaseResponse, and list calls nest either BasePageBean or PageList inside it, so
 * callers must unwrap the matching type. The functions share no state and need no call order, so
 * each request stands alone.
 */
package com.weldaren.cpfate.module_dynamic.api

import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.bean.param.CommentAddParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.CommentDoLikeParam
import com.weldaren.cpfate.lib_common.bean.param.CommentListParam
import com.weldaren.cpfate.lib_common.bean.param.CommentReplyListParam
import com.weldaren.cpfate.lib_common.bean.param.CommonPageParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParam
import com.weldaren.cpfate.lib_common.bean.param.DynamicListParamV2
import com.weldaren.cpfate.lib_common.bean.param.DynamicRequestParams
import com.weldaren.cpfate.lib_common.bean.param.ListByUserParam
import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicCategoryBean
import com.weldaren.cpfate.lib_common.bean.response.TopicDynamicBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Retrofit builds the implementation from these annotations, so a new endpoint only needs a new
 * annotated suspend function. The paths have no leading slash, so Retrofit resolves them against
 * the path of the base URL instead of replacing it. Because each function returns the body type
 * directly, a non-2xx status surfaces as an exception from the suspend call, not as a
 * BaseResponse. Paired routes such as list and listCache, or slideList and slideListCache, are
 * separate endpoints, and dynamicList and dynamicListV2 take different parameter classes.
 */
interface DynamicApi {

    /**
     * 动态广场-通用列表
     */
    @POST("recmd/lifePieces/list")
    suspend fun dynamicList(@Body params: DynamicListParam): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 动态广场-通用列表
     */
    @POST("recmd/lifePieces/listCache")
    suspend fun dynamicListV2(@Body params: DynamicListParamV2): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 话题广场-通用列表
     */
    @POST("recmd/topic/hot/list")
    suspend fun topicList(@Body params: RequestBody): BaseResponse<BasePageBean<TopicBean>>

    /**
     * 话题广场-超级话题分类
     */
    @POST("recmd/topic/hot/superTypelist")
    suspend fun superTypeList(): BaseResponse<PageList<TopicCategoryBean>>

    /**
     * 动态广场-关于我查询
     */
    @POST("recmd/lifePieces/oneselfList")
    suspend fun oneselfList(@Body params: CommonPageParam): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 动态广场-更好质量推荐
     */
    @POST("recmd/lifePieces/betterQuality")
    suspend fun betterQualityList(@Body params: RequestBody): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 动态广场-内容点赞
     */
    @POST("recmd/piecesLike/add")
    suspend fun doLike(@Body params: PiecesParam): BaseResponse<CommonBean>

    /**
     * Fetches one post. It sends the same PiecesParam body that doLike, setOnlyOwn and delete use.
     * The result is a single DynamicBean inside BaseResponse, with no paging wrapper, unlike the
     * list endpoints that also return DynamicBean.
     */
    @POST("recmd/lifePieces/getDetail")
    suspend fun getDetail(@Body params: PiecesParam): BaseResponse<DynamicBean>

    /**
     * 动态广场-不感兴趣
     */
    @POST("recmd/lifePieces/addPiecesNotInterest")
    suspend fun addPiecesNotInterest(@Body params: RequestBody): BaseResponse<String>

    /**
     * 动态广场-查看用户动态
     */
    @POST("recmd/lifePieces/listByUser")
    suspend fun listByUser(@Body params: ListByUserParam): BaseResponse<PageList<DynamicBean>>

    /**
     * 动态广场-设为只有自己可见
     */
    @POST("recmd/lifePieces/setOnlyOwn")
    suspend fun setOnlyOwn(@Body params: PiecesParam): BaseResponse<CommonBean>

    /**
     * 动态广场-删除
     */
    @POST("recmd/lifePieces/delete")
    suspend fun delete(@Body params: PiecesParam): BaseResponse<CommonBean>

    /**
     * 动态广场-发布
     */
    @POST("recmd/lifePieces/add")
    suspend fun add(@Body requestParams: DynamicRequestParams): BaseResponse<CommonBean>

    /**
     * 动态广场-首页刷图形式获取数据
     */
    @POST("recmd/lifePieces/slideList")
    suspend fun slideList(@Body params: RequestBody): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 动态广场-首页列表V2
     */
    @POST("recmd/lifePieces/slideListCache")
    suspend fun slideListV2(@Body params: RequestBody): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 话题广场-查询话题信息
     */
    @POST("recmd/topicTrends/detail")
    suspend fun topicTrendsDetail(@Body params: RequestBody): BaseResponse<TopicBean>

    /**
     * 话题广场-查询话题相关的动态列表
     */
    @POST("recmd/topicTrends/list")
    suspend fun topicTrendsList(@Body params: RequestBody): BaseResponse<BasePageBean<DynamicBean>>

    /**
     * 搜索-动态搜索
     */
    @POST("recmd/search")
    suspend fun dynamicSearchList(@Body params: SearchKeywordParam): BaseResponse<PageList<DynamicBean>>

    /**
     * 搜索-话题搜索
     */
    @POST("recmd/search/searchPiecesByTopic")
    suspend fun searchPiecesByTopic(@Body params: RequestBody): BaseResponse<TopicDynamicBean>

    /**
     * 动态广场-未发布动态页面
     */
    @POST("recmd/lifePieces/guideInfo")
    suspend fun guideInfo(): BaseResponse<DynamicVerifyBean>

    /**
     * 动态评论
     */
    @POST("recmd/piecesComment/add")
    suspend fun commentAdd(@Body params: CommentAddParam): BaseResponse<String>

    /**
     * 动态评论列表
     */
    @POST("recmd/piecesComment/list")
    suspend fun commentList(@Body params: CommentListParam): BaseResponse<BasePageBean<CommentBean>>

    /**
     * 删除自己的评论
     */
    @POST("recmd/piecesComment/cancel")
    suspend fun deleteComment(@Body params: CommentDeleteParam): BaseResponse<String>

    /**
     * 动态评论回复列表
     */
    @POST("recmd/commentReply/list")
    suspend fun commentReplyList(@Body params: CommentReplyListParam): BaseResponse<PageList<CommentReplyBean>>

    /**
     * 回复评论
     */
    @POST("recmd/commentReply/add")
    suspend fun replyComment(@Body params: ReplyCommentParam): BaseResponse<String>

    /**
     * 评论点赞
     */
    @POST("recmd/commentOrReplyLike/add")
    suspend fun commentDoLike(@Body params: CommentDoLikeParam): BaseResponse<CommonBean>

    /**
     * 查看banner
     */
    @POST("user/userAppNotice/queryUserAppNoticeList")
    suspend fun queryUserAppNoticeList(@Body params: RequestBody): BaseResponse<java.util.ArrayList<BannerBean>>

    /**
     * 删除回复
     */
    @POST("recmd/commentReply/cancel")
    suspend fun deleteReply(@Body params: RequestBody): BaseResponse<String>
}
