package com.message.ads;

import android.view.View;

import com.message.ads.mopub.MopubInterstitialAd;

class InterstitialClickListener implements View.OnClickListener {

  final MainActivity activity;
  InterstitialClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Each click destroys the earlier ad, then creates and preloads a fresh one; the show button
    // uses the latest one.
    if (activity.interstitialAd != null) activity.interstitialAd.destroy();
    activity.interstitialAd=new MopubInterstitialAd(activity,"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
    activity.interstitialAd.preload();
  }
}
