/*
 * Forwards a tap on an AppListAdapter row to the adapter's listener with the holder's current
 * info, and does nothing while no listener is set.
 */
package com.selvevik.messanger.sns.adapter;

import android.view.View;

class HolderClickListener implements View.OnClickListener {
  final AppListAdapter outer;
  final AppListAdapter.ItemViewHolder holder;

  HolderClickListener(AppListAdapter outer, AppListAdapter.ItemViewHolder holder) {
    this.outer = outer;
    this.holder = holder;
  }

  @Override
  public void onClick(View view) {
    if (outer.listener != null) {
      outer.listener.onItemClick(view, holder.info);
    }
  }
}
