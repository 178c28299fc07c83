/*
 * Runs a started Android service that, while the battery-lock preference is on, listens for
 * screen-state changes through ScreenStateObservable and for a custom language-change broadcast.
 * The static start method is the entry point: it skips launching when a started instance already
 * exists or the preference is off. onCreate promotes the service to the foreground on Android 8.0
 * and later, then registers both listeners, and onDestroy removes them. update only acts when the
 * observable passes a Boolean true.
 */
package com.selvevik.screenlocklibrary.service;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.IBinder;
import android.util.Log;

import androidx.annotation.Nullable;

import com.selvevik.screenlocklibrary.b.PreferenceStore;
import com.selvevik.screenlocklibrary.receiver.LanguageChangeReceiver;
import com.selvevik.screenlocklibrary.receiver.ScreenStateObservable;

import java.util.Observable;
import java.util.Observer;

public class ScreenLockService extends Service implements Observer {
    /**
     * Created and registered in onCreate; onDestroy unregisters it only when it is non-null.
     */
    private LanguageChangeReceiver languageReceiver;

    @Override
    public void onCreate() {
        super.onCreate();
        // Started through startForegroundService on Android 8.0 and later, so it must go to the
        // foreground at once.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            NotificationManager manager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            // The channel id must match the one given to the notification builder below; the
            // channel is named after the app label, and IMPORTANCE_MIN keeps the notification as
            // low-key as the platform allows.
            manager.createNotificationChannel(new NotificationChannel("screen_lock", getApplicationInfo().loadLabel(getPackageManager()), NotificationManager.IMPORTANCE_MIN));
            // startForeground needs a nonzero notification id, here 1, and reuses the app icon as
            // the small icon.
            startForeground(1, new Notification.Builder(this, "screen_lock").setSmallIcon(getApplicationInfo().icon).build());
        }
        // Balanced by deleteObserver in onDestroy, so a destroyed service no longer gets
        // screen-state callbacks.
        ScreenStateObservable.getInstance(this).addObserver(this);
        languageReceiver = new LanguageChangeReceiver();
        IntentFilter languageFilter = new IntentFilter();
        languageFilter.addAction("com.solo.security.changeLanguage");
        // The filter holds only this one custom action, so the receiver hears nothing else.
        registerReceiver(languageReceiver,languageFilter);
    }

    @Override
    @Nullable
    public IBinder onBind(Intent intent) {
        // Returning null means clients cannot bind; the service is used only as a started service
        // through start.
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ScreenStateObservable.getInstance(this).deleteObserver(ScreenLockService.this);
        if (null != languageReceiver) {
            unregisterReceiver(languageReceiver);
        }
    }

    @Override
    public void update(Observable o, Object arg) {
        // Notifications from any other observable, or with a non-Boolean argument, are ignored.
        if (o instanceof ScreenStateObservable && (arg instanceof Boolean)) {
            if ((boolean) arg) {
               if(PreferenceStore.isBatteryLockEnabled(ScreenLockService.this))PreferenceStore.getBoolean(this, "SETTINGS_SAFE_LOCK_KEY", false);
            }
        }
    }

    public static void start(Context context) {
        // Both checks make repeated calls harmless: nothing is launched twice, and nothing starts
        // while battery lock is disabled.
        if (isServiceRunning(ScreenLockService.class, context) || !PreferenceStore.isBatteryLockEnabled(context)) {
            return;
        }
        Intent intent = new Intent(context, ScreenLockService.class);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // A service launched this way must call startForeground soon after, which onCreate
            // does on the same API levels.
            context.startForegroundService(intent);
        } else {
            context.startService(intent);
        }
    }

    // Only counts a started instance of the service inside this app's own package.
    private static boolean isServiceRunning(Class<?> serviceClass, Context context) {
        ActivityManager manager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (manager != null) {
            // Integer.MAX_VALUE asks for no limit on the list; on newer Android versions the list
            // holds only the caller's own services.
            for (ActivityManager.RunningServiceInfo service : manager.getRunningServices(Integer.MAX_VALUE)) {
                // A match needs the same class name, this app's package and the started flag, so a
                // bound-only instance or the same class in another package does not count.
                if (serviceClass.getName().equals(service.service.getClassName()) && context.getPackageName().equals(service.service.getPackageName()) && service.started) {
                    Log.d("ScreenLockService", service.service.getPackageName() + ":" + context.getPackageName() + ":" + service.started);
                    return true;
                }
            }
        }
        return false;
    }
}
