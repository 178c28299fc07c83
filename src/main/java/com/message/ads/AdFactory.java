/*
 * Turns an AdType into a concrete AdBase adapter for one ad unit, so callers choose a network and
 * format with a single enum value. Each case passes the context and unit id straight to the
 * adapter's constructor, and the two big-banner cases also pass a rectangle size. Every AdType
 * constant currently has a case, so the trailing EmptyAd is reached only by a constant added
 * without one.
 */
package com.message.ads;

import android.content.Context;

import com.google.android.gms.ads.AdSize;
import com.message.ads.adapter.BannerAd;
import com.message.ads.adapter.BannerInterAd;
import com.message.ads.adapter.InterstitialAdManager;
import com.message.ads.adapter.NativeAdManager;
import com.message.ads.adapter.NativeInterAd;
import com.message.ads.adapter.RewardVideoLoader;
import com.message.ads.applovin.AppLovinInterstitialAdapter;
import com.message.ads.base.AdBase;
import com.message.ads.facebook.FacebookBannerAdapter;
import com.message.ads.facebook.FacebookInterstitialAdapter;
import com.message.ads.facebook.FacebookNativeAdapter;
import com.message.ads.facebook.FacebookNativeInterstitialAd;
import com.message.ads.facebook.FacebookRectangleAdapter;
import com.message.ads.mopub.MopubBannerAd;
import com.message.ads.mopub.MopubInterstitialAd;
import com.message.ads.mopub.MopubNativeAd;

public class AdFactory {

    /**
     * Builds a new adapter on every call and caches nothing, so two calls with the same arguments
     * give two distinct objects. A null type throws NullPointerException from the switch.
     */
    public static AdBase createAd(Context context, String unitId, AdType type) {
        switch (type) {
            case MOPUB_INTERSTITIAL:
                return new MopubInterstitialAd(context, unitId);
            case MOPUB_NATIVE:
                return new MopubNativeAd(context, unitId);
            case MOPUB_BANNER:
                return new MopubBannerAd(context, unitId);

            case ADMOB_BANNER:
                return new BannerAd(context, unitId);
            case ADMOB_INTERSTITIAL:
                return new InterstitialAdManager(context, unitId);
            case ADMOB_NATIVE:
                return new NativeAdManager(context, unitId);
            case ADMOB_VEDIO:
                return new RewardVideoLoader(context, unitId);
            case ADMOB_NATIVE_INTER:
                return new NativeInterAd(context, unitId);
            case ADMOB_BIG_BANNER_INTERSTITIAL:
                return new BannerInterAd(context, unitId);
            case ADMOB_BANNER_BIG:
                // Same BannerAd class as ADMOB_BANNER, but with AdMob's 300x250 MEDIUM_RECTANGLE
                // size instead of whatever the two-argument constructor uses.
                return new BannerAd(context, unitId, AdSize.MEDIUM_RECTANGLE);

            case FB_BANNER:
                return new FacebookBannerAdapter(context, unitId);
            case FB_BANNER_BIG:
                // Fully qualified because the imported AdSize is AdMob's class, and the two AdSize
                // names would clash.
                return new FacebookBannerAdapter(context, unitId, com.facebook.ads.AdSize.RECTANGLE_HEIGHT_250);
            case FB_NATIVE:
                return new FacebookNativeAdapter(context, unitId);
            case FB_BIG_BANNER_INTERSTITIAL:
                return new FacebookRectangleAdapter(context, unitId);
            case FB_INTERSTITIAL:
                return new FacebookInterstitialAdapter(context, unitId);
            case FB_NATIVE_INTERSTITIAL:
                return new FacebookNativeInterstitialAd(context, unitId);

            case APPLOVIN_INTERSTITIAL:
                return new AppLovinInterstitialAdapter(context, unitId);
        }
        // Returning a no-op ad instead of null lets callers use the result without a null check.
        return new EmptyAd();
    }
}
