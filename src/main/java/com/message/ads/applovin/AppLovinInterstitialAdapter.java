/*
 * Wraps the AppLovin SDK's interstitial in the shared AdBase contract. load or preload asks the ad
 * service for the next ad in a zone, and the SDK answers through the three listener interfaces
 * this class implements. show renders the stored ad in the interstitial dialog. Every SDK event is
 * logged, dispatched as the zone id plus a suffix (zone "z1" gives "z1_load", "z1_click" and so
 * on) and forwarded to the optional AdListener2. The stored ad and the adLoaded flag together gate
 * isReady, so show does nothing until adReceived has run.
 */
package com.message.ads.applovin;

import android.content.Context;
import android.view.ViewGroup;

import com.applovin.adview.AppLovinInterstitialAd;
import com.applovin.adview.AppLovinInterstitialAdDialog;
import com.applovin.sdk.AppLovinAd;
import com.applovin.sdk.AppLovinAdClickListener;
import com.applovin.sdk.AppLovinAdDisplayListener;
import com.applovin.sdk.AppLovinAdLoadListener;
import com.applovin.sdk.AppLovinAdSize;
import com.applovin.sdk.AppLovinErrorCodes;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkSettings;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class AppLovinInterstitialAdapter extends AdBase implements AppLovinAdLoadListener, AppLovinAdDisplayListener,
        AppLovinAdClickListener {
    private final String tag = AppLovinInterstitialAdapter.class.getSimpleName();
    private boolean adLoaded = false;
    /**
     * Allows one fallback request per load chain; load and preload set it back to true, and
     * failedToReceiveAd clears it once the fallback is issued.
     */
    private boolean retryEnabled = true;
    private AppLovinInterstitialAdDialog interstitialDialog;
    private Context context;
    private String zoneId;
    private AppLovinAd ad;
    /**
     * Muted settings passed to AppLovinSdk.getInstance on every load and fallback request below.
     */
    private AppLovinSdkSettings sdkSettings;
    private AdListener2 listener;

    public AppLovinInterstitialAdapter(Context context, String zoneId) {
        this.context = context;
        this.zoneId = zoneId;
        // The dialog reports display, hide and click events to this object, so adDisplayed,
        // adHidden and adClicked arrive here.
        this.interstitialDialog = AppLovinInterstitialAd.create(AppLovinSdk.getInstance(this.context), this.context);
        this.interstitialDialog.setAdDisplayListener(this);
        this.interstitialDialog.setAdClickListener(this);
        sdkSettings = new AppLovinSdkSettings();
        sdkSettings.setMuted(true);
    }

    @Override
    public void load(AdLayoutConfig adLayoutConfig) {
        retryEnabled = true;
        // The result comes back asynchronously through adReceived or failedToReceiveAd; the config
        // argument is not read.
        AppLovinSdk.getInstance(sdkSettings, this.context).getAdService().loadNextAdForZoneId(zoneId, this);
        AdLog.log(tag, zoneId + "-->load");
        MessageDispatcher.dispatch(zoneId + "_load");
    }


    @Override
    public void adClicked(AppLovinAd appLovinAd) {
        AdLog.log(tag, zoneId + "-->click");
        MessageDispatcher.dispatch(zoneId + "_click");
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void adDisplayed(AppLovinAd appLovinAd) {
        AdLog.log(tag, zoneId + "-->display");
        MessageDispatcher.dispatch(zoneId + "_display");
        if (this.listener != null) {
            this.listener.onAdShown();
        }
    }

    @Override
    public void adHidden(AppLovinAd appLovinAd) {
        AdLog.log(tag, zoneId + "-->close");
        MessageDispatcher.dispatch(zoneId + "_close");
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
    }

    @Override
    public void adReceived(AppLovinAd appLovinAd) {
        // A null ad is ignored, which leaves isReady false and sends no callback to the listener.
        if (appLovinAd != null) {
            AdLog.log(tag, zoneId + "-->load_success");
            MessageDispatcher.dispatch(zoneId + "_load_success");
            this.ad = appLovinAd;
            this.adLoaded = true;
            if (this.listener != null) {
                this.listener.onAdLoaded();
            }
        }
    }

    @Override
    public boolean isReady() {
        // All three must hold: destroy clears the dialog, and only adReceived sets ad and
        // adLoaded.
        return this.interstitialDialog != null && ad != null && adLoaded;
    }

    @Override
    public void preload() {
        retryEnabled = true;
        // Same request as load, so a preloaded ad becomes ready the same way.
        AppLovinSdk.getInstance(sdkSettings, this.context).getAdService().loadNextAdForZoneId(zoneId, this);
        AdLog.log(tag, zoneId + "-->load");
        MessageDispatcher.dispatch(zoneId + "_load");
    }

    @Override
    public void failedToReceiveAd(int errorCode) {
        AdLog.log(tag, zoneId + "-->load_error--->" + errorCode);
        // On a no-fill for the zone, retry once with a generic interstitial
        if (retryEnabled && errorCode == AppLovinErrorCodes.NO_FILL) {
            // Falls back to any interstitial-sized ad with this same listener. For example, a
            // NO_FILL on the zone lands here once; if the fallback also fails, retryEnabled is
            // already false, so the else branch reports the failure.
            AppLovinSdk.getInstance(sdkSettings, this.context).getAdService().loadNextAd(AppLovinAdSize.INTERSTITIAL, this);
            retryEnabled = false;
        } else {
            // Reached on any error other than NO_FILL, or on any failure after the fallback; only
            // then do the listener and dispatcher hear about it.
            MessageDispatcher.dispatch(zoneId + "_load_error");
            if (this.listener != null) {
                this.listener.onAdFailed();
            }
        }

    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady()) {
            // Renders the ad stored by adReceived inside the dialog created in the constructor.
            interstitialDialog.showAndRender(ad);
        }
    }

    @Override
    public void destroy() {
        // With the dialog gone, isReady returns false, so later show calls do nothing.
        this.interstitialDialog = null;
        this.ad = null;
        this.listener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
