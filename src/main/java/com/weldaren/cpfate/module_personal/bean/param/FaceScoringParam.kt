/*
 * Request body carrying a single appearance path string, serialized with kotlinx.serialization.
 */
package com.weldaren.cpfate.module_personal.bean.param

import kotlinx.serialization.Serializable

@Serializable
data class FaceScoringParam(
    val appearancePath:String
)
