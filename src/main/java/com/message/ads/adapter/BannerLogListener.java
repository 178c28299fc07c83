/*
 * Event listener for BannerAd views made with the default BANNER size. It logs each event and
 * forwards clicks, closes, failures and loads to the banner's listener, but dispatches no
 * messages.
 */
package com.message.ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;

class BannerLogListener extends AdListener {

    final BannerAd banner;
    final String   tag;

    BannerLogListener(BannerAd banner, String tag) {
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
        AdLog.log(banner.tag, tag + "-->onAdClonAdClosedicked");
        if (null != banner.listener) {
            banner.listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is neither logged nor forwarded.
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
        // Marks the banner loaded before forwarding, so a listener can show it straight from
        // onAdLoaded.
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
