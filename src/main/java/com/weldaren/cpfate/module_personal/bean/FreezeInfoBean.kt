/*
 * Holds account freeze details; every field defaults to empty or zero, so kotlinx deserialization
 * accepts input that omits any key.
 */
package com.weldaren.cpfate.module_personal.bean

import kotlinx.serialization.Serializable

@Serializable
data class FreezeInfoBean(
    var auditCopywriting: String = "",
    var auditCopywritingId: Int = 0,
    var auditLevel: Int = 0,
    var unbanTime: String = "",
    var userIdentification: String = "",
    var userName: String = "",
    var copywritingContent: String = "",
)
