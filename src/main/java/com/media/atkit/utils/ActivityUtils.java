package com.media.atkit.utils;

import android.app.Activity;

import java.lang.ref.WeakReference;

/** Remembers the activity the stream view lives in. */
public class ActivityUtils {
    private static final ActivityUtils INSTANCE = new ActivityUtils();
    private WeakReference<Activity> attached = new WeakReference<>(null);

    public static ActivityUtils getInstance() {
        return INSTANCE;
    }

    public void setAttachContext(Activity activity) {
        attached = new WeakReference<>(activity);
    }

    /** The attached activity; throws when none is attached or it has gone. */
    public Activity getCurrentActivity() {
        Activity activity = attached.get();
        if (activity == null) {
            throw new IllegalStateException("no activity attached");
        }
        return activity;
    }
}
