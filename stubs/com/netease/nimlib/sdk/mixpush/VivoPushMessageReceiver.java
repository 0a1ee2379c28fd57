// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk.mixpush;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/** Receiver for vivo push broadcasts; hands a registration id found in the intent to onReceiveRegId. */
public class VivoPushMessageReceiver extends BroadcastReceiver {

    /** Intent extra carrying the registration id. */
    public static final String EXTRA_REG_ID = "reg_id";

    @Override
    public void onReceive(Context context, Intent intent) {
        String regId = intent == null ? null : intent.getStringExtra(EXTRA_REG_ID);
        if (regId != null) {
            onReceiveRegId(context, regId);
        }
    }

    /** Called with the device's push registration id; subclasses may react to it. */
    public void onReceiveRegId(Context context, String regId) {
    }
}
