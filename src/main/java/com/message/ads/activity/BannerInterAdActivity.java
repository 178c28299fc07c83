/*
 * Hands an ad view and a close listener to a newly started activity through static fields, because
 * a View cannot travel inside an Intent. start stores both and launches the given activity class.
 * onCreate takes them, clears the statics and moves the view into the container, first detaching
 * it from any earlier parent. Closing with the button or the dismiss helper calls finish, which
 * leads to onDestroy: the helper is released, the container is emptied and the listener is told
 * once.
 */
package com.message.ads.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import com.message.ads.DismissHelper;
import com.message.ads.R;

/**
 * Shows an ad view full screen. It closes by its close control, back or the dismiss broadcast,
 * and then tells its AdDismissListener.
 */
public class BannerInterAdActivity extends Activity {
    /**
     * Set by start and cleared in onCreate; only one pending launch is held, so a second start
     * before the first onCreate replaces the first view and listener.
     */
    static View pendingView;
    static AdDismissListener pendingListener;

    private AdDismissListener listener;
    private DismissHelper dismissHelper;

    public static void launch(Context context, View adView, AdDismissListener listener) {
        start(context, BannerInterAdActivity.class, adView, listener);
    }

    static void start(Context context, Class<?> activity, View adView, AdDismissListener listener) {
        pendingView = adView;
        pendingListener = listener;
        Intent intent = new Intent(context, activity);
        // A non-activity context, such as the application, needs FLAG_ACTIVITY_NEW_TASK to start
        // an activity; an activity context keeps the new screen in its own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ad_inter);
        listener = pendingListener;
        ViewGroup container = findViewById(R.id.ad_inter_container);
        if (pendingView != null) {
            // A View may have only one parent, and addView throws if it is still attached
            // elsewhere.
            if (pendingView.getParent() != null) {
                ((ViewGroup) pendingView.getParent()).removeView(pendingView);
            }
            container.addView(pendingView);
        }
        pendingView = null;
        pendingListener = null;
        findViewById(R.id.ad_inter_close).setOnClickListener(v -> finish());
        dismissHelper = new DismissHelper(this);
        dismissHelper.setListener(this::finish);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        dismissHelper.release();
        ((ViewGroup) findViewById(R.id.ad_inter_container)).removeAllViews();
        if (listener != null) {
            listener.onClose();
        }
    }
}
