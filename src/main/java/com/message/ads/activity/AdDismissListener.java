package com.message.ads.activity;

/**
 * Told when a full-screen ad activity closes.
 */
public interface AdDismissListener {
    void onClose();
}
