/*
 * No-op AdBase that AdFactory returns for an unmatched type. isReady always reports false, and
 * every other method does nothing.
 */
package com.message.ads;

import android.view.ViewGroup;

import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

public class EmptyAd extends AdBase {
    @Override
    public boolean isReady() {
        return false;
    }

    @Override
    public void show(ViewGroup container) {

    }

    @Override
    public void destroy() {

    }

    @Override
    public void setListener(AdListener2 listener) {

    }

    @Override
    public void load(AdLayoutConfig layoutConfig) {

    }

    @Override
    public void preload() {

    }
}
