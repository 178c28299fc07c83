/*
 * Gson-mapped entry of an ad configuration list. @SerializedName binds the JSON keys that differ
 * from the field names. Getters expose only the ad id and three network-specific ids.
 */
package com.message.ads.config;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class AdConfig implements Serializable {
    @SerializedName("ad_id")
    private String adId;
    private int percentage;

    @SerializedName("type")
    private String type;

    @SerializedName("FB")
    private String FbId;

    private String mopub;
    @SerializedName("admob_id")
    private String admobId;

    @SerializedName("Tiktok")
    private String Tiktok;

    private int admobp;
    private int fbp;


    public String getAdId() {
        return adId;
    }

    public String getAdmobId() {
        return admobId;
    }

    public String getFbId() {
        return FbId;
    }

    public String getTiktok() {
        return Tiktok;
    }
}
