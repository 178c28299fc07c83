/*
 * Invoked by MoPubInitListener when MoPub initialization finishes. The other networks do not
 * report through it.
 */
package com.message.ads;

public interface InitCallback {
    void onComplete();
}
