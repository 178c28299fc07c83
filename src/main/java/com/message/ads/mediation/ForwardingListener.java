/*
 * Receives events from the child ad that ChainedAd currently holds and relays them to the
 * ChainedAd's own listener, skipping the relay when none is set. Failure alone is handled
 * differently: it drives the fallback by advancing the owner's index and loading the next entry.
 * As a result the outer listener hears onAdFailed only after the last entry fails.
 */
package com.message.ads.mediation;

import com.message.ads.base.AdListener2;

class ForwardingListener extends AdListener2 {
    final ChainedAd owner;

    ForwardingListener(ChainedAd owner) {
        this.owner = owner;
    }

    @Override
    public void onAdLoaded() {
        if (owner.listener != null) {
            owner.listener.onAdLoaded();
        }
    }

    @Override
    public void onAdShown() {
        if (owner.listener != null) {
            owner.listener.onAdShown();
        }
    }

    @Override
    public void onAdClicked() {
        if (owner.listener != null) {
            owner.listener.onAdClicked();
        }
    }

    @Override
    public void onAdImpression() {
        if (owner.listener != null) {
            owner.listener.onAdImpression();
        }
    }

    @Override
    public void onAdOpened() {
        if (owner.listener != null) {
            owner.listener.onAdOpened();
        }
    }

    /**
     * With three entries, a failure at 0 sets index 1 and loads the second; a failure of the third
     * sets index 3, which equals the size, so the failure is reported.
     */
    @Override
    public void onAdFailed() {
        owner.index++;
        if (owner.index < owner.ads.size()) {
            owner.loadCurrent();
        } else if (owner.listener != null) {
            owner.listener.onAdFailed();
        }
    }

    @Override
    public void onAdClosed() {
        if (owner.listener != null) {
            owner.listener.onAdClosed();
        }
    }

    @Override
    public void onAdRewarded() {
        if (owner.listener != null) {
            owner.listener.onAdRewarded();
        }
    }

    @Override
    public void onAdCompleted() {
        if (owner.listener != null) {
            owner.listener.onAdCompleted();
        }
    }

    /**
     * Errors are relayed unchanged and do not move to the next entry; only onAdFailed triggers
     * fallback.
     */
    @Override
    public void onAdError(AdError2 error) {
        if (owner.listener != null) {
            owner.listener.onAdError(error);
        }
    }
}
