/*
 * A service that re-arms itself. Each onStartCommand starts the screen lock and schedules a
 * one-shot alarm INTERVAL from now, which starts this service again; the cycle goes on as long as
 * those starts arrive.
 */
package com.selvevik.messanger.sns.service;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.SystemClock;

import com.selvevik.messanger.sns.MessengerApplication;

/**
 * Keeps the screen lock going: each start starts the screen lock and arms an alarm that starts
 * this service again.
 */
public class AlarmManagerService extends Service {

    /**
     * 15 minutes in milliseconds: 15 × 60 × 1000 = 900000.
     */
    private static final long INTERVAL = 15 * 60 * 1000L;

    public static void start(Context context) {
        context.startService(new Intent(context, AlarmManagerService.class));
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        MessengerApplication.startScreenLock(this);
        // The same request code and intent each time give one pending intent, so set replaces the
        // earlier alarm instead of stacking another.
        PendingIntent next = PendingIntent.getService(this, 0,
                new Intent(this, AlarmManagerService.class), PendingIntent.FLAG_UPDATE_CURRENT);
        AlarmManager alarmManager = (AlarmManager) getSystemService(Context.ALARM_SERVICE);
        // ELAPSED_REALTIME_WAKEUP counts from boot, including sleep, and wakes the device; set is
        // inexact on newer Android.
        alarmManager.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, SystemClock.elapsedRealtime() + INTERVAL, next);
        // START_STICKY asks the system to recreate the service after it is killed.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
