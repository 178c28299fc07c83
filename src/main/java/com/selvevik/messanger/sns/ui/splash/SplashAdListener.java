/*
 * Splash interstitial callbacks. On load the listener marks the ad as shown, starts HomeActivity
 * and then shows the ad, and closing the ad finishes the splash. On failure it starts HomeActivity
 * and finishes the splash at once. Clicks and impressions are sent as tracking events.
 */
package com.selvevik.messanger.sns.ui.splash;

import android.content.Intent;

import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.ui.home.HomeActivity;

class SplashAdListener extends AdListener2 {
  final SplashActivity activity;

  SplashAdListener(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    AppsFlyerTracker.trackEventKey(activity, TrackingEvents.startupHomeAdClick);
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    // HomeActivity was already started in onAdLoaded, so closing only needs to finish the splash.
    activity.finish();
  }

  @Override
  public void onAdShown() {
    super.onAdShown();
    AppsFlyerTracker.trackEventKey(activity, TrackingEvents.startupHomeAdShow);
  }

  @Override
  public void onAdFailed() {
    super.onAdFailed();
    // On failure, HomeActivity is started and the splash finished.
    Intent intent = new Intent(this.activity, HomeActivity.class);
    this.activity.startActivity(intent);
    this.activity.finish();
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    activity.adShown = true;

    // HomeActivity is started before the ad is shown, so when the ad closes the splash only has to
    // finish.
    Intent intent = new Intent(this.activity, HomeActivity.class);
    this.activity.startActivity(intent);

    activity.ad.show(null);
  }

}
