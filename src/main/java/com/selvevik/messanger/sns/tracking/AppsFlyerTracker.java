/*
 * A static pass-through: both methods end in trackEvent on the SDK's shared instance.
 */
package com.selvevik.messanger.sns.tracking;

import android.content.Context;

import com.appsflyer.AppsFlyerLib;

import java.util.Map;

/**
 * Hands the app's events to the AppsFlyer SDK's event call.
 */
public class AppsFlyerTracker {

    public static void trackEventKey(Context context, String eventName) {
        // An event without values is sent with null as its value map.
        trackEventMap(context, eventName, null);
    }

    public static void trackEventMap(Context context, String eventName, Map<String, Object> eventValues) {
        AppsFlyerLib.getInstance().trackEvent(context, eventName, eventValues);
    }
}
