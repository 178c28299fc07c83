/*
 * Runs a callback on the main thread after a delay, keeping the subscription in a static field so
 * it can be cancelled; the number given is both the delay in milliseconds and the value passed, so
 * scheduleCallback(500, cb) calls cb.accept(500) about 500 ms later.
 */
package com.selvevik.messanger.sns.utils;

import java.util.concurrent.TimeUnit;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class DelayedTimer {
    static Disposable pendingTask;

    public DelayedTimer() {
    }

    static void cancelTimer() {
        disposeTimer();
    }

    private static void disposeTimer() {
        if(pendingTask != null && !pendingTask.isDisposed()) {
            pendingTask.dispose();
        }

    }

    public static void scheduleCallback(long delayedValue, TimerCallback timerCallback) {
        DelayedCallbackConsumer consumer = new DelayedCallbackConsumer(timerCallback);
        pendingTask = Observable.just(delayedValue).delay(delayedValue, TimeUnit.MILLISECONDS).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(consumer);
        // Lets the consumer check, when it fires, that the static field still holds its own timer.
        consumer.task = pendingTask;
    }

    public interface TimerCallback {
        void accept(long value);
    }
}
