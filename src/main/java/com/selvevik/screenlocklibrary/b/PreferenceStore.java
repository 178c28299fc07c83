/*
 * Wraps a single shared-preferences file with static helpers. The file's name comes from the host
 * package. Other classes use it to keep the language, battery and user flags. Its put helpers
 * write through commit, so they block until the value is stored.
 */
package com.selvevik.screenlocklibrary.b;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceStore {

    public static void setUserNationality(Context context, boolean isNationalityInChina) {
        putBoolean(context, "PREFS_KEY_USER_NAT", isNationalityInChina);
    }

    public static SharedPreferences getPrefs(Context context) {
        // MODE_MULTI_PROCESS makes the framework reload the file when it is fetched again after
        // another process may have changed it.
        return context.getSharedPreferences(getPrefsName(context), Context.MODE_MULTI_PROCESS);
    }

    /**
     * The name is a fixed prefix followed by the package name, or the prefix alone when the
     * package name equals that prefix, so each host package gets its own file.
     */
    public static String getPrefsName(Context context) {
        StringBuffer prefsName = new StringBuffer();
        if (!context.getPackageName().equals("messenger.text.messanger.texting.sns.sms")) {
            prefsName.append("messenger.text.messanger.texting.sns.sms");
            prefsName.append(context.getPackageName());
        } else {
            prefsName.append("messenger.text.messanger.texting.sns.sms");
        }
        return prefsName.toString();
    }

    /**
     * 用户是否设置了充电屏蔽
     */
    public static boolean isBatteryLockEnabled(Context context) {
        return getBoolean(context, "settings_battery_lock_key", false);
    }

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPrefs(context).edit();
    }

    /**
     * commit writes on the calling thread; its boolean result is not passed back to callers.
     */
    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putInt(key, value);
        edit.commit();
    }

    public static int getInt(Context context, String key, int defaultValue) {
        return getPrefs(context).getInt(key, defaultValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * The Float default is unboxed for getFloat, so passing null throws a NullPointerException.
     */
    public static Float getFloat(Context context, String key, Float value) {
        return getPrefs(context).getFloat(key, value);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPrefs(context).getBoolean(key, defValue);
    }
}
