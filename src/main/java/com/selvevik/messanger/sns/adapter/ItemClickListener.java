/*
 * Reports a tap on a FreeAppsAdapter app row, passing the holder's item view and the info captured
 * at bind time to the owning adapter's listener.
 */
package com.selvevik.messanger.sns.adapter;

import android.view.View;

import com.selvevik.messanger.sns.data.bean.FreeAppsInfo;

class ItemClickListener implements View.OnClickListener {
  final FreeAppsAdapter.AppViewHolder holder;
  final FreeAppsInfo info;

  ItemClickListener(FreeAppsAdapter.AppViewHolder holder, FreeAppsInfo info) {
    this.holder = holder;
    this.info = info;
  }

  @Override
  public void onClick(View view) {
    holder.getOuterAdapter().listener.onItemClick(holder.itemView, info);
  }
}
