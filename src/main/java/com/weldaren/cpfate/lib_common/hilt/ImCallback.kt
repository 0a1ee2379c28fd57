package com.weldaren.cpfate.lib_common.hilt

import android.content.Context

/**
 * IM actions lib_common needs but the IM module implements (ImCallbackImpl).
 */
interface ImCallback {

    /** Opens the chat with customer service. */
    fun contactService(context: Context)
}
