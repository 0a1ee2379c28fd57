/*
 * Holds dictionary entries in three groups, decoded through kotlinx.serialization; a group absent
 * from the input decodes as an empty list.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class DictTypeBean(
    var sys_report_type: List<InnerBean> = emptyList(),
    var sys_comment_reply_report_type: List<InnerBean> = emptyList(),
    var invite_gift: List<InnerBean> = emptyList()
) {
    /**
     * Every field has a default, so missing keys decode as 0 or empty strings.
     */
    @Serializable
    data class InnerBean(
        var dictCode: Int = 0,
        var dictLabel: String = "",
        var dictType: String = "",
        var dictTypeName: String = "",
        var dictValue: String = "",
        var isDefault: String = ""
    )
}
