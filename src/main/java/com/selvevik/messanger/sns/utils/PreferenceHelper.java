/*
 * Wraps one SharedPreferences file with typed static getters and setters. The file name comes from
 * getPreferencesFileName, getPreferences opens it in MODE_MULTI_PROCESS, and each setter gets a
 * fresh editor and commits it, so the value is written before the call returns. put chooses the
 * typed setter from the runtime type of the value.
 */
package com.selvevik.messanger.sns.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class PreferenceHelper {

    public static SharedPreferences.Editor getEditor(Context context) {
        return getPreferences(context).edit();
    }

    public static SharedPreferences getPreferences(Context context) {
        // MODE_MULTI_PROCESS makes each open re-check the file for changes written by other
        // processes; Android deprecates it from API 23.
        return context.getSharedPreferences(getPreferencesFileName(context), Context.MODE_MULTI_PROCESS);

    }

    /**
     * Example: package a.b gives "_preferencesa.b", while one fixed package name gets just
     * "_preferences".
     */
    public static String getPreferencesFileName(Context context) {
        StringBuffer fileName = new StringBuffer();
        String packageName = context.getPackageName();
        if (!packageName.equals("com.panda.oreo.messenger")) {
            fileName.append("_preferences");
            fileName.append(context.getPackageName());
        } else {
            fileName.append("_preferences");
        }

        return fileName.toString();
    }

    public static void putString(Context context, String key, String value) {
        // A null context makes this setter do nothing.
        if (context != null) {
            SharedPreferences.Editor edit = getEditor(context);
            edit.putString(key, value);
            // commit writes synchronously on the calling thread before returning.
            edit.commit();
        }

    }

    public static String getString(Context context, String key, String defValue) {
        SharedPreferences pres = getPreferences(context);
        return pres.getString(key, defValue);
    }

    public static int getInt(Context context, String key, int defValue) {
        return getPreferences(context).getInt(key, defValue);
    }

    public static void putInt(Context context, String key, int value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putInt(key, value);
        edit.commit();
    }

    public static long getLong(Context context, String key, long defValue) {
        return getPreferences(context).getLong(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putLong(key, value);
        edit.commit();
    }

    public static Float getFloat(Context context, String key, Float defValue) {
        // Returns the stored float, or the default when the key is absent.
        return getPreferences(context).getFloat(key, defValue);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return getPreferences(context).getBoolean(key, defValue);
    }

    public static void putFloat(Context context, String key, Float value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putFloat(key, value);
        edit.commit();
    }

    public static void putBoolean(Context context, String key, boolean value) {
        SharedPreferences.Editor edit = getEditor(context);
        edit.putBoolean(key, value);
        edit.commit();
    }

    /**
     * Stores the value by its type, so getInt, getFloat, getString, getLong and getBoolean
     * find it; any other type is stored as its text.
     */
    public static void put(Context context, String key, Object value) {
        if (value instanceof Integer) {
            putInt(context, key, (Integer) value);
        } else if (value instanceof Float) {
            putFloat(context, key, (Float) value);
        } else if (value instanceof Long) {
            putLong(context, key, (Long) value);
        } else if (value instanceof Boolean) {
            putBoolean(context, key, (Boolean) value);
        } else {
            // A null value takes this branch and is stored as the text "null".
            putString(context, key, String.valueOf(value));
        }
    }
}
