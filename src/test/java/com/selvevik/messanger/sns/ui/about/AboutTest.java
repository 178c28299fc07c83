/*
 * Opens AboutUsActivity from a Home started through HomeBoot and checks how it reads two stored
 * values as it is created. latest_version sets the update button, badge and text, and
 * FLAG_LOCK_FUCTION_OFF_ON sets whether the lock row shows. Clicks on its entries are checked
 * through the intents they start. The switches are checked through their stored keys, the started
 * ScreenLockService and the count of posted notifications.
 */
package com.selvevik.messanger.sns.ui.about;

import static com.selvevik.messanger.sns.ui.browse.HomeBoot.follow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selvevik.messanger.sns.R;
import com.selvevik.messanger.sns.ui.browse.HomeBoot;
import com.selvevik.messanger.sns.ui.home.HomeActivity;
import com.selvevik.messanger.sns.utils.PreferenceHelper;
import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.service.ScreenLockService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Job 9: About from Home's drawer: version, update row, entries, lock row and both switches. */
@RunWith(RobolectricTestRunner.class)
public class AboutTest {
    /**
     * Set before each test; each helper reads its shadow.
     */
    private Application app;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
    }

    private AboutUsActivity open(HomeActivity home, String latest, boolean lockFlag) {
        // Both values are written before the click because About reads them as it is created, so
        // new values need a new About activity.
        PreferenceHelper.put(app, "latest_version", latest);
        PreferenceHelper.putBoolean(app, "FLAG_LOCK_FUCTION_OFF_ON", lockFlag);
        home.findViewById(R.id.home_about).performClick();
        // follow gives back the AboutUsActivity that the drawer click opened.
        return follow(AboutUsActivity.class);
    }

    /** What a click started: the intent, or the shared one inside a chooser. */
    private Intent started(View clicked) {
        clicked.performClick();
        // Each call takes the next intent off the queue, so clicks must be checked one at a time,
        // in order.
        Intent intent = shadowOf(app).getNextStartedActivity();
        return Intent.ACTION_CHOOSER.equals(intent.getAction())
                ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
    }

    private int notifications() {
        // Counts every notification posted through the platform's notification manager, whatever
        // its id.
        return shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications().size();
    }

    @Test
    public void aboutShowsVersionUpdateEntriesAndSwitches() throws Exception {
        HomeActivity home = HomeBoot.launch().get();
        AboutUsActivity about = open(home, "11", true);
        // With latest "11" the shown version is 1.5.0, the button is enabled, the badge is
        // visible, and the text is about_rate; the lock flag on keeps the lock row visible.
        assertEquals("1.5.0", ((TextView) about.findViewById(R.id.txt_version)).getText().toString());
        assertTrue(about.findViewById(R.id.about_activity_update_button).isEnabled());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_activity_update_badge).getVisibility());
        assertEquals(app.getString(R.string.about_rate), ((TextView) about.findViewById(R.id.txt_rate)).getText().toString());
        assertEquals(View.VISIBLE, about.findViewById(R.id.about_activity_setting_item).getVisibility());

        // The update button opens the store page whose id is the app's own package name.
        assertEquals("https://play.google.com/store/apps/details?id=" + app.getPackageName(),
                started(about.findViewById(R.id.about_activity_update_button)).getDataString());
        assertTrue(started(about.findViewById(R.id.about_activity_share_button))
                .getStringExtra(Intent.EXTRA_TEXT).contains(app.getPackageName()));
        assertEquals(Intent.ACTION_SENDTO, started(about.findViewById(R.id.about_activity_feedback_button)).getAction());
        assertEquals("https://www.privacy-policy.example/", started(about.findViewById(R.id.about_setting_location_auth)).getDataString());
        assertEquals("https://www.privacy-policy.example/", started(about.findViewById(R.id.privacy_text)).getDataString());
        shadowOf(about).clickMenuItem(R.id.about_activity_menu_more);
        // The menu's "more" starts a chooser whose wrapped intent is a share, and its text closes
        // the link with a parenthesis right after the package name.
        Intent share = shadowOf(app).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertTrue(share.getStringExtra(Intent.EXTRA_TEXT).contains("details?id=" + app.getPackageName() + ")"));

        // Safe lock on: both keys stored, the screen lock started.
        shadowOf(app).clearStartedServices();
        about.findViewById(R.id.safe_lock_switch).performClick();
        assertTrue(PreferenceStore.getBoolean(app, "SETTINGS_SAFE_LOCK_KEY", false));
        assertTrue(PreferenceStore.getBoolean(app, "settings_battery_lock_key", false));
        // Services started earlier were cleared above, so this is the one the switch click
        // started.
        assertEquals(ScreenLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());

        // Notifications default to on; the switch turns the ongoing notification off and on.
        assertEquals(1, notifications());
        // The first click turns the switch off, storing false and removing the notification; the
        // second stores true and posts it again.
        about.findViewById(R.id.notification_switch).performClick();
        assertFalse(PreferenceHelper.getBoolean(app, "KEY_NOTIFICATION_SWITCH", true));
        assertEquals(0, notifications());
        about.findViewById(R.id.notification_switch).performClick();
        assertTrue(PreferenceHelper.getBoolean(app, "KEY_NOTIFICATION_SWITCH", false));
        assertEquals(1, notifications());

        // A latest version of 10 is not newer; the lock row follows its flag off.
        about = open(home, "10", false);
        // The badge is INVISIBLE and keeps its space, while the lock row is GONE and leaves the
        // layout.
        assertFalse(about.findViewById(R.id.about_activity_update_button).isEnabled());
        assertEquals(View.INVISIBLE, about.findViewById(R.id.about_activity_update_badge).getVisibility());
        assertEquals(app.getString(R.string.about_latest), ((TextView) about.findViewById(R.id.txt_rate)).getText().toString());
        assertEquals(View.GONE, about.findViewById(R.id.about_activity_setting_item).getVisibility());
    }
}
