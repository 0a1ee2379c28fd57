/*
 * Serializable response holding two visit counts, each zero when the payload omits it.
 */
package com.weldaren.cpfate.lib_common.bean.response

import kotlinx.serialization.Serializable

@Serializable
data class NewVisitorBean(
    var meLookNum: Int = 0,//	我看都谁了
    var otherLookNum: Int = 0,//	有几个谁看过我了
)
