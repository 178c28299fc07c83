/*
 * Wraps a Facebook InterstitialAd behind AdBase. load and preload issue the same request,
 * readiness comes from the SDK's own isAdLoaded, and show opens the full-screen ad. A separate
 * FacebookInterstitialListener handles the SDK events and reads this class's package-private tag,
 * placementId and listener fields, so those must stay visible within the package.
 */
package com.message.ads.facebook;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.InterstitialAd;
import com.message.ads.AdLayoutConfig;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class FacebookInterstitialAdapter extends AdBase {
    final String tag = FacebookInterstitialAdapter.class.getSimpleName();
    private Context context;
    String placementId;
    private InterstitialAd interstitialAd;
    AdListener2 listener;

    public FacebookInterstitialAdapter(Context context, String placementId) {
        this.placementId = placementId;
        this.context = context;
        this.interstitialAd = new InterstitialAd(this.context, this.placementId);
        // The listener holds this adapter and reads its listener field at each callback, so
        // setListener can come after construction.
        this.interstitialAd.setAdListener(new FacebookInterstitialListener(this));
    }

    @Override
    public void load(AdLayoutConfig adLayoutConfig) {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
            MessageDispatcher.dispatch(placementId + "_load");
        }
    }

    @Override
    public boolean isReady() {
        // No local flag is kept; readiness is whatever the SDK reports for the current request.
        return interstitialAd != null && interstitialAd.isAdLoaded();
    }

    @Override
    public void preload() {
        if (interstitialAd != null) {
            interstitialAd.loadAd();
            MessageDispatcher.dispatch(placementId + "_load");
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            interstitialAd.show();
        }
    }

    @Override
    public void destroy() {
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        listener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
