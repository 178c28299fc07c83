/*
 * Keeps a per-install user id in the default SharedPreferences under user_id. getUserId returns
 * the stored value. If none is stored, it creates a random UUID string, saves it and returns it,
 * so later calls give the same id.
 */
package com.message.ads;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.message.ads.util.UuidUtil;

public class UserIdStore {

    private static UserIdStore instance;

    /**
     * Only the context of the first call is used, and later calls return the same instance
     * whatever context they pass.
     */
    public static UserIdStore getInstance(Context context) {
        if (instance == null) {
            instance = new UserIdStore(context);
        }
        return instance;
    }

    private SharedPreferences preferences;

    public UserIdStore(Context context) {
        preferences = PreferenceManager.getDefaultSharedPreferences(context);
    }

    public String getUserId() {
        String userId = preferences.getString("user_id", null);
        if (userId != null) {
            return userId;
        }
        userId = UuidUtil.randomUuid();
        saveUserId(userId);
        return userId;
    }

    public void saveUserId(String userId) {
        // commit writes synchronously, so the new id is stored before getUserId returns. Its
        // boolean result is not checked.
        preferences.edit().putString("user_id", userId).commit();
    }
}
