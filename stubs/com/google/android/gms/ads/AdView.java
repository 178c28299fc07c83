// Stand-in for the Google Mobile Ads SDK (AdMob), not served here.
package com.google.android.gms.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout {
    private AdListener listener;
    private String adUnitId;

    public AdView(Context context) {
        super(context);
    }

    /**
     * The size is ignored here, unlike the SDK, where it sets the banner's size.
     */
    public void setAdSize(AdSize size) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        Placeholder.answer(adUnitId, () -> {
            removeAllViews();
            addView(Placeholder.view(getContext()), new LayoutParams(-1, -1));
            getChildAt(0).setOnClickListener(v -> listener.onAdClicked());
            listener.onAdLoaded();
        }, () -> listener.onAdFailedToLoad(AdRequest.ERROR_CODE_NO_FILL));
    }

    public void destroy() {
        removeAllViews();
    }
}
