/*
 * Wraps an ordered list of ad entries as one AdBase and loads them one at a time, falling back to
 * the next entry on failure. load or preload resets the position to the first entry. loadCurrent
 * creates that child through AdFactory and hooks it to a ForwardingListener, which advances index
 * on failure and relays other events to the listener set here. isReady and show act only on the
 * child currently held.
 */
package com.message.ads.mediation;

import android.content.Context;
import android.view.ViewGroup;

import com.message.ads.AdFactory;
import com.message.ads.AdLayoutConfig;
import com.message.ads.base.AdBase;
import com.message.ads.base.AdListener2;

import java.util.ArrayList;

public class ChainedAd extends AdBase {
    private Context context;
    ArrayList<AdEntry> ads;
    /**
     * Read and advanced by ForwardingListener; once it reaches ads.size() the chain is exhausted
     * and loadCurrent does nothing.
     */
    int index = 0;

    private AdBase currentAd;
    AdListener2 listener;

    private AdListener2 innerListener = new ForwardingListener(this);

    public ChainedAd(Context context, ArrayList<AdEntry> ads) {
        this.context = context;
        this.ads = ads;
    }

    /**
     * With an empty list, or a null entry at the position, nothing is created and no event is
     * sent.
     */
    final void loadCurrent() {
        if (index >= ads.size()) return;
        AdEntry entry = ads.get(index);
        if (entry == null) return;
        // Each attempt destroys the earlier ad before replacing currentAd.
        if (currentAd != null) currentAd.destroy();
        currentAd = AdFactory.createAd(context, entry.getAdId(), entry.getType());
        currentAd.setListener(innerListener);
        if (layoutConfig != null) {
            currentAd.load(layoutConfig);
        } else {
            currentAd.preload();
        }
    }

    /**
     * Set only by load; a later preload keeps it, so children are then loaded with this config
     * rather than preloaded.
     */
    private AdLayoutConfig layoutConfig = null;

    @Override
    public void load(AdLayoutConfig config) {
        this.layoutConfig = config;
        index = 0;
        loadCurrent();
    }

    @Override
    public boolean isReady() {
        return currentAd != null && currentAd.isReady();
    }

    @Override
    public void preload() {
        index = 0;
        loadCurrent();
    }

    @Override
    public void show(ViewGroup parent) {
        if (isReady()) {
            currentAd.show(parent);
        }
    }

    @Override
    public void destroy() {
        if (currentAd != null) {
            currentAd.destroy();
        }
    }

    @Override
    public void setListener(AdListener2 listener) {
        this.listener = listener;
    }
}
