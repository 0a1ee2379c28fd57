// Stand-in for AndroidAutoSize, which no package registry serves. Here it applies the
// global 360 dp design width to an Activity's resources (see AutoSizeCompat).
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {

    private AutoSize() {
    }

    /**
     * An Activity that is not attached yet (no base context, e.g. one made with
     * {@code new Activity()}) has no resources to adjust, so it is left alone.
     */
    public static void autoConvertDensityOfGlobal(Activity activity) {
        if (activity == null || activity.getBaseContext() == null) {
            return;
        }
        AutoSizeCompat.autoConvertDensityOfGlobal(activity.getResources());
    }
}
