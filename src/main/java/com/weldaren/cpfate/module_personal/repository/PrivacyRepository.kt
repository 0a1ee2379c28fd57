/*
 * Issues the personal module's privacy requests: reading and updating the privacy settings,
 * listing blacklisted or hidden users page by page, and searching users. Each method first builds
 * its request parameter. It then hands executeHttp from BaseRepository a block that gets the
 * PrivacyApi service from HttpConfig for SystemGlobalInfo.host and calls one endpoint. No state is
 * kept between calls, and the methods can be called in any order.
 */
package com.weldaren.cpfate.module_personal.repository

import com.weldaren.cpfate.lib_common.bean.param.SearchKeywordParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseRepository
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_personal.api.PrivacyApi
import com.weldaren.cpfate.module_personal.bean.BlackOrUnVisibleBean
import com.weldaren.cpfate.module_personal.bean.PrivacyConfigBean
import com.weldaren.cpfate.module_personal.bean.param.QueryBlacklistStealthParam
import com.weldaren.cpfate.module_personal.bean.param.UpdatePrivacyConfigParam

class PrivacyRepository : BaseRepository() {
    /**
     *  查询 隐私设置
     */
    suspend fun getPrivacyConfig(): BaseResponse<PrivacyConfigBean> {
        return executeHttp {
            // The host is read inside the block, so the next request picks up any change to
            // SystemGlobalInfo.host.
            HttpConfig.getApiService(PrivacyApi::class.java, SystemGlobalInfo.host).queryPrivacyConfig()
        }
    }

    /**
     *  更新 隐私设置
     */
    suspend fun updatePrivacyConfig(setting: PrivacyConfigBean): BaseResponse<String> {
        // Only these seven fields are copied from the bean into the request, so a setting added to
        // PrivacyConfigBean is not sent until it is also mapped here.
        val param = UpdatePrivacyConfigParam(
            isShieldConcats = setting.isShieldConcats,
            isHideDistance = setting.isHideDistance,
            isHideOnline = setting.isHideOnline,
            isHideNearby = setting.isHideNearby,
            sameSexChat = setting.sameSexChat,
            sameSexLookDescribe = setting.sameSexLookDescribe,
            isDisplayWechat = setting.isDisplayWechat
        )
        return executeHttp {
            HttpConfig.getApiService(PrivacyApi::class.java, SystemGlobalInfo.host).updatePrivacyConfig(param)
        }
    }

    /**
     *  黑名单  / 隐身 管理
     */
    suspend fun queryBlacklistStealth(
        page: Int,
        pageSize: Int,
        flag: Int,
        keyword: String
    ): BaseResponse<BasePageBean<BlackOrUnVisibleBean>> {
        // The arguments are positional and page, pageSize and flag are all Int, so a change in the
        // constructor's order would still compile but send the wrong values.
        val param = QueryBlacklistStealthParam(page, pageSize, flag, keyword)
        return executeHttp {
            HttpConfig.getApiService(PrivacyApi::class.java, SystemGlobalInfo.host).queryBlacklistStealth(param)
        }
    }

    /**
     *  搜索用户列表
     */
    suspend fun searchUsers(type: Int, keyword: String, page: Int, pageSize: Int): BaseResponse<BasePageBean<UserBean>> {
        val param = SearchKeywordParam(type, keyword, page, pageSize)
        return executeHttp {
            HttpConfig.getApiService(PrivacyApi::class.java, SystemGlobalInfo.host).userSearchList(param)
        }
    }
}
