/*
 * Fetches the user's notice list, which arrives as a plain ArrayList of BannerBean items rather
 * than a paged result.
 */
package com.weldaren.cpfate.module_dynamic.repository

import com.weldaren.cpfate.lib_common.bean.BannerBean
import com.weldaren.cpfate.lib_common.utils.SystemGlobalInfo
import com.weldaren.cpfate.lib_core.http.HttpConfig
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.lib_core.http.ktx.asParam
import com.weldaren.cpfate.module_dynamic.api.DynamicApi

/**
 * 查询用户通知列表
 * */
internal suspend fun UserAppNoticeListRequest(params: HashMap<String,Any?>): BaseResponse<ArrayList<BannerBean>> {
    // Like the other requests here, it binds DynamicApi to the current host on each call and sends
    // the asParam form of params.
    return HttpConfig.getApiService(DynamicApi::class.java, SystemGlobalInfo.host).queryUserAppNoticeList(params.asParam())
}
