/*
 * Defines the ad lifecycle with no-op defaults: load or preload, check isReady, show into a host
 * view, set a listener, destroy.
 */
package com.message.ads.base;

import android.view.ViewGroup;

import com.message.ads.AdLayoutConfig;

public class AdBase {
    public void load(AdLayoutConfig config) {
    }

    public boolean isReady() {
        return false;
    }

    public void show(ViewGroup viewGroup) {

    }

    public void setListener(AdListener2 listener) {

    }

    public void destroy() {

    }

    public void preload() {

    }
}
