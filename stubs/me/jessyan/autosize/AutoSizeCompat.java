// Stand-in for AndroidAutoSize's me.jessyan.autosize.AutoSizeCompat: undoes the adaptation of a
// Resources object by putting the screen's original density back.
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;

public final class AutoSizeCompat {
    private AutoSizeCompat() {
    }

    public static void cancelAdapt(Resources resources) {
        AutoSizeConfig config = AutoSizeConfig.getInstance();
        DisplayMetrics dm = resources.getDisplayMetrics();
        dm.density = config.getInitDensity();
        dm.densityDpi = config.getInitDensityDpi();
        dm.scaledDensity = config.getInitScaledDensity();
    }
}
