/*
 * Loads a 250-dp-high Facebook rectangle AdView and shows it by passing the loaded view to
 * BannerInterAdActivity, not by adding it to the caller's container. SDK callbacks mark readiness,
 * log, dispatch placement-id events and forward to the optional AdListener2. A close goes through
 * RectangleCloseCallback, which posts a delayed onAdClosed on this adapter's Handler. destroy
 * removes pending posts and nulls the listener, so no close is reported after it.
 */
package com.message.ads.facebook;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.activity.BannerInterAdActivity;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class FacebookRectangleAdapter extends AdBase implements AdListener {
    private final String tag = FacebookRectangleAdapter.class.getSimpleName();
    private boolean adLoaded = false;
    private Context context;
    private String placementId;
    /**
     * Package-private so RectangleCloseRunnable can read it when the delayed close runs.
     */
    AdListener2 listener;
    private AdView adView;
    /**
     * Bound to the looper of the thread that constructs the adapter; it carries the delayed close
     * callbacks.
     */
    Handler handler;

    public FacebookRectangleAdapter(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        handler = new Handler();
        this.adView = new AdView(context, placementId, AdSize.RECTANGLE_HEIGHT_250);
        this.adView.setAdListener(this);
    }

    @Override
    public void preload() {
        if (adView != null) {
            adView.loadAd();
            // Cleared with each request, so isReady waits for onAdLoaded.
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
    public void load(AdLayoutConfig adLayoutConfig) {
        if (adView != null) {
            adView.loadAd();
            adLoaded = false;
            MessageDispatcher.dispatch(placementId + "_ad_load");
        }

    }

    @Override
    public boolean isReady() {
        return adView != null && adLoaded;
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            // The loaded view goes to BannerInterAdActivity along with a close callback bound to
            // this adapter.
            BannerInterAdActivity.launch(context, adView, new RectangleCloseCallback(this));
        }
    }

    @Override
    public void destroy() {
        if (adView != null) {
            adView.destroy();
            adView = null;
        }
        listener = null;
        if (handler != null) {
            // Passing null removes every pending callback and message, including a queued delayed
            // close.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
