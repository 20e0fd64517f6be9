package com.media.atkit.once;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.TimeUnit;

/**
 * Remembers when tagged things were last done, so a caller can do something at most once per period. Times
 * are kept in memory and in the app's preferences.
 */
public class Once {
    private static final String PREFS = "atkit_once";
    private static final ConcurrentHashMap<String, Long> lastDone = new ConcurrentHashMap<>();
    private static SharedPreferences prefs;

    public static synchronized void initialise(Context context) {
        if (prefs == null && context != null) {
            prefs = context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        }
    }

    /** True when the tag was marked done within the last {@code amount} units. */
    public static boolean beenDone(TimeUnit unit, long amount, String tag) {
        Long last = lastDone.get(tag);
        if (last == null && prefs != null && prefs.contains(tag)) {
            last = prefs.getLong(tag, 0L);
            lastDone.put(tag, last);
        }
        return last != null && System.currentTimeMillis() - last < unit.toMillis(amount);
    }

    public static void markDone(String tag) {
        long now = System.currentTimeMillis();
        lastDone.put(tag, now);
        if (prefs != null) {
            prefs.edit().putLong(tag, now).apply();
        }
    }
}
