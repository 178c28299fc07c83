package com.message.ads.adapter;

import android.content.Context;
import android.os.Handler;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.google.android.gms.ads.AdListener;
import com.message.ads.activity.NativeInterAdActivity;

/**
 * AdMob native ad shown full screen through NativeInterAdActivity. A click sends the dismiss
 * broadcast, which closes the screen; the close is reported 500 ms after it.
 */
public class NativeInterAd extends NativeAdManager {
    Handler handler;
    private Context context;

    public NativeInterAd(Context context, String adUnitId) {
        super(context, adUnitId);
        this.context = context;
        this.handler = new Handler();
    }

    @Override
    AdListener createAdListener(Context context, String adUnitId) {
        return new DismissableNativeAdListener(this, adUnitId, context);
    }

    @Override
    public void show(ViewGroup viewGroup) {
        // The viewGroup argument is unused; the ad is rendered into a layout the activity hosts.
        if (isReady()) {
            FrameLayout adLayout = new FrameLayout(context);
            super.show(adLayout);
            NativeInterAdActivity.launch(context, adLayout, new NativeCloseCallback(this));
        }
    }

    @Override
    public void destroy() {
        super.destroy();
        if (null != handler) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
