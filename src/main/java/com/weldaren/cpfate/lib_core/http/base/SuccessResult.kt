/*
 * Immutable value holding a message and a payload, with data-class equality and copy.
 */
package com.weldaren.cpfate.lib_core.http.base

data class SuccessResult<out T>(
    val msg: String,
    val data: T,
)
