/*
 * Loads and renders one AdMob unified native ad at a time. The constructor builds an AdLoader
 * whose loaded callback destroys any previous ad, stores the new one, sets loaded and notifies the
 * listener. load stores the layout config and sends a request with MoPub adapter extras. show
 * inflates the config's layout into a UnifiedNativeAdView, binds the ad's assets and adds the view
 * to the container. load or preload must run before show, because show and populateAdView read the
 * stored config; show clears loaded, so each loaded ad is rendered once until the next load.
 */
package com.message.ads.adapter;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.VideoOptions;
import com.google.android.gms.ads.formats.MediaView;
import com.google.android.gms.ads.formats.NativeAdOptions;
import com.google.android.gms.ads.formats.UnifiedNativeAd;
import com.google.android.gms.ads.formats.UnifiedNativeAdView;
import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.CustomButton;
import com.message.ads.MessageDispatcher;
import com.message.ads.R;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.mopub.mobileads.dfp.adapters.MoPubAdapter;

public class NativeAdManager extends AdBase {

    final     String                         tag     = NativeAdManager.class.getSimpleName();
    AdListener2                              listener;
    /**
     * Set by the loaded callback and cleared by show; isReady also needs nativeAd.
     */
    private   boolean                        loaded  = false;
    private   Context                        context;
    private   String                         adUnitId;
    /**
     * Layout and view ids from the last non-null load; null before any load.
     */
    private   AdLayoutConfig                 config;
    /**
     * The latest loaded ad; a newer ad or destroy calls destroy on it.
     */
    private   UnifiedNativeAd                nativeAd;
    private   final AdLoader                 adLoader;
    /**
     * The current rotation on the call-to-action button, which runs until it is replaced or
     * destroy cancels it.
     */
    protected ObjectAnimator                 animator;
    protected PropertyValuesHolder           rotationHolder;

    public NativeAdManager(final Context context, final String adUnitId) {
        this.context = context;
        this.adUnitId = adUnitId;
        final VideoOptions videoOptions = new VideoOptions.Builder().setStartMuted(true).build();
        NativeAdOptions adOptions = new NativeAdOptions.Builder().setVideoOptions(videoOptions).build();
        adLoader = new AdLoader.Builder(context, adUnitId).forUnifiedNativeAd(new UnifiedNativeAd.OnUnifiedNativeAdLoadedListener() {
            @Override
            public void onUnifiedNativeAdLoaded(UnifiedNativeAd unifiedNativeAd) {
                // Destroying the ad being replaced means only one native ad is held at a time.
                if (null != nativeAd) {
                    nativeAd.destroy();
                }
                AdLog.log(tag, adUnitId + "-->onAdLoaded");
                MessageDispatcher.dispatch(adUnitId + "_native_load_success");
                nativeAd = unifiedNativeAd;
                // Set before the listener is told, so isReady is true inside onAdLoaded.
                loaded = true;
                if (null != NativeAdManager.this.listener) {
                    NativeAdManager.this.listener.onAdLoaded();
                }
            }
        }).withNativeAdOptions(adOptions).withAdListener(createAdListener(context, adUnitId)).build();
    }

    /**
     * The AdLoader's event listener; NativeInterAd gives one that also closes its screen on a
     * click. Called from the constructor.
     */
    AdListener createAdListener(Context context, String adUnitId) {
        return new NativeAdListener(this, adUnitId);
    }

    @Override
    public void preload() {
        // Builds a config for the bundled default native layout and loads with it, so show can
        // render without the caller supplying a layout.
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_default);
        builder.setTitleId(R.id.native_title);
        builder.setIconId(R.id.native_desc);
        builder.setBodyId(R.id.native_icon);
        builder.setCtaId(R.id.native_action);
        builder.setPrivacyId(R.id.native_special_ad);
        builder.setAdLogoId(R.id.native_icon_container);
        builder.setPrivacyId(R.id.native_content_container);
        load(builder.build());
    }

    @Override
    public boolean isReady() {
        return null != nativeAd && loaded;
    }

    @Override
    public void load(AdLayoutConfig config) {
        // A null config sends no request and leaves any earlier config in place.
        if (null == config) {
            return;
        }
        this.config = config;
        AdLog.log(tag, adUnitId + "-->loadAd");
        // Extras for the MoPub mediation adapter that set its privacy icon size to 15.
        Bundle params = new MoPubAdapter.BundleBuilder()
                .setPrivacyIconSize(15)
                .build();
        AdRequest request = new AdRequest.Builder()
                .addNetworkExtrasBundle(MoPubAdapter.class, params)
                .build();
        // Each call sends a new request; a result replaces the current ad through the loaded
        // callback.
        adLoader.loadAd(request);
        MessageDispatcher.dispatch(adUnitId + "_native_load");
    }

    @Override
    public void show(ViewGroup adContainer) {
        AdLog.log(tag, adUnitId + "-->showAd");
        if (isReady() && null != adContainer) {
            // Cleared first, so isReady is false until the next load finishes; nativeAd itself is
            // kept until it is replaced or destroyed.
            loaded = false;
            // Old content, including any previously rendered ad view, is removed before the new
            // one is added.
            adContainer.removeAllViews();
            UnifiedNativeAdView adView = new UnifiedNativeAdView(context);
            ViewGroup.LayoutParams containerParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            adView.setLayoutParams(containerParams);
            // Inflated without attaching, then added to the ad view at match-parent size so the
            // layout fills it.
            View adLayout = LayoutInflater.from(context).inflate(config.getLayoutId(), adView, false);
            if (null != adLayout.getParent()) {
                ((ViewGroup) adLayout.getParent()).removeView(adLayout);
            }
            adView.addView(adLayout, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            populateAdView(nativeAd, adView);
            adContainer.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (null != nativeAd) {
            // The AdLoader is kept, so a later load still sends requests after destroy.
            nativeAd.destroy();
            nativeAd = null;
        }
        listener = null;
        if (null != animator) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
    }

    @Override
    public void setListener(AdListener2 adListener2) {
        listener = adListener2;
    }

    private void populateAdView(UnifiedNativeAd nativeAd, UnifiedNativeAdView adView) {
        // call to action button
        Button ctaBtn = adView.findViewById(config.getCtaId());
        if (null != ctaBtn) {
            ctaBtn.setText(nativeAd.getCallToAction());
            // Registering the button lets the SDK handle its clicks as ad clicks.
            adView.setCallToActionView(ctaBtn);
        }
        // A CustomButton and the default layout each start a rotation; when both apply, the second
        // replaces the first.
        if (ctaBtn instanceof CustomButton) {
            startRotationAnimation(ctaBtn);
        }
        if (config.getLayoutId() == R.layout.layout_native_default) {
            startRotationAnimation(ctaBtn);
        }
        // headline
        TextView titleView = adView.findViewById(config.getTitleId());
        if (null != titleView) {
            titleView.setText(nativeAd.getHeadline());
            adView.setHeadlineView(titleView);
        }
        // sub headline
        TextView bodyView = adView.findViewById(config.getIconId());
        if (null != bodyView) {
            bodyView.setText(nativeAd.getBody());
            adView.setBodyView(bodyView);
        }
        ImageView iconView = adView.findViewById(config.getBodyId());
        // The icon is optional in native ads, so it is set only when the ad supplies a drawable.
        if (null != iconView && null != nativeAd.getIcon() && null != nativeAd.getIcon().getDrawable()) {
            iconView.setImageDrawable(nativeAd.getIcon().getDrawable());
            adView.setIconView(iconView);
        }
        // media view container
        FrameLayout mediaContainer = adView.findViewById(config.getPrivacyId());
        if (null != mediaContainer) {
            // A new MediaView is added to the container on each render and registered to show the
            // ad's main image or video.
            MediaView mediaView = new MediaView(context);
            mediaContainer.addView(mediaView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            adView.setMediaView(mediaView);
        }
        // Attaches the ad only after every asset view is registered, so the SDK sees all of them.
        adView.setNativeAd(nativeAd);
    }

    private void startRotationAnimation(Button btn) {
        // Damped wobble: swings from plus to minus 5 degrees, shrinking by 1 each swing to rest at
        // 0, over 1200 ms, repeated forever. An earlier rotation is cancelled first.
        if (null != animator) animator.cancel();
        rotationHolder = PropertyValuesHolder.ofFloat("Rotation", 5.0f, -5.0f, 4.0f, -4.0f, 3.0f, -3.0f, 2.0f, -2.0f, 1.0f, -1.0f, 0f);
        animator = ObjectAnimator.ofPropertyValuesHolder(btn, rotationHolder);
        animator.setDuration(1200L);
        // Runs until a later rotation or destroy cancels it.
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.start();
    }
}
