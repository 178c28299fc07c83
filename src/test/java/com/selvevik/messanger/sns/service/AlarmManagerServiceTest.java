/*
 * Sets both screen-lock keys, then drives AlarmManagerService by hand with the intent that
 * AlarmManagerService.start queued. It checks that the service starts ScreenLockService and
 * schedules an alarm whose PendingIntent leads back to itself.
 */
package com.selvevik.messanger.sns.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;

import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.service.ScreenLockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlarmManager;

/** Job 16: with the safe lock on, the alarm service starts the screen lock and re-arms itself. */
@RunWith(RobolectricTestRunner.class)
public class AlarmManagerServiceTest {

    @Test
    public void startsScreenLockAndRearmsTheAlarm() {
        Application app = RuntimeEnvironment.getApplication();
        PreferenceStore.putBoolean(app, "SETTINGS_SAFE_LOCK_KEY", true);
        PreferenceStore.putBoolean(app, "settings_battery_lock_key", true);

        AlarmManagerService.start(app);
        // Robolectric queues started services instead of running them, so the intent is taken from
        // the queue and the service is built with it.
        Intent started = shadowOf(app).getNextStartedService();
        assertEquals(AlarmManagerService.class.getName(), started.getComponent().getClassName());
        // startCommand(0, 1) delivers that intent with no flags and start id 1, running the
        // service's start logic once.
        Robolectric.buildService(AlarmManagerService.class, started).create().startCommand(0, 1);

        // The first queued intent was taken above, so the next one is the service that the alarm
        // service itself started.
        assertEquals(ScreenLockService.class.getName(),
                shadowOf(app).getNextStartedService().getComponent().getClassName());
        ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
        ShadowAlarmManager.ScheduledAlarm alarm = alarms.getNextScheduledAlarm();
        assertTrue(alarm != null);
        assertEquals(AlarmManagerService.class.getName(),
                shadowOf(alarm.operation).getSavedIntent().getComponent().getClassName());
    }
}
