// Stand-in for the JPush push SDK, which no package registry serves. No push messages
// arrive here, so this receiver ignores every broadcast it gets.
package cn.jpush.android.service;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class JPushMessageReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        // Nothing to do: there is no push service behind this receiver.
    }
}
