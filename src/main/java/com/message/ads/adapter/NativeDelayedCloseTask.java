package com.message.ads.adapter;

/**
 * Reports onAdClosed after the close delay; the null check covers a cleared listener.
 */
class NativeDelayedCloseTask implements Runnable {

    final NativeCloseCallback host;

    NativeDelayedCloseTask(NativeCloseCallback nativeCloseCallback) {
        this.host = nativeCloseCallback;
    }

    @Override
    public void run() {
        if (null != host.host.listener) {
            host.host.listener.onAdClosed();
        }
    }

}
