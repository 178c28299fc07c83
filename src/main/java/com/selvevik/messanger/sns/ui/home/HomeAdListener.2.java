package com.selvevik.messanger.sns.ui.home;

import android.widget.ImageView;

import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.screenlocklibrary.b.Logger;

/**
 * Tracks ad shows and clicks, and on load puts the ad in the home container along with its close
 * button.
 */
class HomeAdListener extends AdListener2 {

    final HomeFragment fragment;

    HomeAdListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        AppsFlyerTracker.trackEventKey(fragment.getContext(), TrackingEvents.homeAdShow);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // The close button lives inside the shown ad view, so it can only be found after show().
        fragment.adsView.show(fragment.adsContainer);
        // The close button inside the ad removes and releases the ad
        ((ImageView) fragment.adsContainer.findViewById(2131296299)).setOnClickListener(
                view -> {
                    Logger.log("HANYU", "mBottomAdsContainer=====>");
                    if (fragment.adsContainer != null) {
                        fragment.adsContainer.removeAllViews();
                    }
                    // The listener is cleared before destroy, and the field set to null, so later
                    // taps or callbacks do not touch a destroyed ad.
                    if (fragment.adsView != null) {
                        fragment.adsView.setAdListener((AdListener2) null);
                        fragment.adsView.destroy();
                        fragment.adsView = null;
                    }
                }
        );
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        AppsFlyerTracker.trackEventKey(fragment.getContext(), TrackingEvents.homeAdClick);
    }
}
