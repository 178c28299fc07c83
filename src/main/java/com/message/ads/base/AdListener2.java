package com.message.ads.base;

/**
 * Ad events; every callback is optional. A failed load also reaches onAdLoadError.
 */
public abstract class AdListener2 {
    public void onAdLoaded() {
    }

    public void onAdFailed() {
        onAdLoadError();
    }

    public void onAdLoadError() {
    }

    public void onAdShown() {
    }

    public void onAdClicked() {
    }

    public void onAdImpression() {
    }

    public void onAdOpened() {
    }

    public void onAdClosed() {
    }

    public void onAdRewarded() {
    }

    public void onAdCompleted() {
    }

    public void onAdError(AdError2 error) {
    }

    /** An ad network's error, as a code and its message. */
    public static class AdError2 {
        public final int code;
        public final String message;

        public AdError2(int code, String message) {
            this.code = code;
            this.message = message;
        }
    }
}
