/*
 * Binds NewsItem rows into three layouts. View types 0 and 1 show a document with a thumbnail, a
 * title and an info line, and type 2 hands its container view to the ad to render. Clicks on a
 * document row go through DocumentClickListener to the listener set with setListener. That field
 * is read at click time, so a listener set after binding still applies.
 */
package com.selvevik.messanger.sns.ui.news.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.selvevik.messanger.sns.R;

import io.mobitech.content.model.mobitech.Document;
import io.mobitech.content.model.mobitech.Thumbnail;

import java.util.List;

public class NewsViewAdapter extends BaseMultiItemQuickAdapter<NewsItem, BaseViewHolder> {


  public NewsViewAdapter(List<NewsItem> data) {
    super(data);
    // item types: 0 and 1 are documents, 2 is a native ad
    addItemType(0, R.layout.layout_item_news_detail);
    addItemType(1, R.layout.layout_item_news_detail_nice);
    addItemType(2, R.layout.layout_item_native_ad_view_like_news);
  }

  @Override
  protected void convert(@NonNull BaseViewHolder helper, NewsItem item) {
    // The holder's view type comes from NewsItem.getItemType, and any value other than 0, 1 or 2
    // falls through the switch without binding.
    switch (helper.getItemViewType()) {
      case 0:
        bindDocument(helper, item);
        break;
      case 1:
        bindDocument(helper, item);
        break;
      case 2:
        bindAd(helper, item);
        break;
    }
  }

  private void bindAd(BaseViewHolder helper, NewsItem item) {
    item.getAd().show(helper.itemView.findViewById(R.id.rl_ad));
  }

  public interface OnDocumentClickListener {
    void onDocumentClick(Document document);
  }

  /**
   * Package-private so DocumentClickListener can read it, and null means document clicks are
   * ignored.
   */
  OnDocumentClickListener listener;
  public void setListener(OnDocumentClickListener listener) {
    this.listener = listener;
  }

  /**
   * Only the first thumbnail is loaded. With a null or empty list the image view is cleared.
   */
  private void bindDocument(BaseViewHolder helper, NewsItem item) {
    ImageView ivIcon = helper.itemView.findViewById(R.id.iv_icon);
    Document document = item.getDocument();
    List<Thumbnail> thumbnails = document.getThumbnails();
    if (thumbnails != null && thumbnails.size() != 0) {
      String url = thumbnails.get(0).getUrl();
      Glide.with(mContext).load(url).into(ivIcon);
    } else {
      // Clearing matters because rows are recycled: without it, a reused row for a document with
      // no thumbnails could keep the previous document's image.
      Glide.with(mContext).clear(ivIcon);
    }
    // Promoted documents show their title with a fixed "Sponsored" label, and the rest show the
    // description as the title and the author as the info line.
    if (document.isPromoted()) {
      helper.setText(R.id.tv_title, document.getTitle());
      helper.setText(R.id.tv_info, "Sponsored");
    } else {
      helper.setText(R.id.tv_title, document.getDescription());
      helper.setText(R.id.tv_info, document.getAuthor());
    }

    // A fresh listener is attached on every bind, so a recycled row's click always refers to the
    // item bound to it now.
    helper.itemView.findViewById(R.id.ll_content).setOnClickListener(new DocumentClickListener(this, item));

  }
}
