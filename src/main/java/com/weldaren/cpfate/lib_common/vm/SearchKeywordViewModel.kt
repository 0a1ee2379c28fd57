/*
 * Passes keyword search requests straight to a lazily created KeywordSearchRepository: hot words,
 * history words and history clearing. Each request is scoped by searchModule, and the repository's
 * response is returned unchanged. Paging values pass through as given, with nothing cached or
 * checked here.
 */
package com.weldaren.cpfate.lib_common.vm

import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.SearchKeywordBean
import com.weldaren.cpfate.lib_common.repository.KeywordSearchRepository
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

class SearchKeywordViewModel:BaseViewModel() {
    private val keywordSearchRepository by lazy {
        KeywordSearchRepository()
    }
    //获取热词列表
    suspend fun searchHotList(searchModule:Int,pageSize:Int,pageNum:Int): BaseResponse<PageList<SearchKeywordBean>?> {
        return keywordSearchRepository.searchHotList(searchModule,pageSize,pageNum)
    }
    // 获取历史搜索词列表
    suspend fun searchHistoryList(searchModule: Int, pageSize: Int, pageNum: Int): BaseResponse<PageList<SearchKeywordBean>?> {
        return keywordSearchRepository.searchHistoryList(searchModule, pageSize, pageNum)
    }
    // 清除历史搜索词
    suspend fun historyKeywordClear(searchModule: Int, clearType: Int, recordId: Int? = null): BaseResponse<CommonBean?> {
        // recordId defaults to null and is forwarded as is, so a caller clearing by clearType
        // alone can leave it out.
        return keywordSearchRepository.historyKeywordClear(searchModule, clearType, recordId)
    }
}
