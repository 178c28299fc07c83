/*
 * An intermediate screen shown before another app is launched. On create it may preload an
 * interstitial, reads the target app's info from the intent to send a tracking event with the app
 * label, and shows the app's count. A delayed message 1 on the weak handler launches the app and
 * finishes after two seconds. When the ad loads, TempAdListener cancels that message and launches
 * the app once the ad closes. onDestroy drops the pending message and releases the ad.
 */
package com.selvevik.messanger.sns.ui.record;

import android.app.Activity;
import android.os.Bundle;
import android.os.Message;
import android.view.Window;
import android.widget.TextView;

import com.message.ads.mediation.InterstitialAdLoader;
import com.message.ads.base.AdBase;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.tracking.AppsFlyerTracker;
import com.selvevik.messanger.sns.tracking.TrackingEvents;
import com.selvevik.messanger.sns.utils.AppNavigator;
import com.selvevik.messanger.sns.utils.AppPackageUtils;
import com.selvevik.messanger.sns.utils.MessageListener;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.RandomGate;
import com.selvevik.messanger.sns.utils.WeakHandler;

public class OpenTempActivity extends Activity implements MessageListener {

  /**
   * Set from the intent extra in trackAppName, and read by TempAdListener when the ad closes.
   */
  AppInfo appInfo;
  /**
   * Null unless the random gate passed in loadAd; TempAdListener shows it once it has loaded.
   */
  AdBase ad;
  WeakHandler handler;

  @Override
  public void onBackPressed() {
    super.onBackPressed();
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    requestWindowFeature(Window.FEATURE_NO_TITLE);
    setContentView(R.layout.activity_temp);

    handler = new WeakHandler(this);
    // loadAd only queues a message delayed by two seconds, so trackAppName has set appInfo before
    // the launch message can be handled.
    loadAd();
    trackAppName();
    showScore();

  }

  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Removing message 1 stops the delayed launch from firing after the screen is gone, and
    // clearing the ad's listener stops callbacks into the destroyed activity.
    if (handler != null) {
      handler.removeMessages(1);
    }

    if (ad != null) {
      ad.setListener(null);
      ad.destroy();
      ad = null;
    }
  }

  private void trackAppName() {
    appInfo = getIntent().getParcelableExtra("KEY_APP_INFO");
    String appName = AppPackageUtils.getAppLabel(this, appInfo.getPkgName());
    AppsFlyerTracker.trackEventKey(this, TrackingEvents.homeClickApp + "_AppName_" + appName);
  }

  private void showScore() {
    if (appInfo != null) {
      TextView tvScore = findViewById(R.id.tv_score);
      String score = null;
      // Every case builds the same text, the count as a decimal string, so a count of 3 shows "3"
      // and score is never null after the switch.
      switch (appInfo.getCount()) {
        case 1:
          score = appInfo.getCount() + "";
          break;
        case 2:
          score = appInfo.getCount() + "";
          break;
        case 3:
          score = appInfo.getCount() + "";
          break;
        case 4:
          score = appInfo.getCount() + "";
          break;
        default:
          score = appInfo.getCount() + "";
          break;
      }
      if (score != null) {
        tvScore.setText(score);
      }
    }
  }

  private void loadAd() {
    // The percentage comes from preferences, with 0 used when no value is stored, and RandomGate
    // decides from it whether an interstitial is loaded.
    final int percent = PreferenceHelper.getInt(this, "enter_other_app_tames_rate", 0);
    if (RandomGate.passesPercentage(percent)) {
      ad = InterstitialAdLoader.loadInterstitial(this, R.array.ad_open_app_inter);
      ad.setListener(new TempAdListener(this));
      ad.preload();
    }
    // fall back to opening the app after 2 seconds
    handler.sendEmptyMessageDelayed(1, 2000L);
  }

  @Override
  public void onMessage(Message message) {
    switch (message.what) {
      case 1:
        // Clears any other queued copy of message 1 so the launch happens only once.
        handler.removeMessages(1);
        if (appInfo != null) {
          AppNavigator.launchApp(getApplicationContext(), appInfo.getPkgName());
        }
        // finish runs even when appInfo is null, so the screen closes without launching anything.
        finish();
        break;
      default:
        break;
    }
  }
}
