/*
 * Wraps the three UserIndexApi calls in suspend functions that each run inside BaseRepository's
 * executeHttp. Every call gets the service from HttpConfig with SystemGlobalInfo.host read at that
 * moment rather than holding a stored instance. Recommend and popularity send maps turned into a
 * body by asParam, while search sends SearchKeywordParam.
 */
package com.weldaren.cpfate.module_index.repository

import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.PageList
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_index.api.UserIndexApi

class UserRepository : BaseRepository() {

    /**
     * 获取推荐的用户列表
     */
    suspend fun getRecommendList(params: HashMap<String, Any>) =
        executeHttp {
            // The caller's map is sent unchanged, so its keys must already match the server's
            // names.
            HttpConfig.getApiService(UserIndexApi::class.java, SystemGlobalInfo.host)
                .userRecommendList(
                    params.asParam()
                )
        }


    /**
     * 搜索
     */
    suspend fun searchUsers(type: Int, keyword: String, pageNo: Int, pageSize: Int): BaseResponse<PageList<UserBean>> {
        // Arguments are positional and follow the constructor order: type, keyword, pageNo,
        // pageSize.
        val param = SearchKeywordParam(type, keyword, pageNo, pageSize)
        return executeHttp {
            HttpConfig.getApiService(UserIndexApi::class.java, SystemGlobalInfo.host)
                .userSearchList(
                    param
                )
        }
    }

    /**
     * 获取人气排行榜数据
     */
    suspend fun getPopularityList(pageNo: Int, pageSize: Int): BaseResponse<BasePageBean<UserBean>> {
        val hashMap = hashMapOf<String, Any>()
        // The key is pageNum, not the parameter name: pageNo 2 and pageSize 20 send pageNum=2 and
        // pageSize=20.
        hashMap["pageNum"] = pageNo
        hashMap["pageSize"] = pageSize
        return executeHttp {
            HttpConfig.getApiService(UserIndexApi::class.java, SystemGlobalInfo.host)
                .popularityList(
                    hashMap.asParam()
                )
        }
    }

}
