package com.message.ads;

import android.util.Log;

public class AdLog {
    private static String logTag = "ads--->";
    /**
     * Off by default; initialize sets it, so earlier messages are dropped.
     */
    private static boolean enabled;

    public static void setEnabled(boolean enabled) {
        AdLog.enabled = enabled;
    }

    public static void log(String tag, String msg) {
        if (enabled) {
            Log.d(logTag + tag, msg);
        }
    }
}
