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
    // Each click destroys the earlier ad, then creates and preloads a new one for
    // NativeShowListener.
    if (activity.nativeAd != null) activity.nativeAd.destroy();
    activity.nativeAd=new MopubNativeAd(activity,"YOUR_MOPUB_NATIVE_AD_UNIT_ID");
    activity.nativeAd.preload();
  }
}
