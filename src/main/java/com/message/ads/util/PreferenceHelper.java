/*
 * A lazily created singleton over a private SharedPreferences file named "ad_config", holding
 * string values only.
 */
package com.message.ads.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * String values of the ad library (stored ad slots), kept in their own preferences file.
 */
public class PreferenceHelper {
    private static PreferenceHelper instance;
    private final SharedPreferences preferences;

    private PreferenceHelper(Context context) {
        // The application context is used, so the singleton never holds on to an activity passed
        // in.
        preferences = context.getApplicationContext().getSharedPreferences("ad_config", Context.MODE_PRIVATE);
    }

    public static PreferenceHelper getInstance(Context context) {
        // This check is not synchronized: two threads calling at the same time could each build an
        // instance, both backed by the same file.
        if (instance == null) {
            instance = new PreferenceHelper(context);
        }
        return instance;
    }

    public void save(String key, String value) {
        // apply writes in the background; a get right afterwards still sees the value through the
        // in-memory copy.
        preferences.edit().putString(key, value).apply();
    }

    public String get(String key, String defaultValue) {
        return preferences.getString(key, defaultValue);
    }
}
