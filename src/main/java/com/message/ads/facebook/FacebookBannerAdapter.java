/*
 * Adapts a Facebook ads SDK AdView banner to AdBase. load or preload starts a request, and the SDK
 * calls back into the AdListener methods here. show then attaches the loaded view to a container
 * that the caller supplies. Each callback logs, dispatches the placement id plus a suffix and
 * forwards to the optional AdListener2. The adLoaded flag is set only in onAdLoaded and cleared
 * when a new request starts, and it gates show; destroy releases the AdView and drops the
 * listener.
 */
package com.message.ads.facebook;

import android.content.Context;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class FacebookBannerAdapter extends AdBase implements AdListener {
    private final String tag = FacebookBannerAdapter.class.getSimpleName();
    private boolean adLoaded = false;
    private Context context;
    private AdListener2 listener;
    private String placementId;
    private AdView adView;

    public FacebookBannerAdapter(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        // Defaults to the 50-dp-high banner; the second constructor accepts any AdSize.
        this.adView = new AdView(context, placementId, AdSize.BANNER_HEIGHT_50);
        this.adView.setAdListener(this);
    }

    public FacebookBannerAdapter(Context context, String placementId, AdSize adSize) {
        this.context = context;
        this.placementId = placementId;
        this.adView = new AdView(context, placementId, adSize);
        this.adView.setAdListener(this);
    }

    @Override
    public void load(AdLayoutConfig adLayoutConfig) {
        if (adView != null) {
            adView.loadAd();
            // Cleared with each new request, so isReady waits for this request's onAdLoaded.
            adLoaded = false;
            MessageDispatcher.dispatch(placementId + "_ad_load");
        }
    }

    @Override
    public boolean isReady() {
        // adView is null after destroy, so a destroyed adapter never reports ready.
        return adView != null && adLoaded;
    }

    @Override
    public void preload() {
        if (adView != null) {
            adView.loadAd();
            adLoaded = false;
            MessageDispatcher.dispatch(placementId + "_ad_load");
        }
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdLog.log(tag, placementId + "-->onAdClicked");
        MessageDispatcher.dispatch(placementId + "_ad_click");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        adLoaded = true;
        AdLog.log(tag, placementId + "-->onAdLoaded");
        MessageDispatcher.dispatch(placementId + "_ad_load_success");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdLog.log(tag, placementId + "-->onError>>" + adError.getErrorCode() + ">>>>" + adError.getErrorMessage());
        MessageDispatcher.dispatch(placementId + "_ad_error");
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdLog.log(tag, placementId + "-->onLoggingImpression");
        MessageDispatcher.dispatch(placementId + "_ad_impression");
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady() && viewGroup != null) {
            // The container is emptied first, then the banner is detached from any earlier parent,
            // because Android throws if a view that already has a parent is added again; this lets
            // one banner move between containers.
            viewGroup.removeAllViews();
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            viewGroup.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            // Destroyed and nulled, so the null checks in load, preload and isReady turn later
            // calls into no-ops.
            adView.destroy();
            adView = null;
        }
        listener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
