// Stand-in for AndroidAutoSize (me.jessyan.autosize, JitPack only): adapts an activity's resources to a design
// size, unless the activity was excluded through the ExternalAdaptManager.
package me.jessyan.autosize;

import android.app.Activity;

public final class AutoSize {
    private AutoSize() {
    }

    public static void autoConvertDensity(Activity activity, float sizeInDp, boolean isBaseOnWidth) {
        if (activity == null) {
            return;
        }
        if (AutoSizeConfig.getInstance().getExternalAdaptManager().isCancelAdapt(activity.getClass())) {
            AutoSizeCompat.cancelAdapt(activity.getResources());
            return;
        }
        AutoSizeCompat.autoConvertDensity(activity.getResources(), sizeInDp, isBaseOnWidth);
        if (activity.getApplication() != null) {
            AutoSizeCompat.autoConvertDensity(activity.getApplication().getResources(), sizeInDp, isBaseOnWidth);
        }
    }
}
