/*
 * A Handler bound to the constructing thread's looper that forwards each message to a weakly held
 * listener, so queued messages do not keep it alive; once it is collected, messages are dropped.
 */
package com.selvevik.messanger.sns.utils;

import android.os.Handler;
import android.os.Message;

import java.lang.ref.WeakReference;

public class WeakHandler extends Handler {

    WeakReference<MessageListener> targetRef;

    public WeakHandler(MessageListener msgListener) {
        this.targetRef = new WeakReference<MessageListener>(msgListener);
    }

    public void handleMessage(Message msg) {
        if (targetRef != null && targetRef.get() != null) {
            targetRef.get().onMessage(msg);
        }
    }
}
