/*
 * Wraps one AdMob AdView as an AdBase banner. The constructor fixes the size and unit id and
 * attaches a listener, and preload or load then requests an ad. The listener's onAdLoaded sets
 * loaded, after which show places the view into a caller's container. The two-argument constructor
 * uses the standard BANNER size with BannerLogListener, which only logs and forwards events; the
 * three-argument one takes any size and uses BannerListener, which also dispatches messages. After
 * destroy the view is null, so preload, load and show do nothing and isReady returns false.
 */
package com.message.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class BannerAd extends AdBase {
    final String    tag    = BannerAd.class.getSimpleName();
    AdListener2     listener;
    private AdView  adView;
    private String  adUnitId;
    /**
     * Set true by the attached listener's onAdLoaded; isReady needs it together with a live view.
     */
    boolean         loaded = false;
    private Context context;

    public BannerAd(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerLogListener(this, adUnitId));
    }

    public BannerAd(Context context, String adUnitId, AdSize size) {
        this.context = context;
        this.adUnitId = adUnitId;
        adView = new AdView(context);
        adView.setAdSize(size);
        adView.setAdUnitId(adUnitId);
        adView.setAdListener(new BannerListener(this, adUnitId));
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

    /**
     * Sends the same request and dispatches the same '<unit id>_banner_load' message as preload,
     * but without the log line; the layout config is ignored.
     */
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
            if (null != viewGroup) {
                viewGroup.removeAllViews();
                // An Android view that still has a parent cannot be added to another, so the
                // banner is first detached from the container it was shown in before.
                if (null != adView.getParent()) {
                    ViewGroup parent = (ViewGroup) adView.getParent();
                    parent.removeView(adView);
                }
                viewGroup.addView(adView);
            }
        }
    }

    @Override
    public boolean isReady() {
        return null != adView && loaded;
    }

    @Override
    public void destroy() {
        if (null != adView) {
            adView.destroy();
            adView = null;
        }
        listener = null;
    }

    @Override
    public void setListener(AdListener2 adListener2) {
        listener = adListener2;
    }
}
