/*
 * Shows an AdMob medium-rectangle AdView as a full-screen interstitial by handing it to
 * BannerInterAdActivity. The view loads as BannerAd's does, and BannerInterListener marks it
 * loaded. show launches the activity with a BannerInterCloseCallback, which reports the close to
 * the listener half a second later through this object's handler.
 */
package com.message.ads.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.activity.BannerInterAdActivity;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class BannerInterAd extends AdBase {
    final String    tag    = BannerInterAd.class.getSimpleName();
    /**
     * Created in the constructor on the constructing thread's Looper; the close callback posts its
     * delayed report here.
     */
    Handler         handler;
    AdListener2     listener;
    private AdView  adView;
    private String  adUnitId;
    boolean         loaded = false;
    private Context context;

    public BannerInterAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        this.handler = new Handler();
        adView = new AdView(context);
        adView.setAdSize(AdSize.MEDIUM_RECTANGLE);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerInterListener(this, adUnitId));
    }

    @Override
    public boolean isReady() {
        return null != adView && loaded;
    }

    private AdRequest adRequest;

    @Override
    public void preload() {
        AdLog.log(tag, adUnitId + "-->load");
        if (null != adView) {
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            MessageDispatcher.dispatch(adUnitId + "_banner_load");
        }
    }

    @Override
    public void load(AdLayoutConfig config) {
        if (null != adView) {
            adRequest = new AdRequest.Builder().build();
            adView.loadAd(adRequest);
            MessageDispatcher.dispatch(adUnitId + "_banner_load");
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            // Nothing happens unless the ad is loaded; the close report arrives only through the
            // callback passed here.
            BannerInterAdActivity.launch(context, adView, new BannerInterCloseCallback(this));
        }
    }

    @Override
    public void destroy() {
        if (null != adView) {
            adView.destroy();
            adView = null;
        }
        listener = null;
        // Dropping queued messages stops a pending delayed close report from running after
        // destroy.
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setListener(AdListener2 adListener2) {
        listener = adListener2;
    }
}
