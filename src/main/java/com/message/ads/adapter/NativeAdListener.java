/*
 * Event listener for NativeAdManager's AdLoader. Clicks are forwarded; closes are forwarded and
 * dispatched as '<unit id>_native_close'; failures are forwarded and dispatched as '<unit
 * id>_native_load_error'. Opens only dispatch '<unit id>_native_click'. Load success is handled by
 * the loaded callback in NativeAdManager, not here.
 */
package com.message.ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;

class NativeAdListener extends AdListener {

    final NativeAdManager host;
    final String          tag;

    NativeAdListener(NativeAdManager nativeAdManager, String tag) {
        this.host = nativeAdManager;
        this.tag = tag;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLog.log(host.tag, tag + "-->onAdClicked");
        if (null != host.listener) {
            host.listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        AdLog.log(host.tag, tag + "-->onAdClose");
        if (null != host.listener) {
            host.listener.onAdClosed();
        }
        MessageDispatcher.dispatch(tag + "_native_close");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code is logged, but the listener only gets onAdFailed.
        AdLog.log(host.tag, tag + "-->onAdFailedToLoad--->" + errorCode);
        if (null != host.listener) {
            host.listener.onAdFailed();
        }
        MessageDispatcher.dispatch(tag + "_native_load_error");
    }

    @Override
    public void onAdOpened() {
        super.onAdOpened();
        AdLog.log(host.tag, tag + "-->onAdOpened");
        MessageDispatcher.dispatch(tag + "_native_click");
    }
}
