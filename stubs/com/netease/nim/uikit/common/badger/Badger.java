// Stand-in for the NetEase NIM UIKit (com.netease.nim.uikit), which is not served here.
package com.netease.nim.uikit.common.badger;

import android.content.Context;
import android.content.Intent;

import com.netease.nim.uikit.api.NimUIKit;

/** Unread count on the launcher icon, sent as the common launcher badge broadcast. */
public final class Badger {

    private static int count;

    private Badger() {
    }

    public static void updateBadgerCount(int unreadCount) {
        count = Math.max(unreadCount, 0);
        Context context = NimUIKit.getContext();
        if (context == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE")
                .putExtra("badge_count", count)
                .putExtra("badge_count_package_name", context.getPackageName());
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        if (launch != null && launch.getComponent() != null) {
            intent.putExtra("badge_count_class_name", launch.getComponent().getClassName());
        }
        context.sendBroadcast(intent);
    }

    public static int getBadgerCount() {
        return count;
    }
}
