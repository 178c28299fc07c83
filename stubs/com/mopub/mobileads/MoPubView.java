// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.mobileads;

import android.content.Context;
import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.mopub.common.MoPub;

public class MoPubView extends FrameLayout {
    private String adUnitId;
    private BannerAdListener listener;

    public MoPubView(Context context) {
        super(context);
    }

    /**
     * The flag is ignored here, unlike MoPub, where an enabled banner refreshes itself.
     */
    public void setAutorefreshEnabled(boolean enabled) {
    }

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setBannerAdListener(BannerAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MoPub.answer(adUnitId, () -> {
            removeAllViews();
            TextView ad = new TextView(getContext());
            ad.setText("Ad");
            ad.setGravity(Gravity.CENTER);
            ad.setBackgroundColor(0xFFA5D6A7);
            // Taps on this placeholder never call onBannerClicked, unlike MoPub.
            addView(ad, new LayoutParams(-1, -1));
            listener.onBannerLoaded(this);
        }, () -> listener.onBannerFailed(this, MoPubErrorCode.NETWORK_NO_FILL));
    }

    public void destroy() {
        removeAllViews();
    }

    public interface BannerAdListener {
        void onBannerLoaded(MoPubView banner);

        void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

        void onBannerClicked(MoPubView banner);

        void onBannerExpanded(MoPubView banner);

        void onBannerCollapsed(MoPubView banner);
    }
}
