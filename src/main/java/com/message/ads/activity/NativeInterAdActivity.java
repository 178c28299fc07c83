package com.message.ads.activity;

import android.content.Context;
import android.view.View;

/**
 * Shows a native ad view full screen, closing like BannerInterAdActivity.
 */
public class NativeInterAdActivity extends BannerInterAdActivity {
    public static void launch(Context context, View adView, AdDismissListener listener) {
        start(context, NativeInterAdActivity.class, adView, listener);
    }
}
