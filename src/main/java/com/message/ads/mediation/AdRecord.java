/*
 * JSON form that saveAds writes to preferences under a config key and loadAds reads back; adEnum
 * holds the source code, and adId holds the id or a comma list.
 */
package com.message.ads.mediation;

import java.io.Serializable;

public class AdRecord implements Serializable {
    private String adId;
    private int adEnum;

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public int getAdEnum() {return adEnum;}

    public void setAdEnum(int adEnum) {this.adEnum = adEnum;}
}
