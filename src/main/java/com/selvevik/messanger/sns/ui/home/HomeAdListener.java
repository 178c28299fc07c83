package com.selvevik.messanger.sns.ui.home;

import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.event.EventBusUtils;
import com.selvevik.messanger.sns.utils.event.FinishEvent;
import com.selvevik.screenlocklibrary.b.Logger;

/**
 * Serves two callers. For HomeActivity's exit ad, closing it posts FinishEvent and finishes Home.
 * For HomeFragment's native ad, it tracks ad shows and clicks, and on load puts the ad in the home
 * container along with its close button.
 */
class HomeAdListener extends AdListener2 {
    final HomeActivity activity;

    final HomeFragment fragment;

    HomeAdListener(HomeActivity activity) {
        this.activity = activity;
        this.fragment = null;
    }

    HomeAdListener(HomeFragment fragment) {
        this.activity = null;
        this.fragment = fragment;
    }

    @Override
    public void onAdClosed() {
        super.onAdClosed();
        if (activity == null) return;
        EventBusUtils.post(new FinishEvent(0));
        activity.finish();
    }

    @Override
    public void onAdShown() {
        super.onAdShown();
        if (fragment == null) return;
        AppsFlyerTracker.trackEventKey(fragment.getContext(), TrackingEvents.homeAdShow);
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        if (fragment == null) return;
        // The close button lives inside the shown ad view, so it can only be found after show().
        fragment.adsView.show(fragment.adsContainer);
        // The close button inside the ad removes and releases the ad
        fragment.adsContainer.findViewById(R.id.ad_close).setOnClickListener(
                view -> {
                    Logger.log("HANYU", "mBottomAdsContainer=====>");
                    if (fragment.adsContainer != null) {
                        fragment.adsContainer.removeAllViews();
                    }
                    // The listener is cleared before destroy, and the field set to null, so later
                    // taps or callbacks do not touch a destroyed ad.
                    if (fragment.adsView != null) {
                        fragment.adsView.setListener(null);
                        fragment.adsView.destroy();
                        fragment.adsView = null;
                    }
                }
        );
    }

    @Override
    public void onAdClicked() {
        super.onAdClicked();
        if (fragment == null) return;
        AppsFlyerTracker.trackEventKey(fragment.getContext(), TrackingEvents.homeAdClick);
    }
}
