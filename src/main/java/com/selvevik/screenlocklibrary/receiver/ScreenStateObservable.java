/*
 * Reports screen on and off changes to Observers through one process-wide instance. Its receiver
 * is registered on the application context when the first observer is added and unregistered when
 * the last is removed. Each broadcast updates the static screenOff flag and passes that flag to
 * observers as a Boolean.
 */
package com.selvevik.screenlocklibrary.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.Observable;
import java.util.Observer;

public class ScreenStateObservable extends Observable {
    private static ScreenStateObservable INSTANCE;
    private static final Object mLock = new Object();

    /**
     * Creates the instance lazily under mLock; only the first caller's context is kept.
     */
    public static ScreenStateObservable getInstance(Context context) {
        synchronized (mLock) {
            if (INSTANCE == null) {
                INSTANCE = new ScreenStateObservable(context);
            }
            return INSTANCE;
        }
    }

    private ScreenReceiver receiver = new ScreenReceiver();

    private Context appContext;

    private ScreenStateObservable(Context context) {
        appContext = context.getApplicationContext();
    }

    /**
     * Public and static, so other code reads the last known state directly; it starts as true
     * before any broadcast arrives.
     */
    public static boolean screenOff = true;

    @Override public void addObserver(Observer observer) {
        super.addObserver(observer);
        // Registers only on the first observer.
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

    class ScreenReceiver extends BroadcastReceiver {

        private boolean registered = false;

        /**
         * There is no action check: any broadcast delivered counts as screen-on unless it is
         * ACTION_SCREEN_OFF. The filter admits only the two screen actions, so the flag follows
         * them.
         */
        @Override public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            {
                setChanged();
                screenOff = Intent.ACTION_SCREEN_OFF.equals(action);
                // screenOff is autoboxed, so observers get a Boolean as the update argument.
                notifyObservers(screenOff);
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
                intentFilter.addAction(Intent.ACTION_SCREEN_ON);
                intentFilter.addAction(Intent.ACTION_SCREEN_OFF);
                intentFilter.setPriority(IntentFilter.SYSTEM_HIGH_PRIORITY);
                // SCREEN_ON and SCREEN_OFF reach only receivers registered in code, which is why
                // registration happens here and not in a manifest.
                appContext.registerReceiver(this, intentFilter);
                registered = true;
            }
        }
    }
}
