/*
 * Lets one part of the app tell another to dismiss through a broadcast whose action is
 * dismissAction. sendDismissBroadcast sends it. setListener registers the receiver once and stores
 * the listener. release clears the listener and unregisters. Each instance owns one receiver bound
 * to its context.
 */
package com.message.ads;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

public class DismissHelper {
    private DismissReceiver receiver;
    private Context context;
    /**
     * Guards against registering the same receiver twice, and against unregistering one that was
     * never registered, which Android rejects with an exception.
     */
    private boolean registered = false;
    private DismissListener listener;
    /**
     * Set by AdSdkInitializer.initialize. The filter and sendDismissBroadcast read it when
     * called, so both must run after initialization.
     */
    public static String dismissAction = "";
    public DismissHelper(Context context) {
        this.context = context;
        receiver = new DismissReceiver();
    }

    public interface DismissListener {
        void onDismiss();
    }

    public static void sendDismissBroadcast(Context context){
        Intent intent = new Intent();
        intent.setAction(DismissHelper.dismissAction);
        context.sendBroadcast(intent);
    }

    public void setListener(DismissListener listener) {
        this.listener = listener;
        // Only the first call registers. Later calls just replace the listener, and the filter
        // keeps the action that was current at that first call.
        if (!registered) {
            IntentFilter filter = new IntentFilter(dismissAction);
            context.registerReceiver(receiver, filter);
            registered = true;
        }
    }

    public void release() {
        listener = null;
        if (registered) {
            if (receiver != null) {
                context.unregisterReceiver(receiver);
            }
            registered = false;
        }
    }

    public class DismissReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent != null) {
                String action = intent.getAction();
                // Compared again with the current static value, because a broadcast with a
                // different action could reach this receiver.
                if (DismissHelper.dismissAction.equals(action)) {
                    if (listener != null) {
                        listener.onDismiss();
                    }
                }
            }
        }
    }
}
