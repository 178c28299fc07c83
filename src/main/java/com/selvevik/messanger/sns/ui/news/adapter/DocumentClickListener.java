/*
 * Click handler for a news document row: on click it passes the row's document to the adapter's
 * listener, and does nothing when no listener is set.
 */
package com.selvevik.messanger.sns.ui.news.adapter;

import android.view.View;

class DocumentClickListener implements View.OnClickListener {
  final NewsViewAdapter adapter;
  final NewsItem item;

  DocumentClickListener(NewsViewAdapter adapter, NewsItem item) {
    this.adapter = adapter;
    this.item = item;
  }

  @Override
  public void onClick(View view) {
    if (adapter.listener != null) {
      adapter.listener.onDocumentClick(item.getDocument());
    }
  }
}
