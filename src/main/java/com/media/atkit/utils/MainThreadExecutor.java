package com.media.atkit.utils;

import android.os.Handler;
import android.os.Looper;

public class MainThreadExecutor {
    private static final Handler HANDLER = new Handler(Looper.getMainLooper());

    /** Runs at once on the main thread, otherwise posts there. */
    public static void runOnMainThread(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            HANDLER.post(runnable);
        }
    }

    public static void runOnMainThreadDelayed(Runnable runnable, long delayMillis) {
        HANDLER.postDelayed(runnable, delayMillis);
    }
}
