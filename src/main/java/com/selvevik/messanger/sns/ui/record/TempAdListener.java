/*
 * Ad callbacks for OpenTempActivity. Clicks and impressions are sent as tracking events, and a
 * loaded ad cancels the activity's two-second fallback and is shown. Closing the ad launches the
 * target app and then finishes the activity a second later. Failure adds nothing to the base
 * handling, so the pending fallback message still launches the app.
 */
package com.selvevik.messanger.sns.ui.record;

import android.os.Handler;

import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.AppNavigator;

class TempAdListener extends AdListener2 {
  final OpenTempActivity activity;

  TempAdListener(OpenTempActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onAdClicked() {
    super.onAdClicked();
    AppsFlyerTracker.trackEventKey(activity, TrackingEvents.startupTempAdClick);
  }

  @Override
  public void onAdClosed() {
    super.onAdClosed();
    if (activity.appInfo != null) {
      AppNavigator.launchApp(activity.getApplicationContext(), activity.appInfo.getPkgName());
    }
    // finish is posted one second later on a Handler bound to the calling thread's looper.
    new Handler().postDelayed( activity::finish , 1000 );
  }

  @Override
  public void onAdShown() {
    super.onAdShown();
    AppsFlyerTracker.trackEventKey(activity, TrackingEvents.startupTempAdShow);
  }

  @Override
  public void onAdFailed() {
    super.onAdFailed();
  }

  @Override
  public void onAdLoaded() {
    super.onAdLoaded();

    // Removing message 1 before showing keeps the fallback from launching the app while the ad is
    // on screen.
    activity.handler.removeMessages(1);
    activity.ad.show(null);
  }
}
