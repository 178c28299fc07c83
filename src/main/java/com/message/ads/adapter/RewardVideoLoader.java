/*
 * Wraps the SDK's rewarded video instance behind AdBase. The constructor registers this object as
 * the instance's listener, load requests an ad for the unit, and show plays it once it is loaded.
 * SDK callbacks then arrive here and go to the AdListener2 given to setListener. The load,
 * load-success, load-error and show steps are also dispatched as the unit id plus a "_video_..."
 * suffix. After destroy the instance is null, so load, isReady and show do nothing.
 */
package com.message.ads.adapter;

import android.content.Context;
import android.view.ViewGroup;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

/**
 * AdMob rewarded video; the SDK shows it full screen, so show() ignores its container.
 */
public class RewardVideoLoader extends AdBase implements RewardedVideoAdListener {
    private final String tag = RewardVideoLoader.class.getSimpleName();
    private Context context;
    private String adUnitId;
    private RewardedVideoAd rewardedVideoAd;
    private AdListener2 listener;

    public RewardVideoLoader(Context context, String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        rewardedVideoAd = MobileAds.getRewardedVideoAdInstance(context);
        // The listener is registered before any load, so no load callback can be missed.
        rewardedVideoAd.setRewardedVideoAdListener(this);
    }

    @Override
    public void preload() {
        // There is no layout to pass, and load does not read its config.
        load(null);
    }

    @Override
    public void load(AdLayoutConfig config) {
        if (null != rewardedVideoAd) {
            // Builds a new AdRequest with no targeting each time; "_video_load" is dispatched as
            // soon as the request is made, not when it completes.
            rewardedVideoAd.loadAd(adUnitId, new AdRequest.Builder().build());
            MessageDispatcher.dispatch(adUnitId + "_video_load");
        }
    }

    @Override
    public boolean isReady() {
        // False until onRewardedVideoAdLoaded, and false for good after destroy nulls the
        // instance.
        return null != rewardedVideoAd && rewardedVideoAd.isLoaded();
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // Calling show while not loaded does nothing and tells the listener nothing.
        if (isReady()) {
            rewardedVideoAd.show();
        }
    }

    @Override
    public void destroy() {
        if (null != rewardedVideoAd) {
            rewardedVideoAd.destroy(context);
            // Nulling the field makes later calls no-ops, and a second destroy skips this block.
            rewardedVideoAd = null;
        }
        // SDK callbacks that arrive after destroy find no listener and go nowhere.
        listener = null;
    }

    @Override
    public void setListener(AdListener2 adListener2) {
        listener = adListener2;
    }

    @Override
    public void onRewardedVideoAdLoaded() {
        AdLog.log(tag, adUnitId + "-->onAdLoaded");
        MessageDispatcher.dispatch(adUnitId + "_video_load_success");
        if (null != listener) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onRewardedVideoAdFailedToLoad(int errorCode) {
        // The error code is only logged; the listener's onAdFailed also reaches onAdLoadError by
        // default.
        AdLog.log(tag, adUnitId + "-->onAdFailedToLoad--->" + errorCode);
        MessageDispatcher.dispatch(adUnitId + "_video_load_error");
        if (null != listener) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onRewardedVideoAdOpened() {
        AdLog.log(tag, adUnitId + "-->onAdOpened");
        MessageDispatcher.dispatch(adUnitId + "_video_show");
        if (null != listener) {
            listener.onAdShown();
        }
    }

    @Override
    public void onRewardedVideoCompleted() {
        if (null != listener) {
            listener.onAdCompleted();
        }
    }

    @Override
    public void onRewarded(RewardItem reward) {
        if (null != listener) {
            listener.onAdRewarded();
        }
    }

    @Override
    public void onRewardedVideoAdClosed() {
        // Only the listener hears of the close; no close event is dispatched.
        AdLog.log(tag, adUnitId + "-->onAdClosed");
        if (null != listener) {
            listener.onAdClosed();
        }
    }
}
