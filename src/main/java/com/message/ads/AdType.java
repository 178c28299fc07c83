/*
 * Lists each supported pairing of ad network and ad format. AdFactory switches on these constants
 * to choose the adapter class.
 */
package com.message.ads;

public enum AdType {
    MOPUB_INTERSTITIAL,
    MOPUB_NATIVE,
    MOPUB_BANNER,

    ADMOB_BANNER,
    ADMOB_INTERSTITIAL,
    ADMOB_NATIVE,
    ADMOB_NATIVE_INTER,
    ADMOB_BANNER_BIG,
    ADMOB_BIG_BANNER_INTERSTITIAL,
    ADMOB_VEDIO,

    FB_INTERSTITIAL,
    FB_NATIVE,
    FB_BANNER,
    FB_BANNER_BIG,
    FB_NATIVE_INTERSTITIAL,
    FB_BIG_BANNER_INTERSTITIAL,

    APPLOVIN_INTERSTITIAL,
}
