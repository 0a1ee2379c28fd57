/*
 * Lets callers reach the Int.dp conversion as a method call.
 */
package com.weldaren.cpfate.lib_common.extend

object ScreenExtend {

    fun getDp(px: Int): Int {
        return px.dp
    }

}
