/*
 * Pairs an ad network type with its unit id; buildAd fills an empty instance through the setters
 * and may leave the type null, while the loaders use the two-argument constructor.
 */
package com.message.ads.mediation;

import com.message.ads.AdType;

import java.io.Serializable;

public class AdEntry implements Serializable {
    private AdType type;
    private String adId;

    public AdEntry(AdType type, String adId) {
        this.type = type;
        this.adId = adId;
    }

    public void setType(AdType type) {
        this.type = type;
    }

    public AdType getType() {
        return type;
    }

    public String getAdId() {
        return adId;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public AdEntry() {}
}
