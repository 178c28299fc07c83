/*
 * Logs through AdLog when Audience Network initialization finishes. The result is not read, so
 * every outcome logs the same line.
 */
package com.message.ads;

import com.facebook.ads.AudienceNetworkAds;

final class FacebookInitListener implements AudienceNetworkAds.InitListener {

    @Override
    public void onInitialized(AudienceNetworkAds.InitResult result) {
        AdLog.log("fb_init", "complete");
    }

}
