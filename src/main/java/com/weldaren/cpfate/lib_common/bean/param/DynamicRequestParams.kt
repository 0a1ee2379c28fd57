/*
 * Holds a request body for kotlinx.serialization in which every property has a default, so JSON
 * lacking any key still decodes; the comment and showLocation properties use the JSON keys
 * isComment and isShowLocation.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class DynamicRequestParams(
    var cityName: String = "",
    var content: String = "",
    var coverPlan: List<ImageBean> = listOf(),
    var fileList: List<ImageBean> = listOf(),
    var fileType: Int = 0,
    @SerialName("isComment") var comment: Int = 0,
    var isOnlyOwn: Int = 0,
    @SerialName("isShowLocation") var showLocation: Int = 0,
    var latitude: Double = 0.0,
    var longitude: Double = 0.0,
    var piecesType: Int = 1,
    var position: String = "",
    var topicContent: String = "",
) {
    /**
     * Element type of both coverPlan and fileList.
     */
    @Serializable
    data class ImageBean(
        var height: Int = 0,
        var path: String = "",
        var width: Int = 0,
        var playTime: Long = 0
    )
}
