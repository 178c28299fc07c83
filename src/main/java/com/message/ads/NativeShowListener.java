/*
 * Shows the native ad from NativeClickListener inside MainActivity's adContainer. Before the first
 * load click, nativeAd is null and the click does nothing.
 */
package com.message.ads;

import android.view.View;

class NativeShowListener implements View.OnClickListener {
  final MainActivity activity;
  NativeShowListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.nativeAd != null) {
      activity.nativeAd.show(activity.adContainer);
    }
  }
}
