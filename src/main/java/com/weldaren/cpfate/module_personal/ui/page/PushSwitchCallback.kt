/*
 * Turns a NIM push-setting result into a boolean. Code 200 passes the requested value to the
 * callback, and any other code passes its inverse.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.netease.nimlib.sdk.RequestCallbackWrapper

class PushSwitchCallback(
    private val callback: (Boolean) -> Unit,

    private val value: Boolean
) : RequestCallbackWrapper<Void>() {

    override fun onResult(code: Int, result: Void?, exception: Throwable?) {
        if (code == 200) {
            callback(value)
        } else {
            callback(value.not())
        }
    }
}
