package com.message.ads.adapter;

/**
 * Despite its name, only reports onAdClosed; the null check covers a cleared listener.
 */
class DelayedLoadTask implements Runnable {

    final NativeCloseCallback host;

    DelayedLoadTask(NativeCloseCallback nativeCloseCallback) {
        this.host = nativeCloseCallback;
    }

    @Override
    public void run() {
        if (null != host.host.listener) {
            host.host.listener.onAdClosed();
        }
    }

}
