/*
 * Calls the module's user endpoints on SystemGlobalInfo.host, resolving the UserApi service inside
 * each request block so the current host is used. Profile completion is exposed as a Flow built by
 * flowOfApiResponse, while the random-nickname lookup runs once through executeHttp and returns
 * its BaseResponse directly.
 */
package com.weldaren.cpfate.module_login.repository

import com.weldaren.cpfate.lib_common.bean.response.AccountUserBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_login.api.UserApi
import com.weldaren.cpfate.module_login.bean.NickNameBean

import kotlinx.coroutines.flow.Flow

class UserRepository : BaseRepository() {

    /**
     * 完善用户信息
     * @param params
     * @return Flow<BaseResponse<AccountUserBean>>
     */
    suspend fun improveUserInfo(params: Map<String, Any>): Flow<BaseResponse<AccountUserBean>> {
        return flowOfApiResponse(false) {
            val request = HttpConfig.getApiService(
                UserApi::class.java,
                SystemGlobalInfo.host
            )
            // The caller's map is passed through asParam unchanged, so its keys must already match
            // what the endpoint expects.
            return@flowOfApiResponse request.userImprove(params.asParam())
        }
    }

    /**
     * 获取随机昵称
     * @param sex
     * @return BaseResponse<NickNameBean>
     */
    suspend fun fetchNickname(sex: Int): BaseResponse<NickNameBean> {
        return executeHttp {
            val request = HttpConfig.getApiService(
                UserApi::class.java,
                SystemGlobalInfo.host
            )
            return@executeHttp request.getNickname(sex)
        }
    }
}
