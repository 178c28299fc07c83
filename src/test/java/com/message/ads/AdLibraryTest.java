/*
 * Robolectric tests of the ad library's surface: AdFactory adapters per AdType, their preload,
 * load, show and destroy cycle, the order of listener and message-callback events, the full-screen
 * ad activities with their close and dismiss paths, DismissHelper broadcasts, UserIdStore and
 * CustomButton's highlight sweep. Each test records callbacks into events, through recorder or by
 * pointing AdSdkInitializer.messageCallback at the list, then drives the paused main looper with
 * idle or idleFor so posted work runs before the assertions. tearDown clears messageCallback
 * because it is static and would otherwise keep pointing at an earlier test's list.
 */
package com.message.ads;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.animation.AnimationHandler;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.message.ads.activity.BannerInterAdActivity;
import com.message.ads.activity.NativeInterAdActivity;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdLibraryTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A fresh list per test, since JUnit builds a new instance for each test method; tests compare
     * it with exact ordered lists.
     */
    private final List<String> events = new ArrayList<>();

    /**
     * Turns each AdListener2 callback into one word so the order of callbacks can be asserted as a
     * list.
     */
    private final AdListener2 recorder = new AdListener2() {
        @Override
        public void onAdLoaded() {
            events.add("loaded");
        }

        @Override
        public void onAdShown() {
            events.add("shown");
        }

        @Override
        public void onAdClicked() {
            events.add("clicked");
        }

        @Override
        public void onAdClosed() {
            events.add("closed");
        }

        @Override
        public void onAdRewarded() {
            events.add("rewarded");
        }
    };

    @After
    public void tearDown() {
        AdSdkInitializer.messageCallback = null;
    }

    /**
     * Runs the tasks already due on the paused main looper; delayed tasks keep waiting until
     * idleFor moves the clock.
     */
    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Takes the next activity start the app recorded, checks that it targets type, then builds
     * that activity and moves it through create, start, resume and visible so its views exist.
     */
    private <T extends BannerInterAdActivity> ActivityController<T> startedActivity(Class<T> type) {
        Intent intent = shadowOf(app).getNextStartedActivity();
        assertEquals(type.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(type, intent).setup();
    }

    @Test
    public void initializeSetsDismissActionAndMoPubCompletionReachesCallback() {
        boolean[] complete = {false};
        // The two asserts around idle show the completion is posted to the main looper rather than
        // run inside initialize.
        AdSdkInitializer.initialize(app, true, "mopub-unit", () -> complete[0] = true);
        // The action is derived from the package name: for package p it is p.ad.activity.close.
        assertEquals(app.getPackageName() + ".ad.activity.close", DismissHelper.dismissAction);
        assertFalse(complete[0]);
        idle();
        assertTrue(complete[0]);
    }

    @Test
    public void createAdGivesAnAdapterForEveryType() {
        for (AdType type : AdType.values()) {
            // Fails, labelled with the type's name, for any AdType whose createAd result is an
            // EmptyAd.
            assertFalse(type.name(), AdFactory.createAd(app, "unit", type) instanceof EmptyAd);
        }
    }

    @Test
    public void facebookNativePreloadsShowsIntoContainerAndReportsEvents() {
        // Sending messages into the same list interleaves the library's unit-prefixed message
        // strings with the listener's words, so the expected list pins their relative order.
        AdSdkInitializer.messageCallback = events::add;
        AdBase ad = AdFactory.createAd(app, "fb-unit", AdType.FB_NATIVE);
        ad.setListener(recorder);
        ad.preload();
        idle();
        assertTrue(ad.isReady());
        FrameLayout container = new FrameLayout(app);
        ad.show(container);
        idle();
        assertEquals("Placeholder ad", ((TextView) container.findViewById(R.id.native_desc)).getText().toString());
        // Each message is the unit id plus a suffix, e.g. fb-unit and _ad_load give
        // fb-unit_ad_load; loaded must follow load_success, and shown must follow the impression
        // message.
        assertEquals(List.of("fb-unit_ad_load", "fb-unit_ad_load_success", "loaded", "fb-unit_ad_impression", "shown"), events);
        // Showing uses up the preloaded ad, so it is no longer ready.
        assertFalse(ad.isReady());
    }

    @Test
    public void appLovinNoFillForZoneRetriesOnceWithGenericInterstitial() {
        AdSdkInitializer.messageCallback = events::add;
        // With an empty unit id every message starts with its suffix, e.g. _load; only one load
        // pair and one loaded are expected, and the ad must end up ready.
        AdBase ad = AdFactory.createAd(app, "", AdType.APPLOVIN_INTERSTITIAL);
        ad.setListener(recorder);
        ad.load(null);
        idle();
        assertEquals(List.of("_load", "_load_success", "loaded"), events);
        assertTrue(ad.isReady());
    }

    @Test
    public void fullScreenBannerCloseReachesOnAdClosedAfter500ms() {
        AdBase ad = AdFactory.createAd(app, "admob-unit", AdType.ADMOB_BIG_BANNER_INTERSTITIAL);
        ad.setListener(recorder);
        ad.preload();
        idle();
        // A null container is passed because this type shows in its own BannerInterAdActivity,
        // whose start startedActivity picks up.
        ad.show(null);
        ActivityController<BannerInterAdActivity> screen = startedActivity(BannerInterAdActivity.class);
        FrameLayout container = screen.get().findViewById(R.id.ad_inter_container);
        assertTrue(container.getChildAt(0) instanceof com.google.android.gms.ads.AdView);

        screen.get().findViewById(R.id.ad_inter_close).performClick();
        assertTrue(screen.get().isFinishing());
        // The finishing activity is taken through pause, stop and destroy here, so the close path
        // that runs on destroy gets a chance to post its callback.
        screen.pause().stop().destroy();
        // At 499 ms the delayed close has not fired yet, and one more millisecond makes it fire,
        // which pins the delay at 500 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(499));
        assertEquals(List.of("loaded"), events);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(List.of("loaded", "closed"), events);
    }

    @Test
    public void rewardedVideoRewardsThenClosesWhenDismissed() {
        AdBase ad = AdFactory.createAd(app, "admob-unit", AdType.ADMOB_VEDIO);
        ad.setListener(recorder);
        ad.preload();
        idle();
        ad.show(null);
        // The rewarded type shows as a dialog; dismissing it must report rewarded before closed,
        // and the ad is not ready afterwards.
        ShadowDialog.getLatestDialog().dismiss();
        idle();
        assertEquals(List.of("loaded", "shown", "rewarded", "closed"), events);
        assertFalse(ad.isReady());
    }

    @Test
    public void nativeInterstitialClickSendsDismissThatClosesItsScreen() {
        // initialize sets the dismiss action that the native screen's click broadcast and its
        // screen's receiver both use.
        AdSdkInitializer.initialize(app, false, "mopub-unit", null);
        AdBase ad = AdFactory.createAd(app, "admob-unit", AdType.ADMOB_NATIVE_INTER);
        ad.setListener(recorder);
        ad.preload();
        idle();
        ad.show(null);
        ActivityController<NativeInterAdActivity> screen = startedActivity(NativeInterAdActivity.class);
        // Clicking the call-to-action must report clicked and send the dismiss broadcast; after
        // idle the screen is finishing, and closed arrives once 500 ms pass after destroy.
        screen.get().findViewById(R.id.native_action).performClick();
        idle();
        assertTrue(screen.get().isFinishing());
        screen.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        assertEquals(List.of("loaded", "clicked", "closed"), events);
    }

    @Test
    public void facebookNativeInterstitialWithGivenLayoutKeepsItsCallToActionOnScreen() {
        AdBase ad = AdFactory.createAd(app, "fb-unit", AdType.FB_NATIVE_INTERSTITIAL);
        // The builder names the custom layout and the ids of the views inside it that the adapter
        // fills.
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_ad);
        builder.setTitleId(R.id.tv_ad_title);
        builder.setIconId(R.id.iv_ads_image);
        builder.setCtaId(R.id.tv_ad_button);
        builder.setCloseId(R.id.btn_ad_close);
        builder.setAdLogoId(R.id.iv_ad_choice_logo);
        builder.setPrivacyId(R.id.tv_ad_url);
        ad.load(builder.build());
        idle();
        ad.show(null);
        View cta = startedActivity(NativeInterAdActivity.class).get().findViewById(R.id.tv_ad_button);
        idle();
        // Top edge on screen plus height must not pass the display height, so the call-to-action
        // lies fully on screen; a zero height would pass that check, hence the height assert.
        int[] at = new int[2];
        cta.getLocationOnScreen(at);
        assertTrue(cta.getHeight() > 0);
        assertTrue(at[1] + cta.getHeight() <= app.getResources().getDisplayMetrics().heightPixels);
    }

    @Test
    public void mopubNativeLoadWithGivenLayoutAfterPreloadInflatesThatLayout() {
        AdBase ad = AdFactory.createAd(app, "mopub-unit", AdType.MOPUB_NATIVE);
        // preload runs before load with a layout config; the asserted title id from
        // layout_native_ad shows the later, given layout is the one inflated.
        ad.preload();
        AdLayoutConfig.Builder builder = new AdLayoutConfig.Builder();
        builder.setLayoutId(R.layout.layout_native_ad);
        builder.setTitleId(R.id.tv_ad_title);
        builder.setCtaId(R.id.tv_ad_button);
        ad.load(builder.build());
        idle();
        FrameLayout container = new FrameLayout(app);
        ad.show(container);
        assertEquals("Ad", ((TextView) container.findViewById(R.id.tv_ad_title)).getText().toString());
    }

    @Test
    public void defaultNativeLayoutShakeEndsOnDestroyAfterRepeatedShows() {
        // Baseline taken before any show, so the final compare counts only animations this ad
        // started.
        int running = AnimationHandler.getAnimationCount();
        AdBase ad = AdFactory.createAd(app, "admob-unit", AdType.ADMOB_NATIVE);
        // Two preload and show rounds on one ad; destroy must end the animations of both shows,
        // the first one's included.
        for (int show = 0; show < 2; show++) {
            ad.preload();
            idle();
            ad.show(new FrameLayout(app));
        }
        ad.destroy();
        assertEquals(running, AnimationHandler.getAnimationCount());
    }

    @Test
    public void userIdIsGeneratedOnceAndKept() {
        String id = new UserIdStore(app).getUserId();
        // 36 characters is the length of a UUID in its hyphenated text form.
        assertEquals(36, id.length());
        // A second store over the same app must return the same id, so the id is expected to
        // outlive one store object.
        assertEquals(id, new UserIdStore(app).getUserId());
    }

    @Test
    public void dismissBroadcastReachesListenerUntilReleased() {
        DismissHelper helper = new DismissHelper(app);
        helper.setListener(() -> events.add("dismiss"));
        // Only this broadcast, sent before release, may reach the listener; the second one must be
        // ignored.
        DismissHelper.sendDismissBroadcast(app);
        idle();
        helper.release();
        DismissHelper.sendDismissBroadcast(app);
        idle();
        assertEquals(List.of("dismiss"), events);
    }

    @Test
    public void messageDispatcherReachesMessageCallback() {
        // Sent while messageCallback is still null, so this message is expected to be dropped, not
        // queued for later.
        MessageDispatcher.dispatch("dropped");
        AdSdkInitializer.messageCallback = events::add;
        MessageDispatcher.dispatch("unit_inter_show");
        assertEquals(List.of("unit_inter_show"), events);
    }

    @Test
    public void customButtonSweepsItsHighlight() {
        // Laid out 300 wide, the highlight must start at -50 and have moved after 300 ms of looper
        // time.
        CustomButton button = new CustomButton(app);
        button.layout(0, 0, 300, 100);
        float start = button.translateX;
        assertEquals(-50f, start, 0f);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(start, button.translateX, 0f);
    }

    @Test
    public void customButtonSweepsOnlyWhileAttachedAndOnlyOnce() {
        // The button needs a real window: the sweep must stop once removeView detaches it and
        // start again on addView, and laying it out twice must not leave a second sweep running
        // after removal.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout root = new FrameLayout(activity);
        activity.setContentView(root);
        CustomButton button = new CustomButton(activity);
        root.addView(button);
        button.layout(0, 0, 300, 100);
        button.layout(0, 0, 600, 100);
        root.removeView(button);
        float stopped = button.translateX;
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertEquals(stopped, button.translateX, 0f);
        root.addView(button);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertNotEquals(stopped, button.translateX, 0f);
    }
}
