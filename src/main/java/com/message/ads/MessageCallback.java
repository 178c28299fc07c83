/*
 * Receives the strings passed to MessageDispatcher.dispatch, once it is set as
 * AdSdkInitializer.messageCallback.
 */
package com.message.ads;

public interface MessageCallback {
    void onMessage(String msg);
}
