/*
 * Turns the activity's close event into a RectangleCloseRunnable posted 500 ms later on the
 * rectangle adapter's handler, where destroy can remove it.
 */
package com.message.ads.facebook;

import com.message.ads.activity.AdDismissListener;

class RectangleCloseCallback implements AdDismissListener {
    final FacebookRectangleAdapter adapter;

    RectangleCloseCallback(FacebookRectangleAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClose() {
        adapter.handler.postDelayed(new RectangleCloseRunnable(this), 500);
    }
}
