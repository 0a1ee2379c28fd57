/*
 * Wraps the feed-post, comment and topic requests in BaseRepository's executeHttp so that callers
 * get a typed BaseResponse from a suspend call. Each method gets a DynamicApi service from
 * HttpConfig for the current SystemGlobalInfo.host inside the executeHttp block. It then forwards
 * a parameter object to the API method of the same name. Most methods pass their argument through
 * unchanged, while topicList, dynamicSearchList and betterQualityList first build their parameters
 * from plain values. The class has no fields, so calls share no state here and need no set order.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.DynamicApi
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
import com.weldaren.cpfate.lib_common.bean.response.DynamicBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam

/**
 * Subclasses BaseRepository only to use its executeHttp wrapper. Every public method is suspend
 * because executeHttp is called from it.
 */
class DynamicRepository : BaseRepository() {
    /**
     * 动态列表
     */
    suspend fun oneselfList(
        params: CommonPageParam
    ) = executeHttp {
        // The host is read from SystemGlobalInfo on every call, not cached in a field, so each
        // request uses whatever host is set at that moment. Every method below repeats this
        // lookup.
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.oneselfList(params)
    }

    /**
     *  发布动态
     */
    suspend fun add(
        requestParams: DynamicRequestParams
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.add(requestParams)
    }

    /**
     *  动态删除
     */
    suspend fun delete(
        params: PiecesParam
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.delete(params)
    }

    /**
     *  设置私密
     */
    suspend fun setOnlyOwn(
        params: PiecesParam
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.setOnlyOwn(params)
    }

    /**
     *  查询用户动态列表
     */
    suspend fun listByUser(
        params: ListByUserParam
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.listByUser(params)
    }

    /**
     *  动态详情
     */
    suspend fun getDetail(
        params: PiecesParam
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.getDetail(params)
    }

    /**
     *  动态点赞
     */
    suspend fun doLike(
        params: PiecesParam
    ) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        // The like request reuses PiecesParam, the same parameter type as delete, setOnlyOwn and
        // getDetail. Only the API method chosen here tells these four requests apart.
        api.doLike(params)
    }

    /**
     * 评论添加
     */
    suspend fun commentAdd(params: CommentAddParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.commentAdd(params)
    }

    /**
     * 获取动态评论列表
     */
    suspend fun commentList(params: CommentListParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.commentList(params)
    }

    /**
     * 获取动态列表
     */
    suspend fun dynamicList(params: DynamicListParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.dynamicList(params)
    }

    /**
     * 评论点赞
     */
    suspend fun commentDoLike(params: CommentDoLikeParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.commentDoLike(params)
    }

    /**
     * 回复动态评论
     */
    suspend fun replyComment(params: ReplyCommentParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.replyComment(params)
    }

    /**
     * 获取评论下的回复列表
     */
    suspend fun commentReplyList(params: CommentReplyListParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.commentReplyList(params)
    }

    /**
     * 话题超级类型列表
     */
    suspend fun superTypeList() = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        // This is the only request sent without any parameter object. Everything else it needs
        // must come from the service setup.
        api.superTypeList()
    }

    /**
     * 获取话题列表
     */
    suspend fun topicList(content: String?, superType: Int?, pageSize: Int, pageNum: Int) =
        HashMap<String, Any>().run {
            // A null content is left out of the map rather than sent as a null value. For example,
            // content = null, superType = 2, pageSize = 20 and pageNum = 1 give a map with only
            // the keys superType, pageSize and pageNum.
            content?.let {
                this["content"] = it
            }
            superType?.let {
                this["superType"] = it
            }
            // The paging keys are written on every call, whatever the optional filters are.
            this["pageSize"] = pageSize
            this["pageNum"] = pageNum
            // The map is fully filled before the request runs, so the asParam() conversion below
            // sees every key set above.
            executeHttp {
                val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
                api.topicList(asParam())
            }
        }

    /**
     * 删除评论
     */
    suspend fun deleteComment(params: CommentDeleteParam) = executeHttp {
        val api = HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
        api.deleteComment(params)
    }

    /**
     * 动态搜索接口
     */
    suspend fun dynamicSearchList(
        searchType: Int,
        searchKey: String,
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<PageList<DynamicBean>> {
        // The four plain arguments are packed in the order searchType, searchKey, pageSize,
        // pageNum before the request starts. The return type is spelled out as a paged list of
        // DynamicBean.
        val param = SearchKeywordParam(searchType, searchKey, pageSize, pageNum)
        return executeHttp {
            val api =
                HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
            api.dynamicSearchList(param)
        }
    }

    /**
     * 优质动态列表
     * @param lon 经度
     * @param lat 纬度
     */
    suspend fun betterQualityList(lon: String, lat: String): BaseResponse<PageList<DynamicBean>> {
        // Longitude comes first and latitude second, and both are kept as strings with no parsing
        // or range check here. The result is typed as a paged list of DynamicBean.
        val param = LocationLonLatParam(lon, lat)
        return executeHttp {
            val api =
                HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host)
            // No paging values are sent with this request, unlike dynamicSearchList.
            api.betterQualityList(param)
        }
    }
}
