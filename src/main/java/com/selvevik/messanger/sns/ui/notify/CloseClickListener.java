/*
 * Closes the notify screen when its close button is clicked by finishing the given activity.
 */
package com.selvevik.messanger.sns.ui.notify;

import android.view.View;

class CloseClickListener implements View.OnClickListener {
  final NotifyActivity activity;

  CloseClickListener(NotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View view) {
    activity.finish();
  }
}
