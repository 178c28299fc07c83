// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads.reward;

public class RewardItem {
}
