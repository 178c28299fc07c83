package com.selvevik.messanger.sns.utils.event;

/**
 * Asks a subscribed screen to close; type tells which closing it is.
 */
public class FinishEvent {
    public final int type;

    public FinishEvent(int type) {
        this.type = type;
    }
}
