package com.message.ads.facebook;

/**
 * Delivers the delayed close to the native interstitial's listener, skipping it when the listener
 * is null at run time.
 */
class NativeCloseRunnable implements Runnable {
    final NativeCloseCallback adapter;

    NativeCloseRunnable(NativeCloseCallback adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        if (adapter.adapter.listener != null) {
            adapter.adapter.listener.onAdClosed();
        }
    }
}
