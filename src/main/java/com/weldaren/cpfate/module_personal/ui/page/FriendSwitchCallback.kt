/*
 * Reports a NIM friend-notify request's outcome. On success the callback gets the requested value,
 * and on failure or exception it gets its inverse.
 */
package com.weldaren.cpfate.module_personal.ui.page

import com.netease.nimlib.sdk.RequestCallback

class FriendSwitchCallback(
    private val callback: (Boolean) -> Unit,

    private val value: Boolean
) : RequestCallback<Void> {

    override fun onSuccess(param: Void?) {
        callback(value)
    }

    override fun onFailed(code: Int) {
        callback(value.not())
    }

    override fun onException(exception: Throwable?) {
        callback(value.not())
    }
}
