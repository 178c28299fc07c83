/*
 * Wraps a MoPubInterstitial, which is built only when the given context is an Activity. load or
 * preload starts a request, isReady asks the SDK directly, and show opens the SDK's full-screen
 * ad. Every SDK callback logs with the placement id and forwards to the optional AdListener2.
 */
package com.message.ads.mopub;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;

public class MopubInterstitialAd extends AdBase implements MoPubInterstitial.InterstitialAdListener {
    private final String tag = MopubInterstitialAd.class.getSimpleName();

    private Context context;
    private String placementId;
    private MoPubInterstitial interstitial;
    private AdListener2 listener;

    public MopubInterstitialAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // MoPub interstitials need an Activity; otherwise no ad is created
        if (context instanceof Activity) {
            interstitial = new MoPubInterstitial((Activity) context, placementId);
            interstitial.setInterstitialAdListener(this);
        }
    }

    @Override
    public void load(AdLayoutConfig config) {
        if (interstitial != null) {
            interstitial.load();
        }
    }

    @Override
    public boolean isReady() {
        // There is no local flag: readiness is false for a non-Activity context or after destroy,
        // and otherwise it is whatever the SDK reports.
        return interstitial != null && interstitial.isReady();
    }

    @Override
    public void preload() {
        if (interstitial != null) {
            interstitial.load();
        }
    }

    @Override
    public void onInterstitialClicked(MoPubInterstitial interstitial) {
        AdLog.log(tag, placementId + "--->onInterstitialClicked");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onInterstitialDismissed(MoPubInterstitial interstitial) {
        // Dismissing the full-screen ad maps to onAdClosed.
        AdLog.log(tag, placementId + "--->onInterstitialDismissed");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode) {
        AdLog.log(tag, placementId + "--->onInterstitialFailed-->" + errorCode);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onInterstitialLoaded(MoPubInterstitial interstitial) {
        AdLog.log(tag, placementId + "--->onInterstitialLoaded");
        // No ready flag is set here, unlike the banner and native wrappers, because isReady asks
        // the SDK instead.
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onInterstitialShown(MoPubInterstitial interstitial) {
        AdLog.log(tag, placementId + "--->onInterstitialShown");
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // The interstitial opens its own screen, so the viewGroup argument plays no part.
        if (isReady()) {
            interstitial.show();
        }
    }

    @Override
    public void destroy() {
        if (interstitial != null) {
            interstitial.destroy();
            interstitial = null;
        }
        // The listener is cleared after the SDK object is destroyed, so no late callback reaches
        // the caller. A destroyed instance then reports not ready and ignores show.
        listener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
