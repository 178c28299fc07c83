/*
 * Drives one AdMob InterstitialAd through the AdBase lifecycle. The constructor binds the unit id
 * and an InterstitialAdListener. preload or load requests an ad unless one is already loading or
 * loaded, and show displays it only once the SDK reports it loaded. Events flow back through
 * InterstitialAdListener to the listener set here.
 */
package com.message.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.message.ads.AdLayoutConfig;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class InterstitialAdManager extends AdBase {
    String                tag = InterstitialAdManager.class.getSimpleName();
    private Context       context;
    private String        adUnitId;
    private InterstitialAd interstitialAd;
    /**
     * Package-private so InterstitialAdListener can forward events; null until setListener is
     * called and again after destroy.
     */
    AdListener2           listener;

    public InterstitialAdManager(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(adUnitId);
        interstitialAd.setAdListener(new InterstitialAdListener(this, adUnitId));
    }

    @Override
    public void preload() {
        // Skips the request while loading or loaded, so repeated calls do not start a second load.
        if (null != interstitialAd && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            MessageDispatcher.dispatch(adUnitId + "_inter_load");
        }
    }

    @Override
    public void load(AdLayoutConfig config) {
        // Sends the same guarded request as preload; the layout config is ignored.
        if (null != interstitialAd && !interstitialAd.isLoading() && !interstitialAd.isLoaded()) {
            AdRequest request = new AdRequest.Builder().build();
            interstitialAd.loadAd(request);
            MessageDispatcher.dispatch(adUnitId + "_inter_load");
        }
    }

    @Override
    public boolean isReady() {
        return null != interstitialAd && interstitialAd.isLoaded();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            // The container is ignored because the SDK displays the interstitial on its own.
            interstitialAd.show();
        }
    }

    @Override
    public void destroy() {
        if (null != interstitialAd) {
            // Only the reference is dropped; afterwards isReady is false and preload, load and
            // show do nothing.
            interstitialAd = null;
        }
        listener = null;
    }

    @Override
    public void setListener(AdListener2 adListener2) {
        listener = adListener2;
    }
}
