/*
 * Keeps the recommendation filter chosen on screen and turns it into a request map for one page of
 * recommended users. Callers set any subset of the private filter fields through their setters,
 * then call loadRecommendPage with a page size and number. Each call reads the field values
 * current at that moment, so the setters must run before it. Unset fields stay out of the map, and
 * the map goes to UserRepository.getRecommendList, whose response is returned as is.
 */
package com.weldaren.cpfate.module_index.vm

import com.weldaren.cpfate.lib_common.bean.param.UserRecommendParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_index.repository.UserRepository

class UserIndexViewModel : BaseViewModel() {
    /**
     * Created on first use, which is the first loadRecommendPage call.
     */
    private val userRecommendRepository: UserRepository by lazy { UserRepository() }

    // 查询参数实体类
    val param: UserRecommendParam = UserRecommendParam()
    // 查询条件
    // 性别
    private var sex: Int? = null
    fun setSex(value: Int?) { sex = value }
    // 用户类型
    private var userType: Int? = null
    fun setUserType(value: Int?) { userType = value }
    // 城市ID
    private var cityId: String? = null
    fun setCityId(value: String?) { cityId = value }
    // 是否实名认证
    private var realStatus: Boolean? = null
    fun setRealStatus(value: Boolean?) { realStatus = value }
    // 省份ID
    private var provincesId: String? = null
    fun setProvincesId(value: String?) { provincesId = value }
    // 是否在线
    private var onLine: Boolean? = null
    fun setOnLine(value: Boolean?) { onLine = value }
    // 最小年龄
    private var minAge: Int? = null
    fun setMinAge(value: Int?) { minAge = value }
    // 最大年龄
    private var maxAge: Int? = null
    fun setMaxAge(value: Int?) { maxAge = value }
    // 经度
    private var longitude: String? = null
    fun setLongitude(value: String?) { longitude = value }
    // 纬度
    private var latitude: String? = null
    fun setLatitude(value: String?) { latitude = value }
    private var godlessStatus: Boolean? = null
    fun setGodlessStatus(value: Boolean?) { godlessStatus = value }
    // 距离
    private var distance: String? = null
    fun setDistance(value: String?) { distance = value }
    // 是否会员
    private var vipStatus: Boolean? = null
    fun setVipStatus(value: Boolean?) { vipStatus = value }
    // 是否距离优先
    private var distanceTop: Boolean? = null
    fun setDistanceTop(value: Boolean?) { distanceTop = value }
    // 是否新用户优先
    private var newUserTop: Boolean? = null
    fun setNewUserTop(value: Boolean?) { newUserTop = value }

    /**
     * Builds a fresh map on every call, so nothing carries over from earlier calls; only the
     * current filter state and the two paging values are sent.
     */
    suspend fun loadRecommendPage(
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<BasePageBean<UserBean>> {
        // 构建查询参数
        val map: HashMap<String, Any> = HashMap()
        // The paging values stay Ints in the map, while sex, userType and the age bounds are
        // converted to strings.
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        // 性别
        sex?.let { map["sex"] = it.toString() }
        // 用户类型
        userType?.let { map["userType"] = it.toString() }
        // Null and empty city IDs are both skipped, and the same rule applies to the province,
        // coordinates and distance.
        if (!cityId.isNullOrEmpty()) map["cityId"] = cityId.toString()
        // 是否通过了实名认证
        if (realStatus == true) map["realStatus"] = true
        if (!provincesId.isNullOrEmpty()) map["provincesId"] = provincesId!!
        // Boolean filters are sent only as true, so false and null both leave the key out.
        if (onLine == true) map["onLine"] = true
        // A bound counts only when it is above zero, so null or 0 leaves it out, while 18 is sent
        // as the string "18".
        if ((minAge ?: 0) > 0) map["minAge"] = minAge.toString()
        if ((maxAge ?: 0) > 0) map["maxAge"] = maxAge.toString()
        if (!longitude.isNullOrEmpty()) map["longitude"] = longitude!!
        if (!latitude.isNullOrEmpty()) map["latitude"] = latitude!!
        if (godlessStatus == true) map["godlessStatus"] = true
        if (!distance.isNullOrEmpty()) map["distance"] = distance!!
        if (!cityId.isNullOrEmpty()) map["cityId"] = cityId!!
        if (vipStatus == true) map["vipStatus"] = true
        if (distanceTop == true) map["distanceTop"] = true
        if (newUserTop == true) map["newUserTop"] = true

        // 获取新数据
        return userRecommendRepository.getRecommendList(
            map
        )
    }
}
