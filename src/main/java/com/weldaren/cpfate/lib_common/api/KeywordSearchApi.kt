package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.param.KeywordDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.SearchHotKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Description: 关键词搜索
 */
interface KeywordSearchApi {

    //热搜关键词查询
    @POST("recmd/search/hot")
    suspend fun searchHotList(@Body params: SearchHotKeywordParam): BaseResponse<PageList<SearchKeywordBean>>

    //历史关键词查询
    @POST("recmd/search/history")
    suspend fun searchHistoryList(@Body params: SearchHotKeywordParam): BaseResponse<PageList<SearchKeywordBean>>

    //清除历史关键词
    @POST("recmd/search/clear")
    suspend fun historyKeywordClear(@Body params: KeywordDeleteParam): BaseResponse<CommonBean>
}
