/*
 * Abstract base View for unlock widgets, extended by HorizontalSlideUnlockView; its constructors
 * only chain down to the three-argument form with defStyleAttr 0 and add no behavior.
 */
package com.selvevik.screenlocklibrary.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public abstract class UnlockView extends View {
    public UnlockView(Context context) {
        this(context, null);
    }

    public UnlockView(Context context, AttributeSet attrs) {
        this(context, attrs,0);
    }

    public UnlockView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
