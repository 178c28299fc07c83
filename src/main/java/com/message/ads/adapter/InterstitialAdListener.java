/*
 * Bridges AdMob InterstitialAd events to InterstitialAdManager's listener and to dispatched
 * messages. Loads, failures, clicks and opens each dispatch a message whose name starts with the
 * unit id and '_inter_'. Closes are forwarded only, and leaving the app is only logged. No loaded
 * flag is kept; readiness is read from the InterstitialAd itself.
 */
package com.message.ads.adapter;

import com.google.android.gms.ads.AdListener;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;

class InterstitialAdListener extends AdListener {

    final InterstitialAdManager host;
    final String                tag;

    InterstitialAdListener(InterstitialAdManager interstitialAdManager, String tag) {
        host = interstitialAdManager;
        this.tag = tag;
    }

    @Override
    public void onAdClicked() {
        AdLog.log(host.tag, tag + "-->onAdClicked");
        if (null != host.listener) {
            host.listener.onAdClicked();
        }
        MessageDispatcher.dispatch(tag + "_inter_click");
    }

    @Override
    public void onAdClosed() {
        AdLog.log(host.tag, tag + "-->onAdClosed");
        if (null != host.listener) {
            host.listener.onAdClosed();
        }
    }

    @Override
    public void onAdFailedToLoad(int errorCode) {
        // The error code goes to the log only.
        AdLog.log(host.tag, tag + "-->onAdFailedToLoad---->" + errorCode);
        if (null != host.listener) {
            host.listener.onAdFailed();
        }
        MessageDispatcher.dispatch(tag + "_inter_load_error");
    }

    @Override
    public void onAdLeftApplication() {
        AdLog.log(host.tag, tag + "-->onAdLeftApplication");
    }

    @Override
    public void onAdLoaded() {
        AdLog.log(host.tag, tag + "-->onAdLoaded");
        if (null != host.listener) {
            host.listener.onAdLoaded();
        }
        MessageDispatcher.dispatch(tag + "_inter_load_success");
    }

    @Override
    public void onAdOpened() {
        // An opened interstitial is what the AdListener2 side calls shown, so onAdOpened maps to
        // onAdShown and to the '_inter_show' message.
        AdLog.log(host.tag, tag + "-->onAdOpened");
        if (null != host.listener) {
            host.listener.onAdShown();
        }
        MessageDispatcher.dispatch(tag + "_inter_show");
    }
}
