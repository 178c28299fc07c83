/*
 * ViewPager whose swiping can be switched off with setPagingEnabled, and it is on by default. When
 * it is off, both touch methods return false without consulting ViewPager, so the pager neither
 * intercepts nor handles touches.
 */
package com.selvevik.screenlocklibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class ScreenLockViewPager extends ViewPager {
    private boolean pagingEnabled = true;

    public ScreenLockViewPager(Context context) {
        super(context);
    }

    public ScreenLockViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public boolean onInterceptTouchEvent(MotionEvent event) {
        // The && short-circuits, so ViewPager's own handling is skipped entirely while paging is
        // off.
        return pagingEnabled && super.onInterceptTouchEvent(event);
    }

    public boolean onTouchEvent(MotionEvent event) {
        return pagingEnabled && super.onTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }
}
