// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.nativeads;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class BaseNativeAd {
    private final NativeAd ad;

    BaseNativeAd(NativeAd ad) {
        this.ad = ad;
    }

    /** Tracks the rendered view: an impression once, a click on each tap. */
    public void prepare(View view) {
        view.setOnClickListener(v -> {
            if (ad.listener != null) ad.listener.onClick(v);
        });
        new Handler(Looper.getMainLooper()).post(() -> {
            if (ad.listener != null) ad.listener.onImpression(view);
        });
    }
}
