/*
 * Serializable model holding log-off reasons as dictionary entries; defaults make every field
 * optional when decoded.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

@Serializable
data class LogOffBean(
    var logout_reason: List<LogOffReason> = emptyList()
) {
    @Serializable
    data class LogOffReason(
            var dictCode: Int = 0,
            var dictLabel: String = "",
            var dictType: String = "",
            var dictTypeName: String = "",
            var dictValue: String = "",
            var isDefault: String = ""
    )
}
