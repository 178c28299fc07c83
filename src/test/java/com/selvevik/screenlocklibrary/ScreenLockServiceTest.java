/*
 * Robolectric tests for the screen lock library, run with the plain Application class instead of
 * the app's own. They check when ScreenLockService.start sends a start, whether a created service
 * posts a foreground notification, and that the screen, battery and time-tick observables register
 * and drop their receivers and pass broadcasts on. They also check that LanguageChangeReceiver
 * stores a language code that LocaleManager applies, including the zh_HK case. Broadcasts go
 * through send, which idles the main looper so receivers have run before assertions.
 */
package com.selvevik.screenlocklibrary;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import com.selvevik.screenlocklibrary.b.LocaleManager;
import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.receiver.BatteryObservable;
import com.selvevik.screenlocklibrary.receiver.LanguageChangeReceiver;
import com.selvevik.screenlocklibrary.receiver.ScreenStateObservable;
import com.selvevik.screenlocklibrary.receiver.TimeTickObservable;
import com.selvevik.screenlocklibrary.service.ScreenLockService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import java.util.Collections;
import java.util.Observer;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ScreenLockServiceTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private void send(Intent intent) {
        app.sendBroadcast(intent);
        // Receivers run on the main looper, so idling is what lets them handle the broadcast.
        shadowOf(Looper.getMainLooper()).idle();
    }

    // job 23
    @Test public void startNeedsBatteryLockAndNoStartedInstance() {
        // Without the battery lock preference, start sends nothing.
        ScreenLockService.start(app);
        assertNull(shadowOf(app).getNextStartedService());

        PreferenceStore.putBoolean(app, "settings_battery_lock_key", true);
        ScreenLockService.start(app);
        // With the preference set, exactly one start is recorded; the next read returns null.
        assertEquals(ScreenLockService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertNull(shadowOf(app).getNextStartedService());
        // Creating the service must post a foreground notification.
        ScreenLockService created = Robolectric.buildService(ScreenLockService.class).create().get();
        assertNotNull(shadowOf(created).getLastForegroundNotification());

        ActivityManager.RunningServiceInfo running = new ActivityManager.RunningServiceInfo();
        running.service = new ComponentName(app, ScreenLockService.class);
        running.started = true;
        // A fake running entry with started set makes the service count as already started, so
        // start sends nothing.
        shadowOf((ActivityManager) app.getSystemService(Context.ACTIVITY_SERVICE)).setServices(Collections.singletonList(running));
        // Clears the earlier start so that only a new one could appear.
        shadowOf(app).clearStartedServices();
        ScreenLockService.start(app);
        assertNull(shadowOf(app).getNextStartedService());
    }

    // job 23: the observables (process singletons, so all in this one test)
    @Test public void observablesRegisterRelayAndUnregister() {
        Intent screenOff = new Intent(Intent.ACTION_SCREEN_OFF);
        // Creating the service registers a screen-off receiver; screen off and screen on flip the
        // static flag, and destroy removes the receiver.
        ServiceController<ScreenLockService> service = Robolectric.buildService(ScreenLockService.class).create();
        assertTrue(shadowOf(app).hasReceiverForIntent(screenOff));
        send(screenOff);
        assertTrue(ScreenStateObservable.screenOff);
        send(new Intent(Intent.ACTION_SCREEN_ON));
        assertFalse(ScreenStateObservable.screenOff);
        service.destroy();
        assertFalse(shadowOf(app).hasReceiverForIntent(screenOff));

        // A one-element array serves as a mutable counter that the lambda can change.
        int[] updates = {0};
        Observer observer = (o, arg) -> updates[0]++;
        // Level 57 with status FULL must store BATTERY_LEVEL as 57 and BATTERY_CHARGE as true.
        Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED)
            .putExtra(BatteryManager.EXTRA_LEVEL, 57).putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_FULL);
        Intent tick = new Intent(Intent.ACTION_TIME_TICK);
        // Adding an observer registers each observable's receiver; one battery and one tick
        // broadcast give 2 updates.
        BatteryObservable.getInstance(app).addObserver(observer);
        TimeTickObservable.getInstance(app).addObserver(observer);
        send(battery);
        send(tick);
        assertEquals(2, updates[0]);
        assertEquals(57, PreferenceStore.getInt(app, "BATTERY_LEVEL", 0));
        assertTrue(PreferenceStore.getBoolean(app, "BATTERY_CHARGE", false));

        BatteryObservable.getInstance(app).deleteObserver(observer);
        TimeTickObservable.getInstance(app).deleteObserver(observer);
        // Removing the last observer must unregister both receivers.
        assertFalse(shadowOf(app).hasReceiverForIntent(battery));
        assertFalse(shadowOf(app).hasReceiverForIntent(tick));
    }

    // job 25
    @Test public void receivedLanguageIsStoredAndApplied() {
        LanguageChangeReceiver receiver = new LanguageChangeReceiver();
        receiver.onReceive(app, new Intent("com.solo.security.changeLanguage").putExtra("language_code", "fr"));
        // A blank code follows "fr", and the test expects "fr" to be the language applied
        // afterwards.
        receiver.onReceive(app, new Intent("com.solo.security.changeLanguage").putExtra("language_code", " "));
        new LocaleManager(app).updateLocale();
        assertEquals("fr", app.getResources().getConfiguration().getLocales().get(0).getLanguage());
    }

    @Test public void hongKongChineseMapsToTaiwan() {
        // zh_HK is written straight to the store, and commit saves it synchronously; updateLocale
        // must turn it into Locale.TAIWAN.
        PreferenceStore.getEditor(app).putString("language_code", "zh_HK").commit();
        new LocaleManager(app).updateLocale();
        assertEquals(java.util.Locale.TAIWAN, app.getResources().getConfiguration().getLocales().get(0));
    }
}
