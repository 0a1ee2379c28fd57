/*
 * Repository methods for dynamics (pieces), their comments and replies, topics and banners, each a
 * suspend call that returns the BaseResponse produced by executeHttp from BaseRepository. Inputs
 * reach the server in one of three ways. They may be passed straight through as a typed param
 * object, or collected into a HashMap for a request function. A few methods call DynamicApi
 * directly through HttpConfig.getApiService. The class holds no fields of its own, so each call
 * depends only on its arguments and on SystemGlobalInfo.host at call time. Callers must invoke
 * these methods from a coroutine.
 */
package com.weldaren.cpfate.module_dynamic.repository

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
import com.weldaren.cpfate.lib_common.bean.param.PiecesParam
import com.weldaren.cpfate.lib_common.bean.param.ReplyCommentParam
import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.CommentBean
import com.weldaren.cpfate.lib_common.bean.response.CommentReplyBean
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.bean.response.DynamicVerifyBean
import com.weldaren.cpfate.lib_common.bean.response.TopicBean
import com.weldaren.cpfate.lib_common.bean.response.TopicDynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**数据仓库**/
class DynamicRepository2 : BaseRepository() {

    /**
     * Passes the page param unchanged to listOneselfDynamicCall, so paging values come entirely
     * from the caller.
     */
    suspend fun getDynamicPage(param: CommonPageParam): BaseResponse<BasePageBean<DynamicBean>> {
        return executeHttp { listOneselfDynamicCall(param) }
    }

    suspend fun addDynamic(params: DynamicRequestParams): BaseResponse<CommonBean> {
        // Fetches the DynamicApi service with the value of SystemGlobalInfo.host current when the
        // block runs, so a host changed between calls is used by the next request.
        return executeHttp { HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).add(params) }
    }

    suspend fun deletePieces(param: PiecesParam): BaseResponse<CommonBean> {
        // PiecesDeleteCall is constructed with the param and then invoked with (); the comment
        // list, comment like, reply list and comment delete methods follow the same two-step
        // pattern.
        return executeHttp { PiecesDeleteCall(param)() }
    }

    suspend fun setOnlyOwn(param: PiecesParam): BaseResponse<CommonBean> {
        return executeHttp { setOnlyOwnCall(param) }
    }

    suspend fun getPiecesDynamic(param: PiecesParam): BaseResponse<DynamicBean> {
        return executeHttp { getDynamicDetailCall(param) }
    }

    suspend fun doPiecesLike(param: PiecesParam): BaseResponse<CommonBean> {
        return executeHttp { HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).doLike(param) }
    }

    suspend fun addComment(param: CommentAddParam): BaseResponse<String> {
        return executeHttp { CommentAddRequest(param) }
    }

    suspend fun getCommentList(param: CommentListParam): BaseResponse<BasePageBean<CommentBean>> {
        return executeHttp { CommentListCall(param)() }
    }

    suspend fun getDynamicList(param: DynamicListParam): BaseResponse<BasePageBean<DynamicBean>> {
        return executeHttp { HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).dynamicList(param) }
    }

    suspend fun doCommentLike(param: CommentDoLikeParam): BaseResponse<CommonBean> {
        return executeHttp { CommentDoLikeCall(param)() }
    }

    suspend fun replyComment(param: ReplyCommentParam): BaseResponse<String> {
        return executeHttp { replyCommentCall(param) }
    }

    suspend fun getCommentReplyList(param: CommentReplyListParam): BaseResponse<PageList<CommentReplyBean>> {
        return executeHttp { CommentReplyListCall(param)() }
    }

    suspend fun searchTopics(
        content: String?, superType: Int?,
        pageSize: Int, pageNum: Int,
    ): BaseResponse<BasePageBean<TopicBean>> {
        // Optional filters are added only when non-null. For example, content = null and superType
        // = 2 give a map of just superType, pageSize and pageNum.
        val map = hashMapOf<String, Any?>()
        content?.let { map["content"] = it }
        superType?.let { map["superType"] = it }
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return executeHttp { TopicListRequest(map) }
    }


    suspend fun deleteComment(param: CommentDeleteParam): BaseResponse<String> {
        return executeHttp { CommentDeleteCall(param)() }
    }

    suspend fun deleteCommentReply(commentReplyId: String): BaseResponse<String> {
        val map = hashMapOf<String, Any>()
        map["commentReplyId"] = commentReplyId
        // The single-entry map is converted with asParam before deleteReply, unlike the map-based
        // methods that hand the raw map to their request functions.
        return executeHttp { HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).deleteReply(map.asParam()) }
    }

    suspend fun searchDynamics(
        type: Int,
        keyword: String,
        pageNum: Int,
        pageSize: Int,
    ): BaseResponse<PageList<DynamicBean>> {
        // pageSize and pageNum are passed by name, so the caller's pageNum-before-pageSize order
        // cannot swap them in SearchKeywordParam.
        val param = SearchKeywordParam(type, keyword, pageSize = pageSize, pageNum = pageNum)
        return executeHttp { searchDynamicListCall(param) }
    }

    suspend fun getBetterQualityPage(pageNum: Int, pageSize: Int): BaseResponse<BasePageBean<DynamicBean>> {
        // Only paging values are sent; the map has no filter keys.
        val map = hashMapOf<String, Any?>()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        return executeHttp { BetterQualityListRequest(map) }
    }

    suspend fun addPiecesNotInterest(piecesId: String): BaseResponse<String> {
        val map = hashMapOf<String, Any>()
        map["piecesId"] = piecesId
        // The map is typed Any rather than Any?, so the non-null piecesId is its only possible
        // value.
        return executeHttp { addPiecesNotInterestCall(map) }
    }

    suspend fun searchTopicDynamics(
        searchTopicContent: String,
        pageSize: Int,
        pageNum: Int,
    ): BaseResponse<TopicDynamicBean> {
        // Unlike the other topic queries, the result is a single TopicDynamicBean rather than a
        // BasePageBean, although paging keys are still sent.
        val map = hashMapOf<String, Any>()
        map["searchTopicContent"] = searchTopicContent
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        return executeHttp { searchPiecesByTopicCall(map) }
    }

    suspend fun getDynamicVerify(): BaseResponse<DynamicVerifyBean> {
        // Takes no arguments; the request needs nothing from the caller.
        return executeHttp { getGuideInfoCall() }
    }

    suspend fun getTopicDynamics(
        topicContent: String,
        topicType: Int,
        pageSize: Int, pageNum: Int,
    ): BaseResponse<BasePageBean<DynamicBean>> {
        // Every key is always set here, including topicType, with no filtering of empty or
        // negative values.
        val map = hashMapOf<String, Any?>()
        map["topicContent"] = topicContent
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["topicType"] = topicType
        return executeHttp { TopicTrendsListRequest(map) }
    }

    suspend fun getTopic(content: String): BaseResponse<TopicBean> {
        // content is stored even when empty, since there is no isNotEmpty check as in the banner
        // method below.
        val map = hashMapOf<String, Any?>()
        map["content"] = content
        return executeHttp { TopicTrendsDetailRequest(map) }
    }

    suspend fun getBannersByNoticeType(noticeType: String?): BaseResponse<ArrayList<BannerBean>> {
        val map = hashMapOf<String, Any?>()
        // Both null and empty noticeType leave the key out. For example, "" produces an empty map,
        // the same as null.
        noticeType?.let {
            if (noticeType.isNotEmpty()) map["noticeType"] = noticeType
        }
        return executeHttp { UserAppNoticeListRequest(map) }
    }

    /**
     * The V2 param object is forwarded as is to dynamicListV2.
     */
    suspend fun getDynamicListV2(v: DynamicListParamV2): BaseResponse<BasePageBean<DynamicBean>> {
        return executeHttp { HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).dynamicListV2(v) }
    }

    suspend fun queryDynamics(
        queryType: Int,
        piecesType: Int,
        pageNum: Int,
        pageSize: Int,
        sex: Int,
        cityId: String?,
        piecesId: String?,
        topicType: Int,
        topicContent: String?,
        searchKey: String?,
    ): BaseResponse<BasePageBean<DynamicBean>> {
        val map = hashMapOf<String, Any?>()
        map["queryType"] = queryType
        map["piecesType"] = piecesType
        map["pageNum"] = pageNum
        map["pageSize"] = pageSize
        map["sex"] = sex
        // A negative topicType omits the key. For example, -1 is skipped, while 0 is sent as
        // topicType = 0.
        if (topicType >= 0) {
            map["topicType"] = topicType
        }
        // A non-null topicContent is stored even if empty, which differs from cityId just below.
        topicContent?.let {
            map["topicContent"] = topicContent
        }
        // cityId is added only when it is non-null and non-empty.
        cityId?.let {
            if (cityId.isNotEmpty()) {
                map["cityId"] = cityId
            }
        }
        // piecesId and searchKey are stored even when null, so the map always contains these two
        // keys, possibly with null values.
        map["piecesId"] = piecesId
        map["searchKey"] = searchKey
        return executeHttp { SlideListV2Request(map) }
    }

}
