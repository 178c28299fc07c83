/*
 * Static logcat helpers; String.valueOf turns a null message into the text "null" before logging.
 */
package com.selvevik.screenlocklibrary.b;

import android.util.Log;

/**
 * Debug and error lines to logcat.
 */
public class Logger {

    public static void log(String tag, String msg) {
        Log.d(tag, String.valueOf(msg));
    }

    public static void logError(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
