// Stand-in for the vendor media layer (com.media.sdk): its log, written to logcat.
package com.media.sdk;

public class Log {
    public static void D(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void I(String tag, String msg) {
        android.util.Log.i(tag, msg);
    }
}
