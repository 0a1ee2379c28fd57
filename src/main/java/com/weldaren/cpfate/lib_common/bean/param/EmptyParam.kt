/*
 * Declares a serializable class with no properties and no state.
 */
package com.weldaren.cpfate.lib_common.bean.param

import kotlinx.serialization.Serializable

@Serializable
class EmptyParam
