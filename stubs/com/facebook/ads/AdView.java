// Stand-in for Audience Network 5.8.0: the served one answers loads only from its ad servers, not reachable here.
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    private final String placementId;
    private AdListener listener;

    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
        this.placementId = placementId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    /**
     * Unlike the library, fill here depends only on the placement id: an empty one gets NO_FILL
     * and any other loads.
     */
    public void loadAd() {
        Placeholder.answer(placementId, () -> {
            removeAllViews();
            addView(Placeholder.view(getContext()), new LayoutParams(-1, -1));
            getChildAt(0).setOnClickListener(v -> listener.onAdClicked(this));
            listener.onAdLoaded(this);
            post(() -> listener.onLoggingImpression(this));
        }, () -> listener.onError(this, AdError.NO_FILL));
    }

    @Override
    public void destroy() {
        removeAllViews();
    }
}
