// Stand-in for the support library's android.support.v4.app.ActivityCompat (com.android.support:support-compat,
// served only from Google's Maven repository, not Maven Central). ARouter 1.5.2 starts its routed activities
// through it; in an AndroidX app the Jetifier points those calls at androidx.core's ActivityCompat/ContextCompat,
// which this hands them to. Only the members ARouter calls.
package android.support.v4.app;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

public class ActivityCompat {
    public static void startActivityForResult(Activity activity, Intent intent, int requestCode, Bundle options) {
        androidx.core.app.ActivityCompat.startActivityForResult(activity, intent, requestCode, options);
    }

    public static void startActivity(Context context, Intent intent, Bundle options) {
        androidx.core.content.ContextCompat.startActivity(context, intent, options);
    }
}
