/*
 * Wraps three keyword-search endpoints as suspend calls: hot keywords, search history, and
 * clearing history. Each method builds a request param from its arguments and hands the inherited
 * executeHttp a lambda. That lambda looks up the KeywordSearchApi service for
 * SystemGlobalInfo.host and calls the matching endpoint. No state is kept between calls.
 */
package com.weldaren.cpfate.lib_common.repository

import com.weldaren.cpfate.lib_common.api.KeywordSearchApi
import com.weldaren.cpfate.lib_common.bean.param.KeywordDeleteParam
import com.weldaren.cpfate.lib_common.bean.param.SearchHotKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class KeywordSearchRepository : BaseRepository() {

    /**
     * 关键字搜索 热词接口
     */
    suspend fun searchHotList(
        searchModule: Int, pageSize: Int, pageNum: Int
    ): BaseResponse<PageList<SearchKeywordBean>> {
        val param = SearchHotKeywordParam(searchModule, pageSize, pageNum)
        return executeHttp {
            // The host is read inside the lambda on every call, so a change to
            // SystemGlobalInfo.host applies to the next request.
            HttpConfig.getApiService(KeywordSearchApi::class.java, SystemGlobalInfo.host)
                .searchHotList(param)
        }
    }

    /**
     * 关键字搜索 历史记录
     */
    suspend fun searchHistoryList(
        searchModule: Int, pageSize: Int, pageNum: Int
    ): BaseResponse<PageList<SearchKeywordBean>> {
        // Reuses the hot-keyword param type, so history requests send the same module, page size
        // and page number fields as hot-list requests.
        val param = SearchHotKeywordParam(searchModule, pageSize, pageNum)
        return executeHttp {
            HttpConfig.getApiService(KeywordSearchApi::class.java, SystemGlobalInfo.host)
                .searchHistoryList(param)
        }
    }

    /**
     * 搜索关键字 清除/删除历史搜索
     * @param clearType 清除搜索类型
     * @param recordId 历史记录ID
     */
    suspend fun historyKeywordClear(
        searchModule: Int, clearType: Int, recordId: Int? = null
    ): BaseResponse<CommonBean> {
        // recordId defaults to null and is passed through unchanged whatever clearType is.
        val param = KeywordDeleteParam(searchModule, clearType, recordId)
        return executeHttp {
            HttpConfig.getApiService(KeywordSearchApi::class.java, SystemGlobalInfo.host)
                .historyKeywordClear(param)
        }
    }

}
