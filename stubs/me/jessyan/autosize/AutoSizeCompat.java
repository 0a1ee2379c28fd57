// Stand-in for AndroidAutoSize, which no package registry serves. Here it rewrites a
// Resources' DisplayMetrics so the screen width (or height) spans a given number of dp;
// the "OfGlobal" variant uses a design width of 360 dp.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {

    /** Design width, in dp, used by the "OfGlobal" conversions. */
    static final float GLOBAL_DESIGN_WIDTH_IN_DP = 360f;

    private AutoSizeCompat() {
    }

    public static void autoConvertDensityOfGlobal(Resources resources) {
        autoConvertDensity(resources, GLOBAL_DESIGN_WIDTH_IN_DP, true);
    }

    /**
     * Sets density so that the screen width (isBaseOnWidth) or height, in pixels, equals
     * sizeInDp dp. scaledDensity keeps the system's scaledDensity/density ratio (the font
     * scale), and densityDpi follows density. Does nothing when the sizes are not positive.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || !(sizeInDp > 0f)) {
            return;
        }
        DisplayMetrics metrics = resources.getDisplayMetrics();
        if (metrics == null) {
            return;
        }
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenPx <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        float fontRatio = fontRatio(metrics);
        metrics.density = density;
        metrics.scaledDensity = density * fontRatio;
        metrics.densityDpi = (int) (density * 160);
    }

    private static float fontRatio(DisplayMetrics own) {
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        if (system != null && system.density > 0f && system.scaledDensity > 0f) {
            return system.scaledDensity / system.density;
        }
        if (own.density > 0f && own.scaledDensity > 0f) {
            return own.scaledDensity / own.density;
        }
        return 1f;
    }
}
