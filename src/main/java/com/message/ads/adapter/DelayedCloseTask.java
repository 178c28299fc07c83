/*
 * Runs on BannerInterAd's handler after the close delay and reports onAdClosed, skipping the
 * report when destroy has cleared the listener.
 */
package com.message.ads.adapter;

class DelayedCloseTask implements Runnable {

    final BannerInterCloseCallback host;

    DelayedCloseTask(BannerInterCloseCallback bannerInterCloseCallback) {
        this.host = bannerInterCloseCallback;
    }

    @Override
    public void run() {
        if (null != host.host.listener) {
            host.host.listener.onAdClosed();
        }
    }

}
