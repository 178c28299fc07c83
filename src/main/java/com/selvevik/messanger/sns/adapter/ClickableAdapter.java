/*
 * Base adapter that holds a single item-click listener for its subclasses. The same-package click
 * listener classes read the protected field directly when a row is tapped.
 */
package com.selvevik.messanger.sns.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public abstract class ClickableAdapter<T extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<T> {
  protected OnItemClickListener listener;

  public void setOnItemClickListener(final OnItemClickListener listener) {
    this.listener = listener;
  }

  public interface OnItemClickListener {
    void onItemClick(View view, Object data);
  }
}
