/*
 * Mirrors the web view's load progress onto the activity's progressBar: it hides the bar once
 * progress reaches 100, otherwise updates the bar and shows it again if it was hidden.
 */
package com.selvevik.messanger.sns.ui.browse;

import android.view.View;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

class ProgressChromeClient extends WebChromeClient {
    final FreeAppsBrowseActivity activity;

    ProgressChromeClient(FreeAppsBrowseActivity activity) {
        this.activity = activity;
    }
    /**
     * webView的加载进度
     *
     * @param view        控件
     * @param newProgress 进度
     */
    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        super.onProgressChanged(view, newProgress);
        // Progress runs from 0 to 100, so this branch means fully loaded; for example, 45 sets the
        // bar to 45 and shows it, while 100 hides it.
        if (newProgress > 99) {
            activity.progressBar.setVisibility(View.GONE);
        } else {
            activity.progressBar.setProgress(newProgress);
            // Only GONE is switched back to visible; any other hidden state is left as it is.
            if (activity.progressBar.getVisibility() == View.GONE) {
                activity.progressBar.setVisibility(View.VISIBLE);
            }
        }
    }

}
