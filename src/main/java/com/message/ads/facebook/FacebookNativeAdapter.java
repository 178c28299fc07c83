/*
 * Loads a Facebook NativeAd and, on show, builds its views from a layout that an AdLayoutConfig
 * describes. load stores the config and starts a request; onAdLoaded marks the ad ready. show then
 * inflates the layout inside a NativeAdLayout, fills it and registers it with the SDK. preload
 * supplies the library's default layout config, and only that layout gets an endlessly shaking
 * call-to-action button. Each show consumes the ready flag, so another load must succeed before
 * the next show.
 */
package com.message.ads.facebook;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdIconView;
import com.facebook.ads.AdOptionsView;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;
import com.facebook.ads.NativeAdBase;
import com.facebook.ads.NativeAdLayout;
import com.facebook.ads.NativeAdListener;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.MessageDispatcher;
import com.message.ads.R;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeAdapter extends AdBase implements NativeAdListener {
    private final String tag = FacebookNativeAdapter.class.getSimpleName();
    private boolean adLoaded = false;
    private Context context;
    private String placementId;
    private NativeAd nativeAd;
    private AdListener2 listener;
    /**
     * Set by load before the request starts, so it is present whenever onAdLoaded can make the
     * adapter ready and show reads it.
     */
    private AdLayoutConfig layoutConfig;

    /**
     * Rotation keyframes, rebuilt on each show of the default layout.
     */
    protected PropertyValuesHolder rotationHolder;
    /**
     * Created again on every show of the default layout; the earlier one is cancelled first, and
     * the last at destroy.
     */
    protected ObjectAnimator ctaAnimator;

    public FacebookNativeAdapter(Context context, String placementId) {
        this.context = context;
        this.placementId = placementId;
        this.nativeAd = new NativeAd(this.context, this.placementId);
        this.nativeAd.setAdListener(this);
    }

    @Override
    public void load(AdLayoutConfig adLayoutConfig) {
        this.layoutConfig = adLayoutConfig;
        if (nativeAd != null) {
            // MediaCacheFlag.ALL asks the SDK to cache all media assets of the ad.
            nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            MessageDispatcher.dispatch(placementId + "_ad_load");
        }

    }

    @Override
    public boolean isReady() {
        return nativeAd != null && adLoaded;
    }

    @Override
    public void preload() {
        // Builds a config for layout_native_default and loads with it, so a preloaded ad is shown
        // with the default layout and the animated button.
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_default);
        builder.setTitleId(R.id.native_title);
        builder.setIconId(R.id.native_desc);
        builder.setBodyId(R.id.native_icon);
        builder.setCtaId(R.id.native_action);
        builder.setAdChoicesId(R.id.native_special_ad);
        builder.setMediaId(R.id.native_content_container);
        builder.setAdLogoId(R.id.native_icon_container);
        load(builder.build());
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdLog.log(tag, placementId + "-->onAdClicked");
        MessageDispatcher.dispatch(placementId + "_ad_click");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // The only place adLoaded becomes true; show clears it again.
        adLoaded = true;
        AdLog.log(tag, placementId + "-->onAdLoaded");
        MessageDispatcher.dispatch(placementId + "_ad_load_success");
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void onError(Ad ad, AdError adError) {
        AdLog.log(tag, placementId + "-->onError>>" + adError.getErrorCode() + ">>>>" + adError.getErrorMessage());
        MessageDispatcher.dispatch(placementId + "_ad_error");
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onLoggingImpression(Ad ad) {
        AdLog.log(tag, placementId + "-->onLoggingImpression");
        MessageDispatcher.dispatch(placementId + "_ad_impression");
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onMediaDownloaded(Ad ad) {
        // Only logged; readiness is already decided by onAdLoaded.
        AdLog.log(tag, placementId + "-->onMediaDownloaded");
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (isReady() && viewGroup != null) {
            // Cleared before the views are built, so a second show without another onAdLoaded does
            // nothing.
            adLoaded = false;
            viewGroup.removeAllViews();
            // The NativeAdLayout is the ad's root, which AdOptionsView and
            // registerViewForInteraction below both receive.
            NativeAdLayout nativeAdLayout = new NativeAdLayout(context);
            ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            nativeAdLayout.setLayoutParams(layoutParams);
            // Inflated with the NativeAdLayout as parent but not attached, then added explicitly
            // with match-parent FrameLayout params.
            View adView = LayoutInflater.from(context).inflate(layoutConfig.getLayoutId(), nativeAdLayout, false);
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            adView.setLayoutParams(new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            nativeAdLayout.addView(adView);
            populateNativeViews(nativeAdLayout);
            viewGroup.addView(nativeAdLayout);
        }
    }

    private void populateNativeViews(NativeAdLayout nativeAdLayout) {
        // Views are looked up by config ids; the text, icon, options and media steps each skip a
        // view the layout lacks.
        Button nativeAdCallToAction = nativeAdLayout.findViewById(layoutConfig.getCtaId());
        if (nativeAdCallToAction != null) {
            nativeAdCallToAction.setText(nativeAd.getAdCallToAction());
        }
        // Endless shake of the call-to-action button on the default layout
        if (layoutConfig.getLayoutId() == R.layout.layout_native_default) {
            // Keyframes swing 5 degrees each way and shrink by 1 per swing until they rest at 0,
            // all within 1200 ms, repeating forever.
            rotationHolder = PropertyValuesHolder.ofFloat("Rotation", 5f, -5f, 4f, -4f, 3f, -3f, 2f, -2f, 1f, -1f, 0f);
            // Cancelling matters because the animation is infinite; a replaced animator would
            // otherwise keep running on an old button.
            if (ctaAnimator != null) ctaAnimator.cancel();
            ctaAnimator = ObjectAnimator.ofPropertyValuesHolder(nativeAdCallToAction, rotationHolder);
            ctaAnimator.setDuration(1200);
            ctaAnimator.setRepeatCount(ValueAnimator.INFINITE);
            ctaAnimator.start();
        }

        TextView nativeAdTitle = nativeAdLayout.findViewById(layoutConfig.getTitleId());
        if (nativeAdTitle != null) {
            // The title view is filled with the advertiser name.
            nativeAdTitle.setText(nativeAd.getAdvertiserName());
        }

        TextView desc = nativeAdLayout.findViewById(layoutConfig.getIconId());
        if (desc != null) {
            desc.setText(nativeAd.getAdBodyText());
        }

        FrameLayout iconContainer = nativeAdLayout.findViewById(layoutConfig.getAdLogoId());
        // The AdIconView is created even when there is no container, because
        // registerViewForInteraction always takes it.
        AdIconView iconView = new AdIconView(context);
        if (iconContainer != null) {
            iconContainer.addView(iconView);
        }

        FrameLayout optionsLayout = nativeAdLayout.findViewById(layoutConfig.getAdChoicesId());
        if (optionsLayout != null) {
            // Emptying the container before adding ensures it holds just this one options view.
            AdOptionsView optionsView = new AdOptionsView(context, nativeAd, nativeAdLayout);
            optionsLayout.removeAllViews();
            optionsLayout.addView(optionsView);
        }

        // As with the icon, the MediaView is always created because the SDK registration needs it,
        // even if the layout has no media container.
        MediaView nativeAdMedia = new MediaView(context);
        FrameLayout mediaViewLayout = nativeAdLayout.findViewById(layoutConfig.getMediaId());
        if (mediaViewLayout != null) {
            mediaViewLayout.addView(nativeAdMedia);
        }

        // Only the call-to-action, title and body views that exist are made clickable; the media
        // and icon are handed over separately.
        List<View> clickableViews = new ArrayList<>();
        if (nativeAdCallToAction != null) {
            clickableViews.add(nativeAdCallToAction);
        }
        if (nativeAdTitle != null) {
            clickableViews.add(nativeAdTitle);
        }
        if (desc != null) {
            clickableViews.add(desc);
        }
        // Binds the ad to its root layout so the SDK can track impressions and clicks, which
        // return through onLoggingImpression and onAdClicked.
        nativeAd.registerViewForInteraction(nativeAdLayout, nativeAdMedia, iconView, clickableViews);
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }
        listener = null;
        // The infinite animator has to be cancelled here, or it would keep running after the ad is
        // released.
        if (ctaAnimator != null) {
            ctaAnimator.cancel();
            ctaAnimator = null;
        }
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
