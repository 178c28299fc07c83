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
    // Each click creates and preloads a fresh ad; the show button uses the latest one.
    activity.interstitialAd=new MopubInterstitialAd(activity,"YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID");
    activity.interstitialAd.preload();
  }
}
