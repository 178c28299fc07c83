/*
 * Test helper that boots the app from its splash screen to Home under Robolectric and registers
 * fake packages for tests to find. launch points RxJava's io scheduler at trampoline and its
 * computation scheduler at a TestScheduler, so the splash timer fires only when the test clock is
 * moved forward. It then takes the intent that splash started, clears the Rx hooks and builds Home
 * from that intent. idle drains the main looper. follow consumes the next recorded start and
 * builds that screen. Each call to getNextStartedActivity removes the intent it returns, so every
 * read consumes one recorded start.
 */
package com.selvevik.messanger.sns.ui.browse;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;

import com.selvevik.messanger.sns.ui.home.HomeActivity;
import com.selvevik.messanger.sns.ui.splash.SplashActivity;
import com.selvevik.messanger.sns.utils.PreferenceHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Boots the app to Home as LaunchTest does (splash without ad, its 2 s Rx timer on a test clock). */
public final class HomeBoot {
    /**
     * Registers a bare package with the given label and ApplicationInfo flags in the shadow
     * package manager; passing ApplicationInfo.FLAG_SYSTEM marks it as a system app. No activity
     * or launcher filter is added.
     */
    public static void install(String pkg, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = pkg;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = pkg;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
    }

    public static ActivityController<HomeActivity> launch() throws Exception {
        TestScheduler clock = new TestScheduler();
        // Trampoline runs io work inline on the calling thread, so any io result is ready once the
        // subscribing call returns.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Any timer scheduled on the computation scheduler waits on this clock and fires only when
        // advanceTimeBy reaches it.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Written before splash is built so splash reads 0 when it is set up.
        PreferenceHelper.putInt(RuntimeEnvironment.getApplication(), "enter_messenger_app_tames_rate", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // Exactly 2 s reaches the splash timer; a shorter step would leave no started activity to
        // read.
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        // Runs main-thread work posted by the timer callback before the started intent is read.
        idle();
        Intent home = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Reset before Home is built so Home's own Rx work uses the default schedulers instead of
        // the test clock, which never advances again.
        RxJavaPlugins.reset();
        ActivityController<HomeActivity> controller = Robolectric.buildActivity(HomeActivity.class, home).setup();
        idle();
        return controller;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Opens the activity the app started last, checking it is the expected screen. */
    public static <T extends Activity> T follow(Class<T> type) {
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Compares class names, so the intent must be an explicit one naming a component.
        assertEquals(type.getName(), intent.getComponent().getClassName());
        T activity = Robolectric.buildActivity(type, intent).setup().get();
        idle();
        return activity;
    }
}
