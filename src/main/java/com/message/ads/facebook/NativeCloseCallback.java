/*
 * When the dismiss listener fires, waits 500 ms on the adapter's handler, then runs
 * NativeCloseRunnable. That runnable reports onAdClosed to the adapter's listener.
 */
package com.message.ads.facebook;

import com.message.ads.activity.AdDismissListener;

class NativeCloseCallback implements AdDismissListener {
    final FacebookNativeInterstitialAd adapter;

    NativeCloseCallback(FacebookNativeInterstitialAd adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClose() {
        adapter.handler.postDelayed(new NativeCloseRunnable(this), 500);
    }
}
