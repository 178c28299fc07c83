// Stand-in for the MoPub SDK 5.10.0: the served one answers loads only from its ad servers, not reachable here.
package com.mopub.mobileads;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.widget.TextView;

import com.mopub.common.MoPub;

/** Shown as a full screen dialog saying "Ad"; dismissing it (back) is the close. */
public class MoPubInterstitial {
    private final Activity activity;
    private final String adUnitId;
    private InterstitialAdListener listener;
    private boolean ready;

    public MoPubInterstitial(Activity activity, String adUnitId) {
        this.activity = activity;
        this.adUnitId = adUnitId;
    }

    public void setInterstitialAdListener(InterstitialAdListener listener) {
        this.listener = listener;
    }

    public void load() {
        MoPub.answer(adUnitId, () -> {
            ready = true;
            listener.onInterstitialLoaded(this);
        }, () -> listener.onInterstitialFailed(this, MoPubErrorCode.NETWORK_NO_FILL));
    }

    public boolean isReady() {
        return ready;
    }

    /**
     * This opens the dialog even when the ad is not ready, unlike MoPub, which shows only a loaded
     * interstitial.
     */
    public void show() {
        ready = false;
        TextView ad = new TextView(activity);
        ad.setText("Ad");
        ad.setGravity(Gravity.CENTER);
        ad.setBackgroundColor(0xFFA5D6A7);
        Dialog dialog = new Dialog(activity, android.R.style.Theme_Black_NoTitleBar_Fullscreen);
        // A tap on this placeholder reports no click, unlike MoPub, which calls
        // onInterstitialClicked.
        dialog.setContentView(ad);
        dialog.setOnDismissListener(d -> listener.onInterstitialDismissed(this));
        dialog.show();
        listener.onInterstitialShown(this);
    }

    public void destroy() {
        ready = false;
    }

    public interface InterstitialAdListener {
        void onInterstitialLoaded(MoPubInterstitial interstitial);

        void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

        void onInterstitialShown(MoPubInterstitial interstitial);

        void onInterstitialClicked(MoPubInterstitial interstitial);

        void onInterstitialDismissed(MoPubInterstitial interstitial);
    }
}
