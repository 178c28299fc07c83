/*
 * An ad that never loads: isReady always returns false and every other method does nothing, so the
 * loaders return it when the resource array is empty or building throws.
 */
package com.message.ads.mediation;

import android.view.ViewGroup;

import com.message.ads.AdLayoutConfig;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class NoOpAd extends AdBase {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void preload() {

    }

    @Override
    public void load(AdLayoutConfig info) {

    }

    @Override
    public void show(ViewGroup parent) {

    }

    @Override
    public void setListener(AdListener2 listener) {

    }

    @Override
    public void destroy() {

    }
}
