// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): rescales a Resources' display metrics so
// that the screen's width (or height) spans the given design size in dp, or restores the system metrics.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics dm = resources.getDisplayMetrics();
        DisplayMetrics system = Resources.getSystem().getDisplayMetrics();
        int screenPx = isBaseOnWidth ? Math.min(system.widthPixels, system.heightPixels)
                : Math.max(system.widthPixels, system.heightPixels);
        if (resources.getConfiguration().orientation == android.content.res.Configuration.ORIENTATION_LANDSCAPE) {
            screenPx = isBaseOnWidth ? Math.max(system.widthPixels, system.heightPixels)
                    : Math.min(system.widthPixels, system.heightPixels);
        }
        if (screenPx <= 0) {
            return;
        }
        float density = screenPx / sizeInDp;
        float fontRatio = config.getInitDensity() > 0 ? config.getInitScaledDensity() / config.getInitDensity() : 1f;
        // Only density, densityDpi and scaledDensity change here, whereas the library also
        // rewrites xdpi and the configuration's screen size in dp.
        dm.density = density;
        dm.densityDpi = (int) (density * 160);
        dm.scaledDensity = density * fontRatio;
    }

    public static void cancelAdapt(Resources resources) {
        if (resources == null) {
            return;
        }
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = config.getInitDensity();
        dm.densityDpi = config.getInitDensityDpi();
        dm.scaledDensity = config.getInitScaledDensity();
    }
}
