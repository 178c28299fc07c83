/*
 * Counts a tap on an installed-app row. It adds one to the row's open count, stamps the current
 * time, then passes the row's AppInfo to the adapter's listener.
 */
package com.selvevik.messanger.sns.adapter;

import android.view.View;

import com.selvevik.messanger.sns.utils.TimeUtils;

class AppClickListener implements View.OnClickListener {
  final InstalledAppAdapter outer;
  final InstalledAppAdapter.AppViewHolder holder;

  AppClickListener(InstalledAppAdapter outer, InstalledAppAdapter.AppViewHolder holder) {
    this.outer = outer;
    this.holder = holder;
  }

  @Override
  public void onClick(View v) {
    if (outer.listener != null) {
      int count = holder.info.getCount();
      // Only the AppInfo object changes here; this listener neither re-sorts nor redraws the list.
      holder.info.setCount(++count);
      holder.info.setLastTime(TimeUtils.now());
      outer.listener.onItemClick(v, holder.info);
    }
  }
}
