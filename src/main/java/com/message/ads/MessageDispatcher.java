/*
 * Forwards a message to AdSdkInitializer.messageCallback when one is set. Otherwise the message is
 * dropped without any error.
 */
package com.message.ads;

public class MessageDispatcher {

    public static void dispatch(String message) {
        if (AdSdkInitializer.messageCallback != null) {
            AdSdkInitializer.messageCallback.onMessage(message);
        }
    }

}
