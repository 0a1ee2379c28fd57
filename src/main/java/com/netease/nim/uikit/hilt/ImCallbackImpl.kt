/*
 * ImCallback implementation supplied through ImActModule; contactService opens a one-to-one UI-kit
 * chat with the ImConst.LOGO account.
 */
package com.netease.nim.uikit.hilt

import android.content.Context
import com.netease.nim.uikit.api.NimUIKit
import com.weldaren.cpfate.lib_common.constant.ImConst
import com.weldaren.cpfate.lib_common.hilt.ImCallback
import javax.inject.Inject

class ImCallbackImpl @Inject constructor() : ImCallback {

    override fun contactService(context: Context) {
        NimUIKit.startP2PSession(context, ImConst.LOGO)
    }
}
