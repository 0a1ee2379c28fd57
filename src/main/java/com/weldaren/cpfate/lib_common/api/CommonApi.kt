/*
 * Declares the Retrofit suspend endpoints for app-wide lookups: feature switches, a host check,
 * the latest version, special IM accounts, a location upload, dictionary lists, greeting texts and
 * provinces. Retrofit generates the implementation. Each call resolves its relative path against
 * the client's base URL and decodes the JSON reply into a BaseResponse that wraps the named bean.
 * The calls share no state and need no particular order.
 */
package com.weldaren.cpfate.lib_common.api

import com.weldaren.cpfate.lib_common.bean.HostBean
import com.weldaren.cpfate.lib_common.bean.WyImAccountBean
import com.weldaren.cpfate.lib_common.bean.param.DictTypeParam
import com.weldaren.cpfate.lib_common.bean.response.AllProvince
import com.weldaren.cpfate.lib_common.bean.response.CommonBean
import com.weldaren.cpfate.lib_common.bean.response.DictTypeBean
import com.weldaren.cpfate.lib_common.bean.response.GreetBean
import com.weldaren.cpfate.lib_common.bean.response.PhoneConfigBean
import com.weldaren.cpfate.lib_common.bean.response.PhoneConfigBeanV2
import com.weldaren.cpfate.lib_common.bean.response.UserImproveListBean
import com.weldaren.cpfate.lib_common.bean.response.VersionOutBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse

import java.util.ArrayList

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST

interface CommonApi {

    //查询所有指定开关
    @POST("user/switch/queryAllOpenSwitch")
    suspend fun queryAllOpenSwitch(): BaseResponse<List<PhoneConfigBean>>

    /**
     * This hits a different path from queryAllOpenSwitch and decodes a single PhoneConfigBeanV2
     * object instead of a list, so callers cannot swap one for the other.
     */
    @POST("user/switch/querySwitch")
    suspend fun queryAllOpenSwitchV2(): BaseResponse<PhoneConfigBeanV2>


    /**
     * This is one of only two GET calls here, so it carries no body. The result is a HostBean
     * inside the usual BaseResponse.
     */
    @GET("user/check")
    suspend fun hostCheck(): BaseResponse<HostBean>

    //查询版本
    @POST("user/system/queryLatestVersion")
    suspend fun queryLatestVersion(): BaseResponse<VersionOutBean>

    @GET("user/wyImAccount/find")
    suspend fun getSpecialImAccounts(): BaseResponse<WyImAccountBean>

    /**
     * Takes a ready-built RequestBody, so the caller sets both the content and the media type.
     * Retrofit sends it without running a converter.
     */
    @POST("recmd/position/upload")
    suspend fun localUpload(@Body params: RequestBody): BaseResponse<CommonBean>

    /**
     * The DictTypeParam is serialized by the configured converter, while queryGreet below posts a
     * raw RequestBody.
     */
    @POST("user/dictDataType/findListByType")
    suspend fun findListByType(@Body params: DictTypeParam): BaseResponse<DictTypeBean>

    //商户打招呼内容审核
    @POST("user/dictDataType/queryByDictType")
    suspend fun queryGreet(@Body params: RequestBody): BaseResponse<ArrayList<GreetBean>>

    //获取所有省份
    @GET("ops/geography/provinces/getProvinces")
    suspend fun getProvinces(): BaseResponse<ArrayList<AllProvince>>

    //资料完善-关于字典集合排序
    @POST("user/dictDataType/queryListByKey")
    suspend fun queryListByKey(): BaseResponse<UserImproveListBean>
}
