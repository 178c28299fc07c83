/*
 * Loads documents from the content service once per view and mixes in native ads. lazyLoad
 * requests the documents. onDocuments appends one NewsItem for each, shows or hides the empty view
 * and starts one native ad for every five documents. Each ad's NewsAdListener inserts the ad at
 * adPosition when it loads and moves adPosition on by 6, so ads are placed in the order they
 * finish loading. onDestroyView destroys the ads, clears the list and resets loaded, so a new view
 * fetches again.
 */
package com.selvevik.messanger.sns.ui.news;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.message.ads.mediation.NativeAdLoader;
import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.base.BaseFragment;
import com.selvevik.messanger.sns.ui.news.adapter.NewsItem;
import com.selvevik.messanger.sns.ui.news.adapter.NewsViewAdapter;

import io.mobitech.content.ContentService;
import io.mobitech.content.model.mobitech.Document;

import java.util.ArrayList;
import java.util.List;

/**
 * Home's News tab: the content service's documents (promoted ones in the large row) with a native
 * ad row after every five, loaded the first time the tab is shown. A tapped document opens its
 * address.
 */
public class NewsFragment extends BaseFragment implements NewsViewAdapter.OnDocumentClickListener,
        ContentService.DocumentsCallback {
    /**
     * The adapter gets this same list, and both documents and ads live in it.
     */
    final List<NewsItem> items = new ArrayList<>();
    final List<AdBase> ads = new ArrayList<>();
    NewsViewAdapter adapter;
    private View emptyView;
    /**
     * Guards against a second request while this view lives; reset in onDestroyView.
     */
    private boolean loaded;
    /**
     * Index where the next ad to finish loading is inserted.
     */
    int adPosition;

    public static NewsFragment newInstance() {
        return new NewsFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_news;
    }

    @Override
    protected void initView(View rootView) {
        RecyclerView list = rootView.findViewById(R.id.rv_news);
        emptyView = rootView.findViewById(R.id.tv_news_empty);
        list.setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new NewsViewAdapter(items);
        adapter.setListener(this);
        list.setAdapter(adapter);
    }

    @Override
    protected void initData() {
        // The tab may have been made visible before its view existed.
        if (getUserVisibleHint()) lazyLoad();
    }

    @Override
    protected void lazyLoad() {
        // adapter is null before initView and after onDestroyView, so no request is made without a
        // view.
        if (adapter == null || loaded) return;
        loaded = true;
        ContentService.getDocuments(this);
    }

    @Override
    public void onDocuments(List<Document> documents) {
        // The callback may come after the view is gone; the documents are then dropped.
        if (adapter == null) return;
        for (Document document : documents) {
            // Type 1 marks a promoted document and 0 a plain one.
            items.add(new NewsItem(document.isPromoted() ? 1 : 0, document));
        }
        adapter.notifyDataSetChanged();
        emptyView.setVisibility(items.isEmpty() ? View.VISIBLE : View.GONE);
        // one native ad for every five documents, inserted at 5, 11, 17... as each one loads
        adPosition = 5;
        // Integer division: 12 documents give 2 ads, and 4 give none.
        for (int i = 0; i < documents.size() / 5; i++) {
            AdBase ad = NativeAdLoader.loadNative(getContext(), R.array.news_native_ad);
            // The listener is set before preload, so a load that finishes at once still reaches
            // it.
            ad.setListener(new NewsAdListener(this, ad));
            ad.preload();
            ads.add(ad);
        }
    }

    @Override
    public void onDocumentClick(Document document) {
        // Nothing checks for a handler first; if no app can open the address, startActivity throws
        // ActivityNotFoundException.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(document.getClickUrl())));
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing each listener first keeps a late load from writing into the list being cleared.
        for (AdBase ad : ads) {
            ad.setListener(null);
            ad.destroy();
        }
        ads.clear();
        items.clear();
        adapter = null;
        // With loaded false and items empty, the next view's initData or lazyLoad fetches a fresh
        // list.
        loaded = false;
    }

    static class NewsAdListener extends AdListener2 {
        final NewsFragment fragment;
        final AdBase ad;

        NewsAdListener(NewsFragment fragment, AdBase ad) {
            this.fragment = fragment;
            this.ad = ad;
        }

        @Override
        public void onAdLoaded() {
            // The ad may load after the view is gone, and is then not inserted.
            if (fragment.adapter == null) return;
            // With 10 documents, the first ad goes in at 5 and the second at 11, which is then the
            // end of the list: five documents, ad, five documents, ad.
            fragment.items.add(fragment.adPosition, new NewsItem(ad));
            fragment.adPosition += 6;
            // A full refresh is used rather than a notice for one inserted row.
            fragment.adapter.notifyDataSetChanged();
        }
    }
}
