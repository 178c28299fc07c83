/*
 * Runs after the 500 ms close delay and calls onAdClosed on the rectangle adapter's listener only
 * while it is still set, since destroy nulls it.
 */
package com.message.ads.facebook;

class RectangleCloseRunnable implements Runnable {
    final RectangleCloseCallback callback;

    RectangleCloseRunnable(RectangleCloseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (callback.adapter.listener != null) {
            callback.adapter.listener.onAdClosed();
        }
    }
}
