/*
 * Receives the Facebook interstitial SDK events for one FacebookInterstitialAdapter. It turns them
 * into log lines, dispatched events built from the adapter's placement id, and AdListener2 calls.
 * Load success, click, error, dismiss and display reach the listener as onAdLoaded, onAdClicked,
 * onAdFailed, onAdClosed and onAdShown. The impression and activity-destroyed events are only
 * logged, and the three rewarded callbacks are empty. The adapter's listener is read at each
 * callback, so once destroy nulls it, forwarding stops.
 */
package com.message.ads.facebook;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.InterstitialAdExtendedListener;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;

class FacebookInterstitialListener implements InterstitialAdExtendedListener {
    final FacebookInterstitialAdapter adapter;

    FacebookInterstitialListener(FacebookInterstitialAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onInterstitialActivityDestroyed() {
        AdLog.log(adapter.tag, adapter.placementId + "--->onInterstitialActivityDestroyed");
    }

    @Override
    public void onAdLoaded(Ad ad) {
        AdLog.log(adapter.tag, adapter.placementId + "--->onAdLoaded");
        MessageDispatcher.dispatch(adapter.placementId + "_ad_load_success");
        if (adapter.listener != null) adapter.listener.onAdLoaded();
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdLog.log(adapter.tag, adapter.placementId + "--->onAdClicked");
        MessageDispatcher.dispatch(adapter.placementId + "_ad_click");
        if (adapter.listener != null) {
            adapter.listener.onAdClicked();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        // Unlike the banner and native adapters, the impression is not forwarded; onAdShown comes
        // from onInterstitialDisplayed instead.
        AdLog.log(adapter.tag, adapter.placementId + "--->onLoggingImpression");
    }

    /**
     * Empty; nothing in the adapter handles rewards.
     */
    @Override
    public void onRewardedAdCompleted() {

    }

    @Override
    public void onRewardedAdServerSucceeded() {

    }

    @Override
    public void onRewardedAdServerFailed() {

    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdLog.log(adapter.tag, adapter.placementId + "--->onError>>" + adError.getErrorCode() + ">>>" + adError.getErrorMessage());
        MessageDispatcher.dispatch(adapter.placementId + "_ad_error");
        if (adapter.listener != null) {
            adapter.listener.onAdFailed();
        }
    }

    @Override
    public void onInterstitialDismissed(Ad ad) {
        AdLog.log(adapter.tag, adapter.placementId + "--->onInterstitialDismissed");
        MessageDispatcher.dispatch(adapter.placementId + "_ad_close");
        if (adapter.listener != null) {
            adapter.listener.onAdClosed();
        }
    }

    @Override
    public void onInterstitialDisplayed(Ad ad) {
        AdLog.log(adapter.tag, adapter.placementId + "--->onInterstitialDisplayed");
        MessageDispatcher.dispatch(adapter.placementId + "_ad_show");
        if (adapter.listener != null) {
            adapter.listener.onAdShown();
        }
    }
}
