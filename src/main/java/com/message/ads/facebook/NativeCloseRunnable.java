/*
 * The delayed half of the native close: reads the adapter's listener when it runs and calls
 * onAdClosed only if a listener is still set.
 */
package com.message.ads.facebook;

class NativeCloseRunnable implements Runnable {
    final NativeCloseCallback callback;

    NativeCloseRunnable(NativeCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.adapter.listener != null) {
            callback.adapter.listener.onAdClosed();
        }
    }
}
