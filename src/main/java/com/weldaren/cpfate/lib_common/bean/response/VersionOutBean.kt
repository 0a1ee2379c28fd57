/*
 * Serializable holder wrapping one nested version record; every property has a default, so
 * decoding without a value fills in an empty string or zero.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class VersionOutBean(
    var version: VersionBean = VersionBean(),
) {
    /**
     * Update flags are kept as Ints, not Booleans.
     */
    @Serializable
    data class VersionBean(
        var downloadUrl: String = "",
        var isForceUpdate: Int = 0,
        var isLatestVersion: Int = 0,
        var remark: String = "",
        var systemType: Int = 0,
        var versionId: Int = 0,
        var versionName: String = "",
    )
}
