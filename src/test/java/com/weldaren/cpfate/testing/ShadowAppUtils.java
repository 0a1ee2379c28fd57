package com.weldaren.cpfate.testing;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * AppUtils.exitApp ends the process with System.exit, which would end the test JVM: here it closes
 * every activity and records the exit instead.
 */
@Implements(AppUtils.class)
public class ShadowAppUtils {
    public static boolean exited;

    public static void reset() {
        exited = false;
    }

    @Implementation
    protected static void exitApp() {
        ActivityUtils.finishAllActivities();
        exited = true;
    }
}
