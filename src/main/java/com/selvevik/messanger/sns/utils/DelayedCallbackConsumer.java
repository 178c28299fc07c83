package com.selvevik.messanger.sns.utils;

/**
 * Runs the timer callback with the emitted value and then disposes of the shared pending timer
 * while that is still its own.
 */
final class DelayedCallbackConsumer implements io.reactivex.functions.Consumer<Long> {
    final DelayedTimer.TimerCallback callback;
    io.reactivex.disposables.Disposable task;

    DelayedCallbackConsumer(DelayedTimer.TimerCallback callback) {
        this.callback = callback;
    }

    public void accept(Long value) throws Exception {
        this.callback.accept(value);
        // Clears the static task so a finished timer leaves nothing active behind; a later timer
        // that took its place keeps running.
        if (DelayedTimer.pendingTask == task) DelayedTimer.cancelTimer();
    }
}
