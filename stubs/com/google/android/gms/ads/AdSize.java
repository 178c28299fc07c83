// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads;

public class AdSize {
    /** 300x250 rectangle */
    public static final AdSize e = new AdSize(300, 250);
    /** 320x50 banner */
    public static final AdSize g = new AdSize(320, 50);

    final int width;
    final int height;

    public AdSize(int width, int height) {
        this.width = width;
        this.height = height;
    }
}
