/*
 * Wraps a MoPubView banner with autorefresh turned on. load and preload both request an ad on the
 * same view, and load ignores its config. Banner callbacks log with the placement id and forward
 * to the optional AdListener2. show moves the banner view into the given host once the first ad
 * has arrived.
 */
package com.message.ads.mopub;

import android.content.Context;
import android.view.ViewGroup;

import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;

public class MopubBannerAd extends AdBase implements MoPubView.BannerAdListener {
    private final String tag = MopubBannerAd.class.getSimpleName();

    private Context context;
    private String placementId;
    private MoPubView bannerView;
    /**
     * Set true by the first onBannerLoaded and never cleared, so isReady stays true after that
     * until destroy nulls the view.
     */
    private boolean loaded = false;
    private AdListener2 listener;

    public MopubBannerAd(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        bannerView = new MoPubView(context);
        bannerView.setAutorefreshEnabled(true);
        bannerView.setAdUnitId(placementId);
        bannerView.setBannerAdListener(this);
    }

    @Override
    public void load(AdLayoutConfig config) {
        if (bannerView != null) {
            bannerView.loadAd();
        }
    }

    @Override
    public boolean isReady() {
        return bannerView != null && loaded;
    }

    @Override
    public void preload() {
        if (bannerView != null) {
            bannerView.loadAd();
        }
    }

    @Override
    public void onBannerClicked(MoPubView banner) {
        AdLog.log(tag, placementId + "-->onBannerClicked");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onBannerCollapsed(MoPubView banner) {
        // Collapse is reported as onAdClosed, pairing with the onAdShown sent from
        // onBannerExpanded.
        AdLog.log(tag, placementId + "-->onBannerCollapsed");
        if (listener != null) {
            listener.onAdClosed();
        }
    }

    @Override
    public void onBannerExpanded(MoPubView banner) {
        AdLog.log(tag, placementId + "-->onBannerExpanded");
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
        AdLog.log(tag, placementId + "-->onBannerFailed-->" + errorCode);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onBannerLoaded(MoPubView banner) {
        AdLog.log(tag, placementId + "-->onBannerLoaded");
        loaded = true;
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            // The host is cleared first so the banner is its only child. The banner is then
            // detached from any earlier host, because a view can have only one parent.
            viewGroup.removeAllViews();
            if (bannerView.getParent() != null) {
                ((ViewGroup)bannerView.getParent()).removeView(bannerView);
            }
            viewGroup.addView(bannerView);
        }
    }

    @Override
    public void destroy() {
        // After destroy bannerView is null, so load and preload do nothing, isReady returns false
        // and show does nothing.
        if (null != bannerView) {
            bannerView.destroy();
            bannerView = null;
        }
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
