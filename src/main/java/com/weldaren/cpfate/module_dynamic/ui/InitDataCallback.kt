/*
 * Shared no-argument callback whose invocation does nothing.
 */
package com.weldaren.cpfate.module_dynamic.ui

object InitDataCallback : () -> Unit {

    override fun invoke() {
    }
}
