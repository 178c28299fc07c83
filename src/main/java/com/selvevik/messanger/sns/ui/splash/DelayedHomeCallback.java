/*
 * Timer callback that the splash schedules when it loads no ad: it opens HomeActivity and finishes
 * the splash, ignoring the delay value it is given.
 */
package com.selvevik.messanger.sns.ui.splash;

import android.content.Intent;

import com.selvevik.messanger.sns.ui.home.HomeActivity;
import com.selvevik.messanger.sns.utils.DelayedTimer;

class DelayedHomeCallback implements DelayedTimer.TimerCallback {
  final SplashActivity activity;

  DelayedHomeCallback(SplashActivity activity) {
    this.activity = activity;
  }

  @Override
  public void accept(long delay) {

    Intent intent = new Intent(activity, HomeActivity.class);
    activity.startActivity(intent);
    activity.finish();
  }
}
