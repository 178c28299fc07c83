/*
 * A WebView that reports every scroll position change to one optional listener, passing the new
 * horizontal and vertical offsets after the base class has handled the change.
 */
package com.selvevik.messanger.sns.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

public class CompatWebView extends WebView {

    public CompatWebView(Context context) {
        super(context);
    }

    public CompatWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CompatWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onScrollChanged(int left, int top, int oldLeft, int oldTop) {
        super.onScrollChanged(left, top, oldLeft, oldTop);

        // With no listener set, scrolling behaves exactly as in the base WebView.
        if (scrollListener != null) {
            scrollListener.onScrolled(left, top);
        }
    }

    /**
     * Replaces any earlier listener; passing null stops the reports.
     */
    public void setOnScrollChangedCallback(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    private ScrollListener scrollListener;

    public interface ScrollListener {

        void onScrolled(int left, int top);

    }

}
