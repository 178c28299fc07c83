package com.selvevik.messanger.sns;

import android.app.Application;
import android.content.Context;

import com.message.ads.AdSdkInitializer;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;
import com.selvevik.screenlocklibrary.service.ScreenLockService;

/**
 * The manifest's Application: opens the database and initializes the ad SDKs at start.
 */
public class MessengerApplication extends Application {

    private static MessengerApplication instance;

    public static MessengerApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        AppDataCenter.getInstance().init(this);
        AdSdkInitializer.initialize(this, true, "YOUR_MOPUB_INTERSTITIAL_AD_UNIT_ID", null);
    }

    /**
     * Starts the screen lock; ScreenLockService.start itself skips when the battery lock is off
     * or the service already runs.
     */
    public static void startScreenLock(Context context) {
        ScreenLockService.start(context);
    }
}
