/*
 * AdLoader event listener for NativeInterAd. A click first sends the dismiss broadcast through
 * DismissHelper and then forwards onAdClicked. Failures are forwarded and dispatched as '<unit
 * id>_native_load_error', opens dispatch '<unit id>_native_click', and closes are only logged.
 * There is no load-success override here, because the loaded callback in NativeAdManager's
 * constructor reports it.
 */
package com.message.ads.adapter;

import android.content.Context;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;
import com.message.ads.DismissHelper;
import com.message.ads.MessageDispatcher;

class DismissableNativeAdListener extends AdListener {

    final NativeInterAd           host;
    final String                  tag;
    final Context                 context;

    DismissableNativeAdListener(NativeInterAd nativeInterAd, String tag, Context context) {
        this.host = nativeInterAd;
        this.tag = tag;
        this.context = context;
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AdLog.log(host.tag, tag + "-->onAdClicked");
        DismissHelper.sendDismissBroadcast(context);
        if (null != host.listener) {
            host.listener.onAdClicked();
        }
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        // Unlike NativeAdListener, this listener neither forwards nor dispatches a close.
        AdLog.log(host.tag, tag + "-->onAdClose");
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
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
