/*
 * Describes one banner or notice entry as a flat set of string and integer fields, read and
 * written through kotlinx.serialization.
 */
package com.weldaren.cpfate.lib_common.bean

import kotlinx.serialization.Serializable

/**
 * Every property has a default, so kotlinx.serialization treats each one as optional when
 * decoding: a missing key becomes an empty string or zero instead of an error.
 */
@Serializable
data class BannerBean(
    var androidVersionName: String = "",

    /**地市id 区县id*/
    var areaId: String = "",

    /**品牌id数组*/
    var brandNameArray: String = "",

    /**城市id*/
    var cityId: String = "",
    var displayPosition: String = "",
    var endTime: String = "",
    var hasCarryToken: Int = 0,
    var hasNewPerson: Int = 0,
    var iosVersionName: String = "",
    var jumpPath: String = "",
    var jumpType: Int = 0,
    var noticeContent: String = "",
    var noticeId: Int = 0,
    /**公告图片*/
    var noticePhotoUrl: String = "",
    var noticeTitle: String = "",

    /**公告类型*/
    var noticeType: String = "",
    var orderNum: Int = 0,
    var provinceId: String = "",
    var remark: String = "",
    var sex: Int = 0,
    var showPageType: String = "",
    var startTime: String = "",
    var status: String = "",

    /**系统类型*/
    var systemType: Int = 0,
    var userType: Int = 0
)
