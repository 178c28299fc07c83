/*
 * Shows the interstitial most recently created by InterstitialClickListener, passing a null
 * container. Before the first load click, the click does nothing.
 */
package com.message.ads;

import android.view.View;

class InterstitialShowListener implements View.OnClickListener {
  final MainActivity activity;
  InterstitialShowListener(MainActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    if (activity.interstitialAd != null) {
      activity.interstitialAd.show(null);
    }
  }
}
