// Stand-in for the HMCP cloud-game SDK's event recorder com.privilin.hmcp.countly.CountlyUtil (the SDK
// reports error events to its analytics back end): keeps the events in memory and logs them.
package com.privilin.hmcp.countly;

import android.util.Log;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class CountlyUtil {
    private static final List<String> errorEvents = Collections.synchronizedList(new ArrayList<>());

    private CountlyUtil() {
    }

    public static void recordErrorEvent(String event) {
        errorEvents.add(event);
        Log.w("CountlyUtil", event);
    }

    public static List<String> getErrorEvents() {
        return new ArrayList<>(errorEvents);
    }
}
