// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.common;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class MoPub {
    public static void initializeSdk(Context context, SdkConfiguration configuration, SdkInitializationListener listener) {
        new Handler(Looper.getMainLooper()).post(listener::onInitializationFinished);
    }

    /** Loads answer on the main looper: placeholder for a unit id, no fill for an empty one. */
    public static void answer(String adUnitId, Runnable loaded, Runnable noFill) {
        new Handler(Looper.getMainLooper()).post(adUnitId == null || adUnitId.isEmpty() ? noFill : loaded);
    }
}
