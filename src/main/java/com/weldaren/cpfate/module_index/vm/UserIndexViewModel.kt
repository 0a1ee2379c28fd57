package com.weldaren.cpfate.module_index.vm

import com.weldaren.cpfate.lib_common.bean.param.UserRecommendParam
import com.weldaren.cpfate.lib_common.bean.response.UserBean
import com.weldaren.cpfate.lib_core.base.BaseViewModel
import com.weldaren.cpfate.lib_core.http.base.BasePageBean
import com.weldaren.cpfate.lib_core.http.base.BaseResponse
import com.weldaren.cpfate.module_index.repository.UserRepository

/**
 * Builds recommendation queries from the filter fields below, which callers set before each page
 * load.
 */
class UserIndexViewModel : BaseViewModel() {
    private val userRecommendRepository: UserRepository by lazy { UserRepository() }

    // 查询参数实体类
    val userRecommendParam: UserRecommendParam = UserRecommendParam()
    // 查询条件
    // 性别
    var sex: Int? = null
    // 用户类型
    var userType: Int? = null
    // 城市ID
    var cityId: String? = null
    // 是否实名认证
    var realStatus: Boolean? = null
    // 省份ID
    var provincesId: String? = null
    // 是否在线
    var onLine: Boolean? = null
    // 最小年龄
    var minAge: Int? = null
    // 最大年龄
    var maxAge: Int? = null
    // 经度
    var longitude: String? = null
    // 纬度
    var latitude: String? = null
    var godlessStatus: Boolean? = null
    // 距离
    var distance: String? = null
    // 是否会员
    var vipStatus: Boolean? = null
    // 是否距离优先
    var distanceTop: Boolean? = null
    // 是否新用户优先
    var newUserTop: Boolean? = null

    /**
     * Rebuilds the map from the current fields on every call, so a cleared field drops out of the
     * next page request.
     */
    suspend fun loadRecommendPage(
        pageSize: Int,
        pageNum: Int
    ): BaseResponse<BasePageBean<UserBean>> {
        // 构建查询参数
        val map: HashMap<String, Any> = HashMap()
        map["pageSize"] = pageSize
        map["pageNum"] = pageNum
        // 性别
        sex?.let { map["sex"] = it.toString() }
        // Always sent, even when unset: a null userType becomes the text "null".
        map["userType"] = userType.toString()
        if (!cityId.isNullOrEmpty()) map["cityId"] = cityId.toString()
        // 是否通过了实名认证
        if (realStatus == true) map["realStatus"] = true
        if (!provincesId.isNullOrEmpty()) map["provincesId"] = provincesId!!
        if (onLine == true) map["onLine"] = true
        // A null or zero age leaves the key out; only positive values are sent, as strings.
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
