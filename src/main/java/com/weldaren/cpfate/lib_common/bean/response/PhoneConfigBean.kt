/*
 * Serializable holder for one brand's phone settings: a brand name plus per-model entries, with
 * defaults so that absent fields still decode.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class PhoneConfigBean(
    var brandName: String = "",
    var config: List<Config> = listOf()
) {
    /**
     * Within each entry, an absent switchStatus decodes as 0 and an absent systemType as 1.
     */
    @Serializable
    data class Config(
        var brandName: String = "",
        var modelCode: String = "",
        var modelsName: String = "",
        var switchListCode: String = "",
        var switchStatus: Int = 0,
        var systemType: Int = 1,
        var versionName: String = ""
    )
}
