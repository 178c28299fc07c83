/*
 * Callback that WeakHandler passes each message to.
 */
package com.selvevik.messanger.sns.utils;

import android.os.Message;

public interface MessageListener {
    void onMessage(Message message);
}
