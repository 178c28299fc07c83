/*
 * Takes NativeInterAd's close event and posts a NativeDelayedCloseTask on its handler, which
 * reports onAdClosed 500 ms later.
 */
package com.message.ads.adapter;

import com.message.ads.activity.AdDismissListener;

class NativeCloseCallback implements AdDismissListener {

    final NativeInterAd host;

    NativeCloseCallback(NativeInterAd nativeInterAd) {
        this.host = nativeInterAd;
    }

    @Override
    public void onClose() {
        host.handler.postDelayed(new NativeDelayedCloseTask(this), 500L);
    }
}
