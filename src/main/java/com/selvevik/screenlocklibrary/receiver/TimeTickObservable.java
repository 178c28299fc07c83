/*
 * Forwards the system's once-a-minute ACTION_TIME_TICK to Observers, so a clock display can
 * refresh. The receiver is registered on the application context when the first observer is added
 * and removed with the last one. Notifications carry no argument, so observers read the current
 * time themselves.
 */
package com.selvevik.screenlocklibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class TimeTickObservable extends Observable {
    private static TimeTickObservable INSTANCE;
    private static final Object mLock = new Object();

    /**
     * Creates the instance lazily under mLock; only the first caller's context is kept.
     */
    public static TimeTickObservable getInstance(Context context) {
        synchronized (mLock) {
            if (INSTANCE == null) {
                INSTANCE = new TimeTickObservable(context);
            }
            return INSTANCE;
        }
    }

    private TimeTickReceiver receiver = new TimeTickReceiver();

    private Context appContext;

    private TimeTickObservable(Context context) {
        appContext = context.getApplicationContext();
    }

    @Override public void addObserver(Observer observer) {
        super.addObserver(observer);
        // TIME_TICK reaches only receivers registered in code, so no ticks arrive before the first
        // observer is added.
        if (countObservers() > 0 && !receiver.isRegistered()) {
            receiver.register(appContext);
        }
    }

    @Override public synchronized void deleteObserver(Observer observer) {
        super.deleteObserver(observer);
        // Unregisters only when no observers remain and the receiver is registered.
        if (countObservers() == 0 && receiver.isRegistered()) {
            receiver.unregister(appContext);
        }
    }

    private class TimeTickReceiver extends BroadcastReceiver {

        private boolean registered = false;

        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Other actions are ignored.
            if (Intent.ACTION_TIME_TICK.equals(action)) {
                // setChanged must come first, or Observable skips the notification.
                setChanged();
                notifyObservers();
            }
        }

        public boolean isRegistered() {
            return registered;
        }

        /**
         * With a null context nothing is unregistered and the flag stays true.
         */
        public void unregister(Context context) {
            if (context != null) {
                context.unregisterReceiver(this);
                registered = false;
            }
        }

        public void register(Context appContext) {
            if (appContext != null) {
                IntentFilter intentFilter = new IntentFilter();
                intentFilter.addAction(Intent.ACTION_TIME_TICK);
                appContext.registerReceiver(this, intentFilter);
                registered = true;
            }
        }
    }
}
