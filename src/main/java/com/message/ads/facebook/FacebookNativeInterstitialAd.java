/*
 * Wraps one Facebook NativeAd as a full-screen interstitial. The constructor creates the SDK ad
 * and makes this object its listener, and load or preload then requests it. SDK callbacks set the
 * loaded flag, dispatch placement-tagged events through MessageDispatcher and forward to the
 * optional AdListener2. show inflates the configured layout inside a NativeAdLayout, fills and
 * registers its views, then hands the layout to NativeInterAdActivity. show needs a prior load for
 * both config and the loaded flag, and it can show each loaded ad only once.
 */
package com.message.ads.facebook;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.content.Context;
import android.os.Handler;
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
import com.message.ads.activity.NativeInterAdActivity;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

import java.util.ArrayList;
import java.util.List;

public class FacebookNativeInterstitialAd extends AdBase implements NativeAdListener {
    private final String tag = FacebookNativeInterstitialAd.class.getSimpleName();
    /**
     * Set true only by onAdLoaded and cleared by show, so isReady reports an ad that has loaded
     * but not yet been shown.
     */
    private boolean adLoaded;
    /**
     * Stored by load before the request starts, so it is always present by the time onAdLoaded can
     * make isReady true.
     */
    private AdLayoutConfig config;
    private Context context;
    private String placementId;
    private NativeAd nativeAd;
    AdListener2 listener;
    Handler handler;
    protected ObjectAnimator rotationAnimator;
    protected PropertyValuesHolder rotationValues;

    public FacebookNativeInterstitialAd(Context context, String placementId) {
        this.adLoaded = false;
        this.context = context;
        this.placementId = placementId;
        this.handler = new Handler();
        nativeAd = new NativeAd(this.context, this.placementId);
        nativeAd.setAdListener(this);
    }

    @Override
    public void preload() {
        // Builds the default layout config. populateAdViews reads the slots by position, so the
        // icon-id slot here names the view that gets the body text, and the ad-logo slot hosts the
        // AdIconView. The close slot hosts the AdOptionsView and the privacy slot the MediaView.
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_default);
        builder.setTitleId(R.id.native_title);
        builder.setIconId(R.id.native_desc);
        builder.setBodyId(R.id.native_icon);
        builder.setCtaId(R.id.native_action);
        builder.setCloseId(R.id.native_special_ad);
        builder.setPrivacyId(R.id.native_content_container);
        builder.setAdLogoId(R.id.native_icon_container);
        load(builder.build());
    }

    @Override
    public void onAdClicked(Ad ad) {
        AdLog.log(this.tag, this.placementId + "-->onAdClicked");
        // Event names are the placement id plus a suffix; placement "p1" dispatches "p1_ad_click".
        MessageDispatcher.dispatch(this.placementId + "_ad_click");
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
    }

    @Override
    public void onAdLoaded(final Ad ad) {
        // The flag is set before the listener is notified, so a listener that calls show from
        // onAdLoaded finds isReady true.
        this.adLoaded = true;
        AdLog.log(this.tag, this.placementId + "-->onAdLoaded");
        MessageDispatcher.dispatch(this.placementId + "_ad_load_success");
        if (this.listener != null) {
            this.listener.onAdLoaded();
        }
    }

    @Override
    public void onError(final Ad ad, final AdError adError) {
        AdLog.log(this.tag, this.placementId + "-->onError>>" + adError.getErrorCode() + ">>>>" + adError.getErrorMessage());
        MessageDispatcher.dispatch(this.placementId + "_ad_error");
        if (this.listener != null) {
            this.listener.onAdFailed();
        }
    }

    @Override
    public void onLoggingImpression(final Ad ad) {
        AdLog.log(this.tag, this.placementId + "-->onLoggingImpression");
        MessageDispatcher.dispatch(this.placementId + "_ad_impression");
        if (this.listener != null) {
            this.listener.onAdShown();
        }
    }

    @Override
    public void onMediaDownloaded(final Ad ad) {
        AdLog.log(this.tag, this.placementId + "-->onMediaDownloaded");
    }

    @Override
    public void load(AdLayoutConfig config) {
        this.config = config;
        if (this.nativeAd != null) {
            // MediaCacheFlag.ALL asks the SDK to cache all media. The "_ad_load" event is
            // dispatched only while the SDK ad still exists, that is, before destroy.
            this.nativeAd.loadAd(NativeAdBase.MediaCacheFlag.ALL);
            MessageDispatcher.dispatch(this.placementId + "_ad_load");
        }
    }

    @Override
    public boolean isReady() {
        // False after destroy, because nativeAd is null, and false after a show until the next
        // onAdLoaded.
        return this.nativeAd != null && this.adLoaded;
    }

    @Override
    public void show(final ViewGroup viewGroup) {
        if (this.isReady()) {
            // The flag is cleared first, so a repeated show call cannot present the same loaded ad
            // twice.
            this.adLoaded = false;
            final NativeAdLayout nativeAdLayout = new NativeAdLayout(this.context);
            nativeAdLayout.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            // The NativeAdLayout is passed only to supply layout params; with attachToRoot false
            // the view stays detached until addView below.
            final View adView = LayoutInflater.from(this.context).inflate(this.config.getLayoutId(), nativeAdLayout, false);
            if (adView.getParent() != null) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            // The ad fills the NativeAdLayout, which itself fills its host.
            adView.setLayoutParams(new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            nativeAdLayout.addView(adView);
            // The views are filled and registered before launching, so the activity receives a
            // complete layout that already handles interaction.
            this.populateAdViews(nativeAdLayout);
            NativeInterAdActivity.launch(this.context, nativeAdLayout, new NativeCloseCallback(this));
        }
    }

    private void populateAdViews(final NativeAdLayout nativeAdLayout) {
        // Each lookup returns null when the configured layout lacks that id, and every step below
        // that uses a missing view is skipped.
        final Button button = nativeAdLayout.findViewById(this.config.getCtaId());
        if (button != null) {
            button.setText(this.nativeAd.getAdCallToAction());
        }
        // the default layout wiggles the call-to-action button endlessly
        if (this.config.getLayoutId() == R.layout.layout_native_default) {
            // Eleven keyframes damp from 5 degrees to 0. Over 1200 ms they split each cycle into
            // ten segments of about 120 ms before interpolation, and the cycle repeats without
            // end.
            this.rotationValues = PropertyValuesHolder.ofFloat("Rotation", 5.0f, -5.0f, 4.0f, -4.0f, 3.0f, -3.0f, 2.0f, -2.0f, 1.0f, -1.0f, 0.0f);
            // An earlier show's wiggle stops first; the last one stops at destroy.
            if (this.rotationAnimator != null) {
                this.rotationAnimator.cancel();
            }
            this.rotationAnimator = ObjectAnimator.ofPropertyValuesHolder(button, this.rotationValues);
            this.rotationAnimator.setDuration(1200L);
            this.rotationAnimator.setRepeatCount(ValueAnimator.INFINITE);
            this.rotationAnimator.start();
        }
        final TextView titleView = nativeAdLayout.findViewById(this.config.getTitleId());
        if (titleView != null) {
            titleView.setText(this.nativeAd.getAdvertiserName());
        }
        // The view at the config's icon-id slot receives the ad body text.
        final TextView bodyView = nativeAdLayout.findViewById(this.config.getIconId());
        if (bodyView != null) {
            bodyView.setText(this.nativeAd.getAdBodyText());
        }
        final FrameLayout iconContainer = nativeAdLayout.findViewById(this.config.getAdLogoId());
        // The icon view is created even when no container is found, because
        // registerViewForInteraction below is always given it.
        final AdIconView adIconView = new AdIconView(this.context);
        if (iconContainer != null) {
            iconContainer.addView(adIconView);
        }
        final FrameLayout optionsContainer = nativeAdLayout.findViewById(this.config.getCloseId());
        if (optionsContainer != null) {
            final AdOptionsView adOptionsView = new AdOptionsView(this.context, this.nativeAd, nativeAdLayout);
            // The close-id container is emptied first, so the AdOptionsView ends up as its only
            // child.
            optionsContainer.removeAllViews();
            optionsContainer.addView(adOptionsView);
        }
        // Like the icon view, the MediaView is passed to registration whether or not the
        // privacy-id container exists to display it.
        final MediaView mediaView = new MediaView(this.context);
        final FrameLayout mediaContainer = nativeAdLayout.findViewById(this.config.getPrivacyId());
        if (mediaContainer != null) {
            mediaContainer.addView(mediaView);
        }
        // Only the CTA, title and body views that were found become clickable. A layout without a
        // title registers just the button and the body view.
        final List<View> clickableViews = new ArrayList<View>();
        if (button != null) {
            clickableViews.add(button);
        }
        if (titleView != null) {
            clickableViews.add(titleView);
        }
        if (bodyView != null) {
            clickableViews.add(bodyView);
        }
        this.nativeAd.registerViewForInteraction(nativeAdLayout, mediaView, adIconView, clickableViews);
    }

    @Override
    public void destroy() {
        // Releases the SDK ad, drops the listener, stops the wiggle and removes any pending handler
        // work.
        if (this.nativeAd != null) {
            this.nativeAd.destroy();
            this.nativeAd = null;
        }
        // Nulling the listener keeps any later SDK callback from reaching the caller, since each
        // callback checks it first.
        this.listener = null;
        if (this.rotationAnimator != null) {
            this.rotationAnimator.cancel();
            this.rotationAnimator = null;
        }
        if (this.handler != null) {
            this.handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void setListener(final AdListener2 listener) {
        this.listener = listener;
    }
}
