package com.selvevik.messanger.sns.ui.browse;

import com.selvevik.messanger.sns.ui.view.CompatWebView;

class WebScrollListener implements CompatWebView.ScrollListener {
    final FreeAppsBrowseActivity activity;

    WebScrollListener(FreeAppsBrowseActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onScrolled(int left, int top) {
        // Pull-to-refresh works only while the page is at its top (top == 0). Elsewhere a downward
        // swipe scrolls the page instead.
        if (top == 0) {
            activity.refreshLayout.setEnabled(true);
        } else {
            activity.refreshLayout.setEnabled(false);
        }
    }
}
