/*
 * Handles pull-to-refresh by reloading loginLink and, 500 ms later, running RefreshDoneRunnable to
 * stop the spinner; the timer decides when the spinner stops, not whether the page has finished
 * loading.
 */
package com.selvevik.messanger.sns.ui.browse;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

class PageRefreshListener implements SwipeRefreshLayout.OnRefreshListener {
    final FreeAppsBrowseActivity activity;

    PageRefreshListener(FreeAppsBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh () {
        activity.webView.loadUrl(activity.loginLink);
        // Posting through the web view runs the runnable on the UI thread.
        activity.webView.postDelayed(new RefreshDoneRunnable(this), 500L);
    }
}
