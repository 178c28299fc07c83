/*
 * Loads and renders MoPub native ads into a host view supplied by the caller. load turns the
 * config into a static ViewBinder and a video MediaViewBinder, replaces the loader with one
 * holding both renderers, and requests an ad. onNativeLoad stores the ad and sets loaded. show
 * builds the view with the renderer that matched the ad, renders it, prepares it and replaces the
 * host's children. show works only after load and a successful onNativeLoad, and it shows each
 * loaded ad once.
 */
package com.message.ads.mopub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.message.ads.AdLayoutConfig;
import com.message.ads.AdLog;
import com.message.ads.R;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;
import com.mopub.nativeads.BaseNativeAd;
import com.mopub.nativeads.MediaViewBinder;
import com.mopub.nativeads.MoPubNative;
import com.mopub.nativeads.MoPubStaticNativeAdRenderer;
import com.mopub.nativeads.MoPubVideoNativeAdRenderer;
import com.mopub.nativeads.NativeAd;
import com.mopub.nativeads.NativeErrorCode;
import com.mopub.nativeads.ViewBinder;

public class MopubNativeAd extends AdBase implements MoPubNative.MoPubNativeNetworkListener,
        NativeAd.MoPubNativeEventListener {
    private final String tag = MopubNativeAd.class.getSimpleName();
    private Context context;
    private String placementId;
    private MoPubNative nativeLoader;
    private NativeAd nativeAd;

    private AdListener2 listener;
    private AdLayoutConfig config;

    private boolean loaded;

    public MopubNativeAd(Context context, String placementId) {
        loaded = false;
        this.context = context;
        this.placementId = placementId;
        // This first loader has no renderers; load replaces it before any request is made.
        nativeLoader = new MoPubNative(context, placementId, this);
    }

    @Override
    public void load(AdLayoutConfig config) {
        // After destroy the loader is null, so load does nothing.
        if (nativeLoader == null) return;
        this.config = config;
        // The slots map by position: the icon-id slot feeds the text view, the body-id slot the
        // icon image, and the ad-choices slot the static main image. The video binder uses the
        // media slot instead of a main image.
        ViewBinder viewBinder = new ViewBinder.Builder(config.getLayoutId())
                .callToActionId(config.getCtaId())
                .titleId(config.getTitleId())
                .textId(config.getIconId())
                .iconImageId(config.getBodyId())
                .mainImageId(config.getAdChoicesId())
                .build();

        MediaViewBinder videoBinder = new MediaViewBinder.Builder(config.getLayoutId())
                .callToActionId(config.getCtaId())
                .titleId(config.getTitleId())
                .textId(config.getIconId())
                .iconImageId(config.getBodyId())
                .mediaLayoutId(config.getMediaId())
                .build();

        MoPubStaticNativeAdRenderer adRenderer = new MoPubStaticNativeAdRenderer(viewBinder);
        MoPubVideoNativeAdRenderer videoAdRenderer = new MoPubVideoNativeAdRenderer(videoBinder);

        // A fresh loader holds only this config's renderers; the earlier one and its request go.
        nativeLoader.destroy();
        nativeLoader = new MoPubNative(context, placementId, this);
        nativeLoader.registerAdRenderer(adRenderer);
        nativeLoader.registerAdRenderer(videoAdRenderer);

        nativeLoader.makeRequest();
        // Clears readiness for the previously loaded ad while the new request runs.
        loaded = false;
    }

    @Override
    public boolean isReady() {
        return nativeAd != null && loaded;
    }

    @Override
    public void preload() {
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_default);
        builder.setCtaId(R.id.native_action);
        builder.setIconId(R.id.native_desc);
        builder.setBodyId(R.id.native_icon);
        builder.setTitleId(R.id.native_title);
        // native_content_img is the static main image and native_content the video media layout;
        // show switches between them.
        builder.setAdChoicesId(R.id.native_content_img);
        builder.setMediaId(R.id.native_content);
        load(builder.build());
    }

    @Override
    public void onClick(View view) {
        AdLog.log(tag, placementId + "-->onClick");
        if (listener != null) {
            listener.onAdClicked();
        }
    }

    @Override
    public void onImpression(View view) {
        AdLog.log(tag, placementId + "-->onImpression");
        if (listener != null) {
            listener.onAdShown();
        }
    }

    @Override
    public void onNativeFail(NativeErrorCode errorCode) {
        AdLog.log(tag, placementId + "-->onNativeFail-->" + errorCode);
        if (listener != null) {
            listener.onAdFailed();
        }
    }

    @Override
    public void onNativeLoad(NativeAd nativeAd) {
        AdLog.log(tag, placementId + "-->onNativeLoad");
        loaded = true;
        // A newer ad replaces the old one, which is destroyed first.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
        }
        this.nativeAd = nativeAd;
        this.nativeAd.setMoPubNativeEventListener(this);
        if (listener != null) {
            listener.onAdLoaded();
        }
    }

    @Override
    public void show(ViewGroup viewGroup) {
        if (viewGroup == null) return;
        if (isReady()) {
            // Cleared up front so the same ad is not rendered twice.
            loaded = false;
            BaseNativeAd baseAd = nativeAd.getBaseNativeAd();
            View adView = nativeAd.getMoPubAdRenderer().createAdView(context, viewGroup);
            // video ads show the media layout instead of the static main image
            if (nativeAd.getMoPubAdRenderer() instanceof MoPubVideoNativeAdRenderer) {
                adView.findViewById(config.getMediaId()).setVisibility(View.VISIBLE);
                adView.findViewById(config.getAdChoicesId()).setVisibility(View.GONE);
            }
            // renderAdView fills the bound views from the ad data, then prepare attaches the base
            // ad to this view.
            nativeAd.renderAdView(adView);
            baseAd.prepare(adView);
            // The host ends with the ad view as its only child.
            viewGroup.removeAllViews();
            viewGroup.addView(adView);
        }
    }

    @Override
    public void destroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
            nativeAd = null;
        }

        if (nativeLoader != null) {
            nativeLoader.destroy();
            nativeLoader = null;
        }
        // With both the ad and the loader destroyed, isReady is false, and load and show do
        // nothing afterwards.
        listener = null;
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
