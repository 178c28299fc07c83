package com.selvevik.messanger.sns.adapter;

import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.data.bean.AppInfo;

/**
 * Listener for an ad requested by InstalledAppAdapter.insertAds; it places the ad in the list once
 * loaded.
 */
class AdLoadCallback extends AdListener2 {
  final InstalledAppAdapter outer;
  final AdBase ad;
  final int adStep;

  AdLoadCallback(InstalledAppAdapter outer, AdBase ad, int adStep) {
    super();
    this.outer = outer;
    this.ad = ad;
    this.adStep = adStep;
  }

  @Override
  public void onAdImpression() {
    super.onAdImpression();
  }

  // insert the loaded ad into the list at the next ad slot
  @Override
  public void onAdLoaded() {
    super.onAdLoaded();
    AppInfo appInfo = new AppInfo();
    appInfo.setType(1);
    appInfo.setAdInfo(ad);
    // contains relies on AppInfo.equals. An ad whose slot is past the end of the list is not
    // inserted.
    if (!outer.apps.contains(appInfo) && outer.nextAdPosition <= outer.apps.size()) {
      outer.apps.add(outer.nextAdPosition, appInfo);
      // adStep is the stride passed in, interval + 1 = 6: five app rows plus this ad row.
      outer.nextAdPosition += adStep;
    }
    // Notifies even when nothing was inserted.
    outer.notifyDataSetChanged();
  }
}
