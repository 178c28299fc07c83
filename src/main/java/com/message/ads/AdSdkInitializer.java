package com.message.ads;

import android.content.Context;

import com.applovin.sdk.AppLovinSdk;
import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;
import com.mopub.common.MoPub;
import com.mopub.common.SdkConfiguration;

public class AdSdkInitializer {

    public static MessageCallback messageCallback;

    /**
     * Sets the dismiss broadcast action and initializes the AdMob, Audience Network,
     * MoPub and AppLovin SDKs.
     *
     * @param context
     *            context used for the SDK initialization.
     * @param logEnabled
     *            true to enable the {@link AdLog} output, otherwise false.
     * @param moPubId
     *            ad unit used for the MoPub SDK configuration.
     * @param callback
     *            notified when the MoPub SDK initialization has finished, may be null.
     */
    public static void initialize(Context context, boolean logEnabled, String moPubId, InitCallback callback) {
        // Must come first, since DismissHelper reads this action. The package prefix keeps each
        // app's dismiss broadcasts apart.
        DismissHelper.dismissAction = context.getPackageName() + ".ad.activity.close";
        MobileAds.initialize(context);
        MobileAds.setAppMuted(true);
        // Skipped when Audience Network is already initialized, so repeated calls don't
        // reinitialize it.
        if (!AudienceNetworkAds.isInitialized(context)) {
            AudienceNetworkAds.buildInitSettings(context)
                .withInitListener(new FacebookInitListener())
                .initialize();
        }
        SdkConfiguration moPubConfig = new SdkConfiguration.Builder(moPubId).build();
        // The callback fires through MoPubInitListener once MoPub finishes.
        MoPub.initializeSdk(context.getApplicationContext(), moPubConfig, new MoPubInitListener(callback));
        AppLovinSdk.initializeSdk(context);
        AppLovinSdk.getInstance(context).getSettings().setMuted(true);
        // Set last, so log lines emitted by the init calls above follow the previous setting.
        AdLog.setEnabled(logEnabled);
    }

}
