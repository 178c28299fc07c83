// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads.formats;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;

import com.google.android.gms.ads.AdListener;

public class UnifiedNativeAd {
    final Context context;
    final AdListener listener;

    public UnifiedNativeAd(Context context, AdListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * These getters give fixed placeholder values here, unlike the SDK, where they come from the
     * loaded ad.
     */
    public String getHeadline() {
        return "Ad";
    }

    public String getBody() {
        return "Placeholder ad";
    }

    public String getCallToAction() {
        return "Open";
    }

    public Image getIcon() {
        return new Image();
    }

    public void destroy() {
    }

    public static class Image {
        public Drawable getDrawable() {
            return new ColorDrawable(0xFFFFB300);
        }
    }

    public interface OnUnifiedNativeAdLoadedListener {
        void onUnifiedNativeAdLoaded(UnifiedNativeAd ad);
    }
}
