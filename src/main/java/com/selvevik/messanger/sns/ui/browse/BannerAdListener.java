/*
 * Banner listener for FreeAppsBrowseActivity: once the ad loads it is shown inside adLayout and
 * adContainer is made visible; a load error is only logged and the container stays as it was.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.view.View;

import com.message.ads.base.AdListener2;
import com.selvevik.screenlocklibrary.b.Logger;

class BannerAdListener extends AdListener2 {

    final FreeAppsBrowseActivity activity;

    BannerAdListener(FreeAppsBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAdLoadError() {
        super.onAdLoadError();
        Logger.log("JOHNDOE", "initBannerAd====>onAdLoadError");
    }

    @Override
    public void onAdLoaded() {
        super.onAdLoaded();
        // bannerAd is null after the user closes the ad, and adLayout is still null if the load
        // finishes before initWebView assigns it; either case skips showing.
        if(activity.bannerAd !=null && activity.adLayout!=null){
            activity.bannerAd.show(activity.adLayout);
            activity.adContainer.setVisibility(View.VISIBLE);
        }
    }
}
