package com.message.ads.adapter;

import com.message.ads.activity.AdDismissListener;

/**
 * Turns the dismiss into an onAdClosed 500 ms later on the loader's handler.
 */
class NativeCloseCallback implements AdDismissListener {

    final NativeAdLoader host;

    NativeCloseCallback(NativeAdLoader nativeAdLoader) {
        this.host = nativeAdLoader;
    }

    @Override
    public void onClose() {
        // The delay keeps the close report from arriving during the dismiss itself.
        host.handler.postDelayed(new NativeDelayedCloseTask(this), 500L);
    }
}
