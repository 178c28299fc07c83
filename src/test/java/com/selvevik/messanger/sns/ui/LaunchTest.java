/*
 * Drives SplashActivity and HomeActivity under Robolectric with RxJava's schedulers replaced. IO
 * work runs on the calling thread, and delays run on a TestScheduler, so the splash timer fires
 * only when a test moves the clock and then idles the main looper. Before each test three packages
 * are installed, and the first launch's scan stores two of them as rows. Later steps read those
 * rows back from AppDataCenter's DAO, and change them there, to check what Home shows.
 */
package com.selvevik.messanger.sns.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.ui.home.HomeActivity;
import com.selvevik.messanger.sns.ui.splash.SplashActivity;
import com.selvevik.messanger.sns.utils.DelayedTimer;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Jobs 1 and 2: the launcher's splash scans and opens Home; Home's App tab. */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {
    /**
     * Set in installMessengers before every test; its shadow supplies the started activities and
     * services.
     */
    private Application app;

    @Before
    public void installMessengers() {
        app = RuntimeEnvironment.getApplication();
        // The scan keeps only the first two of these packages, so the stored row count checked
        // below is 2.
        for (String pkg : new String[] {"com.whatsapp", "org.telegram.messenger", "com.example.notes"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
        }
    }

    @After
    public void resetRx() {
        // Clears every scheduler handler a test set, so later tests get RxJava's own schedulers
        // back.
        RxJavaPlugins.reset();
    }

    /** The splash's 2 s timer is an Rx delay: run it on a test clock, then the main looper. */
    private Intent advance(TestScheduler clock, long millis) {
        // Moving the clock fires any delay due by then; idling the main looper then runs the work
        // it posted, such as starting Home.
        clock.advanceTimeBy(millis, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // Each call takes the intent off the queue, so this returns null when nothing has started
        // since the last call.
        return shadowOf(app).getNextStartedActivity();
    }

    private Intent launchWithoutAd() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        // Rx delays run on the computation scheduler by default, so pointing it at the test clock
        // puts the splash timer under test control.
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Rate 0 keeps the splash from showing an interstitial, so only the timer can open Home.
        PreferenceHelper.putInt(app, "enter_messenger_app_tames_rate", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        // At 1900 ms the 2 s timer has not fired and nothing has started; 100 ms more reaches 2000
        // and Home starts.
        assertNull(advance(clock, 1900));
        Intent home = advance(clock, 100);
        // Null removes the IO handler, which restores the normal IO scheduler; the computation
        // clock stays in place until resetRx.
        RxJavaPlugins.setIoSchedulerHandler(null);
        return home;
    }

    private List<AppInfo> storedApps() {
        return AppDataCenter.getInstance().getDaoSession().getAppInfoDao().loadAll();
    }

    @Test
    public void splashScansOnFirstLaunchAndOpensHomeWithOrWithoutAd() throws Exception {
        assertEquals(HomeActivity.class.getName(), launchWithoutAd().getComponent().getClassName());
        assertEquals(2, storedApps().size());

        // Second launch, ad rate 100: Home starts when the interstitial loads, the ad shows over
        // it, and closing the ad finishes the splash; no rescan.
        PreferenceHelper.putInt(app, "enter_messenger_app_tames_rate", 100);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idling lets the interstitial load and Home start, while the splash stays open as long as
        // the ad is shown.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(HomeActivity.class.getName(),
                shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        assertFalse(splash.isFinishing());
        // The latest dialog is the shown ad; dismissing it and idling the looper is what finishes
        // the splash.
        ShadowDialog.getLatestDialog().dismiss();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(splash.isFinishing());
        assertEquals(2, storedApps().size());
    }

    @Test
    public void splashWhoseAdFailsOpensHomeAndCloses() {
        PreferenceHelper.putInt(app, "enter_messenger_app_tames_rate", 100);
        com.message.ads.util.PreferenceHelper slots = com.message.ads.util.PreferenceHelper.getInstance(app);
        // Writes a slot entry into the ad library's own preferences so that the splash
        // interstitial fails; the values are used as they stand.
        slots.save("ad_splash_inter", "{\"adEnum\":39313,\"adId\":\"\"}");
        try {
            SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(HomeActivity.class.getName(),
                    shadowOf(app).getNextStartedActivity().getComponent().getClassName());
            // With the ad failed, the splash opens Home and finishes without waiting for the timer
            // or a dialog.
            assertTrue(splash.isFinishing());
        } finally {
            // Runs even when an assertion fails, so the slot entry is always rewritten.
            slots.save("ad_splash_inter", "");
        }
    }

    @Test
    public void delayedTimerRunsEachScheduledCallback() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        List<Long> fired = new ArrayList<>();
        // Two callbacks, due at 100 ms and 300 ms; each passes a Long to fired::add.
        DelayedTimer.scheduleCallback(100, fired::add);
        DelayedTimer.scheduleCallback(300, fired::add);
        clock.advanceTimeBy(100, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        // The first advance reaches 100 ms and fires only the first callback; 200 ms more reaches
        // 300 and fires the second, so fired holds 100 and then 300.
        clock.advanceTimeBy(200, TimeUnit.MILLISECONDS);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(100L, 300L), fired);
    }

    @Test
    public void homeAppTabShowsFreeAppsStoredAppsAndAds() throws Exception {
        Intent home = launchWithoutAd();
        // Takes the second stored row from loadAll and gives it count 4, so on Home it sorts ahead
        // of the other row.
        AppInfo telegram = storedApps().get(1);
        telegram.setCount(4);
        AppDataCenter.getInstance().getDaoSession().getAppInfoDao().update(telegram);
        // Home is built from the intent the splash started, after the update, so it reads the
        // changed row.
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView freeApps = activity.findViewById(R.id.free_apps_recycler);
        assertTrue(freeApps.getAdapter().getItemCount() > 0);
        RecyclerView apps = activity.findViewById(R.id.installed_apps_recycler);
        // two messenger rows, the most opened first, and the native-ad row after them
        assertEquals(3, apps.getAdapter().getItemCount());
        RecyclerView.Adapter adapter = apps.getAdapter();
        // Builds and binds position 0 by hand with view type 0, so its counter text can be read
        // without relying on which rows the list has laid out.
        RecyclerView.ViewHolder first = adapter.createViewHolder(apps, 0);
        adapter.bindViewHolder(first, 0);
        // Counter 4 at position 0 shows that the updated row is sorted first.
        assertEquals("4", ((TextView) first.itemView.findViewById(R.id.app_open_counter)).getText().toString());
        assertEquals(1, apps.getAdapter().getItemViewType(2));
        ViewGroup bottomAd = activity.findViewById(R.id.ads_container);
        // After Home has idled, its bottom ad container holds at least one child view.
        assertTrue(bottomAd.getChildCount() > 0);
    }
}
