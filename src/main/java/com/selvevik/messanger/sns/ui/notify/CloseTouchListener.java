/*
 * Finishes the notify activity on any touch of its root view; returning false leaves the event
 * unconsumed, so other handlers can still see it.
 */
package com.selvevik.messanger.sns.ui.notify;

import android.view.MotionEvent;
import android.view.View;

class CloseTouchListener implements View.OnTouchListener {
  final NotifyActivity activity;

  CloseTouchListener(NotifyActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onTouch(View view, MotionEvent motionEvent) {
    activity.finish();
    return false;
  }
}
