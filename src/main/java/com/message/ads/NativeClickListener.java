package com.message.ads;

import android.view.View;

import com.message.ads.mopub.MopubNativeAd;

class NativeClickListener implements View.OnClickListener {
  final MainActivity activity;
  NativeClickListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    // Each click creates and preloads a new ad, replacing the one NativeShowListener reads.
    activity.nativeAd=new MopubNativeAd(activity,"YOUR_MOPUB_NATIVE_AD_UNIT_ID");
    activity.nativeAd.preload();
  }
}
