/*
 * Serializable province holding its cities; empty defaults let missing keys decode.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class AllProvince(
    var cityVoList: List<CityVo> = emptyList(),
    var province: String = ""
) {
    /**
     * Each city repeats its parent's provinceId.
     */
    @Serializable
    data class CityVo(
        var city: String = "",
        var cityId: String = "",
        var provinceId: String = ""
    )
}
