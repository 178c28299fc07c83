/*
 * Publishes battery changes to java.util.Observer instances through one process-wide instance. The
 * receiver is registered on the application context when the first observer is added and
 * unregistered when the last is removed. On each ACTION_BATTERY_CHANGED it stores the charging
 * flag and level in PreferenceStore, then notifies observers with no argument, so they read the
 * values from preferences.
 */
package com.selvevik.screenlocklibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.BatteryManager;

import com.selvevik.screenlocklibrary.b.PreferenceStore;

import java.util.Observable;
import java.util.Observer;

public class BatteryObservable extends Observable {
    private static BatteryObservable INSTANCE;
    private static final Object mLock = new Object();

    /**
     * Creates the instance lazily under mLock; only the first caller's context is kept, and later
     * contexts are ignored.
     */
    public static BatteryObservable getInstance(Context context) {
        synchronized (mLock) {
            if (INSTANCE == null) {
                INSTANCE = new BatteryObservable(context);
            }
            return INSTANCE;
        }
    }

    /**
     * An inner class, so onReceive can call setChanged and notifyObservers on the enclosing
     * observable.
     */
    private BatteryReceiver receiver = new BatteryReceiver();

    private Context appContext;

    private BatteryObservable(Context context) {
        // The same application context is used to register and to unregister the receiver, as
        // unregisterReceiver requires.
        appContext = context.getApplicationContext();
    }

    @Override public void addObserver(Observer observer) {
        super.addObserver(observer);

        // Registers only on the first observer; observers added while registered do not register
        // again. ACTION_BATTERY_CHANGED is sticky, so registering normally delivers the last
        // battery state at once.
        if (countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(appContext);
        }
    }

    @Override public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Checking the flag keeps unregisterReceiver from being called for a receiver that is not
        // registered.
        if (countObservers() == 0 && receiver.isRegistered()) {
            receiver.unregister(appContext);
        }
    }

    private class BatteryReceiver extends BroadcastReceiver {

        private boolean registered = false;

        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {
                // Level defaults to 0 when the extra is missing, and the raw value is stored
                // without dividing by EXTRA_SCALE.
                int level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
                int status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, 0);
                // A full battery also counts as charging.
                boolean isCharging =
                    status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL;
                PreferenceStore.putBoolean(context, "BATTERY_CHARGE", isCharging);
                PreferenceStore.putInt(context, "BATTERY_LEVEL", level);
                // setChanged must come first, or Observable skips the notification.
                setChanged();
                notifyObservers();
            }
        }

        public boolean isRegistered() {
            return registered;
        }

        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void register(Context appContext) {
            if (appContext != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_BATTERY_CHANGED);
                appContext.registerReceiver(this, intentFilter);
                registered = true;
            }
        }
    }
}
