/*
 * Vivo push receiver whose two overrides only call VivoPushMessageReceiver, so its behaviour is
 * the superclass's.
 */
package com.netease.nim.uikit.im

import android.content.Context
import android.content.Intent
import com.netease.nimlib.sdk.mixpush.VivoPushMessageReceiver

class MyVivoPushReceiver : VivoPushMessageReceiver() {

    override fun onReceive(context: Context?, intent: Intent?) {
        super.onReceive(context, intent)
    }

    override fun onReceiveRegId(context: Context?, s: String?) {
        super.onReceiveRegId(context, s)
    }
}
