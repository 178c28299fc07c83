// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads;

import android.content.Context;

import com.google.android.gms.ads.reward.RewardedVideoAd;

public class MobileAds {
    /** initialize */
    public static void b(Context context) {
    }

    /** setAppMuted */
    public static void a(boolean muted) {
    }

    public static RewardedVideoAd getRewardedVideoAdInstance(Context context) {
        return new RewardedVideoAd(context);
    }
}
