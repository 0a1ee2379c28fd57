/*
 * Serializable holder of one piecesId string, declared var so it can be reassigned.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class PiecesParam(
    var piecesId: String
)
