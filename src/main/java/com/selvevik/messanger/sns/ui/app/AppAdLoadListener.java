/*
 * Listens to one native ad for TotalAppsActivity. When the ad loads, it wraps it in a FreeAppsInfo
 * with flag 1, inserts it into the activity's shared apps list at insertPosition, moves
 * insertPosition on by adStep and refreshes the adapter; load errors are only logged.
 */
package com.selvevik.messanger.sns.ui.app;

import android.util.Log;

import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

class AppAdLoadListener  extends AdListener2 {
    final AdBase adView;
    final TotalAppsActivity activity;
    /**
     * Step added to the activity's insertPosition after each insert; TotalAppsActivity passes 6,
     * which is five apps plus the ad itself.
     */
    final int adStep;

    AppAdLoadListener(TotalAppsActivity activity, AdBase adView, int adStep) {
        this.activity = activity;
        this.adView = adView;
        this.adStep = adStep;
    }

    @Override
    public void onAdLoadError() {
        super.onAdLoadError();
        Log.d("AnnaLee", "onAdLoadError: 请求失败");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // insert the loaded ad as an item of the apps list
        FreeAppsInfo adItem = new FreeAppsInfo();
        adItem.setFlag(1);
        adItem.setAdInfo(adView);
        // Ads are placed in the order they finish loading, not the order they were requested; with
        // step 6 they land at indexes 5, 11, 17, and so on.
        activity.apps.add(activity.insertPosition,adItem);
        activity.insertPosition+=adStep;
        if (activity.appsAdapter != null) {
            activity.appsAdapter.notifyDataSetChanged();
        }
    }
}
