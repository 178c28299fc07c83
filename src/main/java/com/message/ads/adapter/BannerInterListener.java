/*
 * Bridges AdMob events from BannerInterAd's view to its AdListener2. Clicks, load failures and
 * loads are forwarded, the other events are only logged, and no messages are dispatched. Closing
 * is not reported here; BannerInterCloseCallback reports it when the activity closes.
 */
package com.message.ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;

class BannerInterListener extends AdListener {

    final BannerInterAd banner;
    final String        tag;

    BannerInterListener(BannerInterAd banner, String tag) {
        this.banner = banner;
        this.tag = tag;
    }

    @Override
    public void onAdClicked() {
        AdLog.log(banner.tag, tag + "-->onAdClicked");
        if (null != banner.listener) {
            banner.listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        AdLog.log(banner.tag, tag + "-->onAdClosed");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        AdLog.log(banner.tag, tag + "-->onAdFailedToLoad");
        if (null != banner.listener) {
            banner.listener.onAdFailed();
        }
    }

    @Override
    public void onAdLeftApplication() {
        AdLog.log(banner.tag, tag + "-->onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        AdLog.log(banner.tag, tag + "-->onAdLoaded");
        // Set before notifying, so a listener that calls isReady or show from onAdLoaded sees the
        // ad as ready.
        banner.loaded = true;
        if (null != banner.listener) {
            banner.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdOpened() {
        AdLog.log(banner.tag, tag + "-->onAdOpened");
    }

}
