/*
 * Receives the activity's close event and, through the ad's handler and DelayedCloseTask, delays
 * the listener's onAdClosed by 500 ms.
 */
package com.message.ads.adapter;

import com.message.ads.activity.AdDismissListener;

class BannerInterCloseCallback implements AdDismissListener {

    final BannerInterAd host;

    BannerInterCloseCallback(BannerInterAd bannerInterAd) {
        this.host = bannerInterAd;
    }

    @Override
    public void onClose() {
        this.host.handler.postDelayed(new DelayedCloseTask(this), 500L);
    }

}
