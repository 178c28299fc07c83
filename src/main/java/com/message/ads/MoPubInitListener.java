/*
 * Passes MoPub's initialization-finished event on to the InitCallback given to
 * AdSdkInitializer.initialize, logging the completion through AdLog first.
 */
package com.message.ads;

import com.mopub.common.SdkInitializationListener;

final class MoPubInitListener implements SdkInitializationListener {

    final InitCallback callback;
    MoPubInitListener(InitCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onInitializationFinished() {
        AdLog.log("mopub_init", "complete");
        // The callback may be null, as initialize allows.
        if (callback != null) {
            callback.onComplete();
        }
    }

}
