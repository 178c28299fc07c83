package com.selvevik.messanger.sns.utils;

import java.util.concurrent.TimeUnit;

public class DelayedTimer {
    /**
     * Only one timer is kept; scheduling again overwrites this reference without disposing of the
     * earlier one.
     */
    private static c.a.b.b_2 pendingTask;

    public DelayedTimer() {
    }

    static void cancelTimer() {
        disposeTimer();
    }

    private static void disposeTimer() {
        if(pendingTask != null && pendingTask.a()) {
            pendingTask.b();
        }

    }

    /**
     * Emits delayedValue after delayedValue milliseconds and passes it to timerCallback through
     * DelayedCallbackConsumer.
     */
    public static void scheduleCallback(long delayedValue, TimerCallback timerCallback) {
        pendingTask = c.a.h.a(Long.valueOf(delayedValue)).a(delayedValue, TimeUnit.MILLISECONDS).b(c.a.g.b_2.b()).a(c.a.a.b.b_2.a()).a(new DelayedCallbackConsumer(timerCallback));
    }

    public interface TimerCallback {
        void accept(long var1);
    }
}
