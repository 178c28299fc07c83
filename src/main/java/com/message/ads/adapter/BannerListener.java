/*
 * Event listener for BannerAd views made with an explicit size. Every event is logged, and clicks,
 * closes, failures and loads are forwarded to the banner's listener. Clicks, failures, loads and
 * opens also dispatch a message named after the unit id, for example 'abc_banner_load_success' for
 * unit 'abc'.
 */
package com.message.ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;

class BannerListener extends AdListener {

    final BannerAd banner;
    final String   tag;

    BannerListener(BannerAd banner, String tag) {
        this.banner = banner;
        this.tag = tag;
    }

    @Override
    public void onAdClicked() {
        AdLog.log(banner.tag, tag + "-->onAdClicked");
        if (null != banner.listener) {
            banner.listener.onAdClicked();
        }
        MessageDispatcher.dispatch(tag + "_banner_click");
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
        // The AdMob error code is logged but not passed on; the listener only learns that loading
        // failed.
        AdLog.log(banner.tag, tag + "-->onAdFailedToLoad--->" + errorCode);
        if (null != banner.listener) {
            banner.listener.onAdFailed();
        }
        MessageDispatcher.dispatch(tag + "_banner_load_error");
    }

    @Override
    public void onAdLeftApplication() {
        AdLog.log(banner.tag, tag + "-->onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        AdLog.log(banner.tag, tag + "-->onAdLoaded");
        // Set before forwarding, so isReady already returns true inside the listener's onAdLoaded.
        banner.loaded = true;
        if (null != banner.listener) {
            banner.listener.onAdLoaded();
        }
        MessageDispatcher.dispatch(tag + "_banner_load_success");
    }

    @Override
    public void onAdOpened() {
        AdLog.log(banner.tag, tag + "-->onAdOpened");
        MessageDispatcher.dispatch(tag + "_banner_open");
    }

}
