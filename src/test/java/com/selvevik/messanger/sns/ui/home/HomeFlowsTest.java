/*
 * Robolectric tests for Home's user flows. Each one starts from launchHome, which runs splash on a
 * test clock and builds Home. The tests click controls, answer dialogs and write preferences or
 * DAO rows, then check started intents, stored counts and dialog state. Before each test, two
 * messenger packages are installed with launcher activities, so the app list and launch intents
 * can resolve. Small helpers consume recorded starts, read the DAO and bind the first list row.
 * After each test the Rx hooks are reset, because launchHome leaves the io scheduler on a clock
 * that never runs.
 */
package com.selvevik.messanger.sns.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.ResolveInfo;
import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Looper;
import android.provider.Settings;
import android.service.notification.NotificationListenerService;
import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import androidx.recyclerview.widget.RecyclerView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.data.bean.AppInfo;
import com.selvevik.messanger.sns.data.bean.AppInfoDao;
import com.selvevik.messanger.sns.notify.MessageNotificationListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.selvevik.messanger.sns.ui.exit.ExitAppActivity;
import com.selvevik.messanger.sns.ui.notify.NotifyActivity;
import com.selvevik.messanger.sns.ui.record.OpenTempActivity;
import com.selvevik.messanger.sns.ui.splash.SplashActivity;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.messanger.sns.utils.TimeUtils;
import com.selvevik.messanger.sns.utils.db.AppDataCenter;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.schedulers.TestScheduler;

/** Home's flows (jobs 3, 7, 8, 10, 11, 12, 13), each from the launcher's splash. */
@RunWith(RobolectricTestRunner.class)
public class HomeFlowsTest {
    private Application app;
    /**
     * Kept so tests can call pause().resume(), which is how they make Home reload its list, banner
     * and dialogs.
     */
    private ActivityController<HomeActivity> homeController;
    /**
     * Replaced by each launchHome call, so a test that launches twice works on the newest Home.
     */
    private HomeActivity home;

    /**
     * Each package gets a Main activity with a MAIN/LAUNCHER filter, so the package manager can
     * resolve a launch intent for it; the tap test checks that intent's package.
     */
    @Before
    public void installMessengers() {
        app = RuntimeEnvironment.getApplication();
        for (String pkg : new String[] {"com.whatsapp", "org.telegram.messenger"}) {
            PackageInfo info = new PackageInfo();
            info.packageName = pkg;
            info.applicationInfo = new ApplicationInfo();
            info.applicationInfo.packageName = pkg;
            shadowOf(app.getPackageManager()).installPackage(info);
            ComponentName main = new ComponentName(pkg, pkg + ".Main");
            shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
            IntentFilter filter = new IntentFilter(Intent.ACTION_MAIN);
            filter.addCategory(Intent.CATEGORY_LAUNCHER);
            shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, filter);
        }
    }

    @After
    public void resetRx() {
        // RxJavaPlugins hooks are static, and launchHome leaves the io handler on a frozen clock;
        // without this reset, io work in the next test would stay queued forever.
        RxJavaPlugins.reset();
    }

    /**
     * idleFor moves the main looper's clock forward by millis and runs every task due by then;
     * idle(0) runs only tasks that are already due.
     */
    private void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** Launcher -> splash (no ad; its 2 s Rx timer on a test clock) -> Home. */
    private void launchHome() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(s -> clock);
        // Written before splash is built so splash reads 0 when it is set up.
        PreferenceHelper.putInt(app, "enter_messenger_app_tames_rate", 0);
        Robolectric.buildActivity(SplashActivity.class).setup();
        clock.advanceTimeBy(2, TimeUnit.SECONDS);
        idle(0);
        Intent intent = shadowOf(app).getNextStartedActivity();
        // Home's config requests wait on a clock that never runs: no answer overwrites the rates.
        RxJavaPlugins.setIoSchedulerHandler(s -> clock);
        homeController = Robolectric.buildActivity(HomeActivity.class, intent).setup();
        home = homeController.get();
        idle(0);
    }

    private AppInfoDao dao() {
        return AppDataCenter.getInstance().getDaoSession().getAppInfoDao();
    }

    private RecyclerView appList() {
        return home.findViewById(R.id.installed_apps_recycler);
    }

    /**
     * Consumes one recorded start. It returns the class name for an explicit intent, the action
     * for an implicit one, and null when no start is left.
     */
    private String next() {
        Intent intent = shadowOf(app).getNextStartedActivity();
        return intent == null ? null : intent.getComponent() != null
                ? intent.getComponent().getClassName() : intent.getAction();
    }

    /**
     * Binds adapter position 0 into a fresh view holder of view type 0 instead of reading an
     * attached child, so it works without laying out the list; the counter text must parse as an
     * int.
     */
    private int firstRowCount() {
        RecyclerView list = appList();
        RecyclerView.ViewHolder holder = list.getAdapter().createViewHolder(list, 0);
        list.getAdapter().bindViewHolder(holder, 0);
        return Integer.parseInt(((TextView) holder.itemView.findViewById(R.id.app_open_counter)).getText().toString());
    }

    /**
     * Consumes the next start, requires it to be a chooser, and returns the text of the share
     * intent it wraps.
     */
    private String shareText() {
        Intent chooser = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        return ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
    }

    @Test
    public void tapAppSavesCountThenLaunchesItAfterTwoSecondsOrAfterTheAd() {
        launchHome();
        RecyclerView list = appList();
        // Measuring and laying out at 1080x1920 makes the RecyclerView create child views; without
        // this, getChildAt(0) would return null.
        list.measure(1080, 1920);
        list.layout(0, 0, 1080, 1920);
        list.getChildAt(0).performClick();
        Intent open = shadowOf(app).getNextStartedActivity();
        assertEquals(OpenTempActivity.class.getName(), open.getComponent().getClassName());
        AppInfo tapped = open.getParcelableExtra("KEY_APP_INFO");
        // detachAll drops the DAO's cached entities, so load reads the row the click wrote to the
        // database rather than a cached object.
        dao().detachAll();
        AppInfo saved = dao().load(tapped.getId());
        assertEquals(1, saved.getCount());
        assertTrue(saved.getLastTime() > 0);
        // The tap is also counted under intent_times, the counter the rate-dialog tests set by
        // hand.
        assertEquals(1, PreferenceHelper.getInt(app, "intent_times", 0));

        // No ad (rate 0): the count shows and the app's launch intent goes out after 2 s.
        OpenTempActivity temp = Robolectric.buildActivity(OpenTempActivity.class, open).setup().get();
        assertEquals("1", ((TextView) temp.findViewById(R.id.tv_score)).getText().toString());
        // 1900 ms in, nothing has started; the extra 100 ms reaches the 2000 ms mark, when the
        // launch intent goes out.
        idle(1900);
        assertNull(shadowOf(app).getNextStartedActivity());
        idle(100);
        Intent launch = shadowOf(app).getNextStartedActivity();
        assertEquals(tapped.getPkgName(), launch.getComponent().getPackageName());
        assertTrue(temp.isFinishing());
        // Home reloaded its list 1 s after the tap and shows the new count.
        assertEquals(1, firstRowCount());

        // Rate 100: the interstitial shows, no launch at 2 s; closing it launches the app.
        PreferenceHelper.putInt(app, "enter_other_app_tames_rate", 100);
        temp = Robolectric.buildActivity(OpenTempActivity.class, open).setup().get();
        idle(3000);
        assertNull(shadowOf(app).getNextStartedActivity());
        // Dismissing the latest dialog stands in the test for closing the interstitial.
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertEquals(tapped.getPkgName(), shadowOf(app).getNextStartedActivity().getComponent().getPackageName());
        // The temp screen finishes 1 s after the launch that followed the ad.
        idle(1000);
        assertTrue(temp.isFinishing());
    }

    @Test
    public void clearDataCancelKeepsRowsConfirmEmptiesRescansAndReloads() {
        launchHome();
        AppInfo row = dao().loadAll().get(0);
        // The count is written straight to the DAO; firstRowCount reads 3 after resume because the
        // open-count sort puts the count-3 row ahead of the count-0 one.
        row.setCount(3);
        dao().update(row);
        homeController.pause().resume();
        assertEquals(3, firstRowCount());

        home.findViewById(R.id.home_clear).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_cancel).performClick();
        assertFalse(dialog.isShowing());
        assertEquals(3, firstRowCount());

        // The same dialog object is shown again, so the held reference is checked.
        home.findViewById(R.id.home_clear).performClick();
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.dialog_btn_confirm).performClick();
        assertFalse(dialog.isShowing());
        dao().detachAll();
        List<AppInfo> rows = dao().loadAll();
        // Confirming keeps 2 rows, one per installed messenger, with both counts reset, so their
        // sum is 0.
        assertEquals(2, rows.size());
        assertEquals(0, rows.get(0).getCount() + rows.get(1).getCount());
        assertEquals(0, firstRowCount());
    }

    @Test
    public void drawerAndMenuShareSendTheStoreLink() {
        launchHome();
        // The check uses contains, so the share text may have other words around the link.
        String link = "play.google.com/store/apps/details?id=messenger.text.messanger.texting.sns.sms";
        home.findViewById(R.id.home_share).performClick();
        assertTrue(shareText().contains(link));
        // The options-menu item with the same id must send the same text as the drawer entry.
        shadowOf(home).clickMenuItem(R.id.home_share);
        assertTrue(shareText().contains(link));
    }

    @Test
    public void rateDialogShowsOnResumeAfterAnAppLaunchAndOpensTheStore() {
        // The rate is set before launch, yet no dialog is shown then, because intent_times has not
        // been written.
        PreferenceHelper.putInt(app, "five_star_dialog_rate", 100);
        launchHome();
        assertNull(ShadowDialog.getLatestDialog());
        // One recorded app launch is enough for the next resume to offer the dialog.
        PreferenceHelper.putInt(app, "intent_times", 1);
        homeController.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // Showing the dialog stores today's date, which the once-a-day check compares against.
        assertEquals(TimeUtils.todayDate(), PreferenceHelper.getString(app, "dialog_current_time", ""));
        dialog.findViewById(R.id.tv_rate_us).performClick();
        Intent store = shadowOf(app).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertTrue(store.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
        assertFalse(dialog.isShowing());
        // Answered: a later day offers no prompt.
        assertTrue(PreferenceHelper.getBoolean(app, "isShow", false));
        // A past date would make the dialog eligible again; assertSame shows that no new dialog is
        // created, because the answered flag blocks it.
        PreferenceHelper.putString(app, "dialog_current_time", "2000-01-01");
        homeController.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    @Test
    public void rateDialogIsOfferedOnceADayAndNeverAtRateZero() {
        // five_star_dialog_rate is not written before launch, and the test expects no dialog even
        // though intent_times is 1.
        PreferenceHelper.putInt(app, "intent_times", 1);
        launchHome();
        assertNull(ShadowDialog.getLatestDialog());
        PreferenceHelper.putInt(app, "five_star_dialog_rate", 100);
        // With today's date already stored, a rate of 100 still shows nothing.
        PreferenceHelper.putString(app, "dialog_current_time", TimeUtils.todayDate());
        homeController.pause().resume();
        assertNull(ShadowDialog.getLatestDialog());
        PreferenceHelper.putString(app, "dialog_current_time", "2000-01-01");
        homeController.pause().resume();
        Dialog dialog = ShadowDialog.getLatestDialog();
        dialog.dismiss();
        // Showing the dialog stored today's date again, so this resume reuses nothing and shows
        // nothing.
        homeController.pause().resume();
        assertSame(dialog, ShadowDialog.getLatestDialog());
        assertFalse(dialog.isShowing());
    }

    /**
     * Returns the message of the latest alert dialog only while it is showing, otherwise null.
     */
    private String consentForm() {
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        return form == null || !form.isShowing() ? null : shadowOf(form).getMessage().toString();
    }

    @Test
    public void consentFormShowsInEeaWithUnknownStatusAndFromTheFingerRow() {
        // With default consent information the test expects no form and a hidden finger row.
        launchHome();
        idle(0);
        assertNull(consentForm());
        assertEquals(View.GONE, home.findViewById(R.id.home_finger_layout).getVisibility());

        ConsentInformation info = ConsentInformation.getInstance(app);
        // Being in the EEA with a known PERSONALIZED status shows the finger row but no form at
        // launch; the row and its close control each open the form.
        info.setRequestLocationInEeaOrUnknown(true);
        info.setConsentStatus(ConsentStatus.PERSONALIZED);
        launchHome();
        idle(0);
        assertNull(consentForm());
        View finger = home.findViewById(R.id.home_finger_layout);
        assertEquals(View.VISIBLE, finger.getVisibility());
        finger.performClick();
        idle(0);
        assertEquals("Personalized ads?", consentForm());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();
        home.findViewById(R.id.home_finger_close).performClick();
        idle(0);
        assertEquals("Personalized ads?", consentForm());
        ShadowAlertDialog.getLatestAlertDialog().dismiss();

        // Being in the EEA with UNKNOWN status opens the form as soon as Home launches.
        info.setConsentStatus(ConsentStatus.UNKNOWN);
        launchHome();
        idle(0);
        assertEquals("Personalized ads?", consentForm());
    }

    @Test
    public void backOpensExitScreenThatClosesAfterTwoSecondsOrAfterTheExitAd() {
        launchHome();
        // With a count of 1, back finishes Home at once and passes EXTRA_SHOW_AD as false; the
        // exit screen shows the count with the once body and closes after 2000 ms.
        AppInfo row = dao().loadAll().get(0);
        row.setCount(1);
        dao().update(row);
        home.onBackPressed();
        assertTrue(home.isFinishing());
        Intent exit = shadowOf(app).getNextStartedActivity();
        assertFalse(exit.getBooleanExtra("EXTRA_SHOW_AD", true));
        ExitAppActivity screen = Robolectric.buildActivity(ExitAppActivity.class, exit).setup().get();
        assertEquals("1", ((TextView) screen.findViewById(R.id.exit_app_banner_number)).getText().toString());
        assertEquals(app.getString(R.string.exit_app_once_notification_body),
                ((TextView) screen.findViewById(R.id.exit_app_banner_text)).getText().toString());
        idle(1900);
        assertFalse(screen.isFinishing());
        idle(100);
        assertTrue(screen.isFinishing());

        // The same entity keeps its id, so update writes count 3 onto the row that the new Home
        // will load.
        row.setCount(3);
        dao().update(row);
        PreferenceHelper.putInt(app, "end_app_exit_page_times_tate", 100);
        launchHome();
        home.onBackPressed();
        // With the exit-ad rate at 100, Home stays open until the ad is dismissed.
        assertFalse(home.isFinishing());
        exit = shadowOf(app).getNextStartedActivity();
        assertTrue(exit.getBooleanExtra("EXTRA_SHOW_AD", false));
        screen = Robolectric.buildActivity(ExitAppActivity.class, exit).setup().get();
        assertEquals("3", ((TextView) screen.findViewById(R.id.exit_app_banner_number)).getText().toString());
        assertEquals(app.getString(R.string.exit_app_more_notifications_body),
                ((TextView) screen.findViewById(R.id.exit_app_banner_text)).getText().toString());
        // While the ad is up nothing closes, even after 3000 ms; dismissing it finishes Home, and
        // the exit screen closes 2000 ms later.
        idle(3000);
        assertFalse(screen.isFinishing());
        ShadowDialog.getLatestDialog().dismiss();
        idle(0);
        assertTrue(home.isFinishing());
        idle(2000);
        assertTrue(screen.isFinishing());
    }

    @Test
    public void permissionBannerAndSwitchOpenListenerSettingsAndNotifyScreen() {
        launchHome();
        View banner = home.findViewById(R.id.permission_banner);
        assertEquals(View.VISIBLE, banner.getVisibility());
        // Clearing leaves the banner click's two starts as the only ones queued.
        shadowOf(app).clearNextStartedActivities();
        banner.performClick();
        // Robolectric hands back the most recent start first.
        Intent notify = shadowOf(app).getNextStartedActivity();
        assertEquals(NotifyActivity.class.getName(), notify.getComponent().getClassName());
        // The banner click also queued the listener-settings intent, which is implicit, so next()
        // returns its action.
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next());
        NotifyActivity screen = Robolectric.buildActivity(NotifyActivity.class, notify).setup().get();
        screen.findViewById(R.id.btn_close).performClick();
        assertTrue(screen.isFinishing());

        SwitchCompat toggle = home.findViewById(R.id.permission_switch);
        // The switch hides the banner and makes the same two starts, NotifyActivity first and the
        // settings action second.
        toggle.performClick();
        assertEquals(View.GONE, banner.getVisibility());
        assertEquals(NotifyActivity.class.getName(), next());
        assertEquals("android.settings.ACTION_NOTIFICATION_LISTENER_SETTINGS", next());
        screen = Robolectric.buildActivity(NotifyActivity.class, notify).setup().get();
        // A single ACTION_DOWN at (5, 5) on the root view is enough to finish the notify screen.
        screen.findViewById(R.id.root).dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(screen.isFinishing());
        toggle.performClick();
        assertEquals(View.VISIBLE, banner.getVisibility());

        // Resolving the listener service interface within this package shows that the manifest
        // declares MessageNotificationListener.
        ResolveInfo listener = app.getPackageManager().resolveService(
                new Intent(NotificationListenerService.SERVICE_INTERFACE).setPackage(app.getPackageName()), 0);
        assertEquals(MessageNotificationListener.class.getName(), listener.serviceInfo.name);
        // Writing the flattened component into the enabled_notification_listeners secure setting
        // marks the listener as granted, so the next resume hides the banner.
        Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                new ComponentName(app, MessageNotificationListener.class).flattenToString());
        homeController.pause().resume();
        assertEquals(View.GONE, banner.getVisibility());
    }
}
