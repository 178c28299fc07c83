// Stand-in for the AppLovin SDK, not served here.
package com.applovin.sdk;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

/** Answers on the main looper: an ad for a zone id or a size, no fill for an empty zone. */
public class AppLovinAdService {
    public void loadNextAdForZoneId(String zoneId, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            if (TextUtils.isEmpty(zoneId)) {
                listener.failedToReceiveAd(AppLovinErrorCodes.NO_FILL);
            } else {
                listener.adReceived(new AppLovinAd());
            }
        });
    }

    public void loadNextAd(AppLovinAdSize size, AppLovinAdLoadListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> listener.adReceived(new AppLovinAd()));
    }
}
