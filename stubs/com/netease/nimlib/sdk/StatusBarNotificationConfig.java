// Stand-in for the NetEase NIM SDK (com.netease.nimlib), which is not served here.
package com.netease.nimlib.sdk;

import android.app.Activity;

/** Status-bar notification settings; kept by NIMClient, this stand-in posts no notifications. */
public class StatusBarNotificationConfig {
    /** Activity a notification opens. */
    public Class<? extends Activity> notificationEntrance;
    public boolean ring;
}
