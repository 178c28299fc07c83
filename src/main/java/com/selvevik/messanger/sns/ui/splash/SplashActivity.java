/*
 * Launch screen. A preference-driven random gate decides whether it loads a splash interstitial,
 * handled by SplashAdListener, or schedules DelayedHomeCallback to open the home screen after two
 * seconds. On first run it also refreshes the installed-app scanner and then clears the first-run
 * flag. onDestroy detaches the listener from the ad and destroys it.
 */
package com.selvevik.messanger.sns.ui.splash;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import com.message.ads.mediation.InterstitialAdLoader;
import com.message.ads.base.AdBase;
import com.selvevik.messanger.sns.MessengerApplication;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.apps.InstalledAppScanner;
import com.selvevik.messanger.sns.utils.DelayedTimer;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.RandomGate;

public class SplashActivity extends Activity {

    /**
     * Set only in loadAd; SplashAdListener reads it to show the ad once it has loaded.
     */
    AdBase ad;
    /**
     * Set to true by SplashAdListener.onAdLoaded.
     */
    boolean adShown = false;

    private void loadAd() {
        ad = InterstitialAdLoader.loadInterstitial(this, R.array.ad_splash_inter);
        ad.setListener(new SplashAdListener(this));
        ad.preload();
    }



    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);
        bindLogOnClick();
        // The percentage defaults to 50 when no value is stored.
        final int displayPercentage = PreferenceHelper.getInt(this, "enter_messenger_app_tames_rate", 50);
        if (RandomGate.passesPercentage(displayPercentage)) {
          // Only one path is taken: when an ad is loaded no timer is scheduled, so leaving the
          // splash depends entirely on the listener's callbacks.
          loadAd();
        } else {
            DelayedTimer.scheduleCallback(2000L, new DelayedHomeCallback(this));
        }

        // The flag defaults to true, so the scan runs on the first launch and the stored false
        // skips it on later launches.
        boolean isFirst = PreferenceHelper.getBoolean(getApplicationContext(),
          "FIRST_INIT_APPS_DATA_KEY", true);
        if (isFirst) {
            InstalledAppScanner.getInstance(MessengerApplication.getInstance()).refresh();
            PreferenceHelper.putBoolean(getApplicationContext(), "FIRST_INIT_APPS_DATA_KEY", false);
        }
    }

    @Override
    protected void onDestroy() {
        // ad stays null when the gate did not pass, and this check covers that case.
        if (ad != null) {
            ad.setListener(null);
            ad.destroy();
        }
        super.onDestroy();
    }

    private void bindLogOnClick() {
      // Clicking the logo only writes a debug log line.
      findViewById( R.id.rl_logo ).setOnClickListener( v ->
        Log.d( "DDD", "com/selvevik/messanger/sns/ui/splash/SplashActivity.java:74" ) );
    }
}
