/*
 * Wraps one private preference file named "config" behind a lazily created process-wide instance.
 * Missing keys read as an empty string, and writes are saved in the background with apply.
 */
package com.zenbetro.jiuyiyunyou;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Key-value settings of the app, kept in its shared preferences.
 */
public final class ConfigManager {
    private static ConfigManager instance;

    private final SharedPreferences preferences;

    private ConfigManager(Context context) {
        // Keeping only the application context means the singleton never holds on to the caller's
        // activity.
        preferences = context.getApplicationContext().getSharedPreferences("config", Context.MODE_PRIVATE);
    }

    public static synchronized ConfigManager getInstance(Context context) {
        if (instance == null) {
            instance = new ConfigManager(context);
        }
        return instance;
    }

    public String getString(String key) {
        return preferences.getString(key, "");
    }

    public void putString(String key, String value) {
        preferences.edit().putString(key, value).apply();
    }
}
