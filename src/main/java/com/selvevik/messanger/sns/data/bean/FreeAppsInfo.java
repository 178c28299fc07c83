/*
 * Holds one FREE_APPS_INFO entry: an app name, a logo id and a login link. An ad object and a flag
 * sit beside them in memory only, and neither is stored nor parcelled. FreeAppsInfoDao reads and
 * writes the id and the three stored fields. writeToParcel and the Parcel constructor move id,
 * name, logo id and link through a Parcel in one fixed order, and FreeAppsInfoCreator rebuilds
 * instances from it.
 */
package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.message.ads.base.AdBase;

public class FreeAppsInfo implements Parcelable {
    private Long id;

    private String appName;

    /**
     * This is saved in a NOT NULL integer column, so 0 is stored as a real value.
     */
    private int logoId;

    private String loginLink;

    private AdBase adInfo;

    private int flag;

    public void setId(Long id) {
        this.id = id;
    }

    public Long getId() {
        return id;
    }

    public String getLoginLink() {
        return loginLink;
    }

    public int getLogoId() {
        return logoId;
    }

    public String getAppName() {
        return appName;
    }

    public int getFlag() {
        return flag;
    }

    @Override
    public String toString() {
        return "FreeAppsInfo{" +
                "id='" + id + '\'' +
                ", mAppName=" + appName +
                ", mAppLogoId='" + logoId + '\'' +
                ", mAppLoginLink=" + loginLink +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue keeps a null id. The order of these four writes must match the Parcel
        // constructor.
        dest.writeValue(this.id);
        dest.writeString(this.appName);
        dest.writeInt(this.logoId);
        dest.writeString(this.loginLink);
    }

    public AdBase getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdBase adInfo) {
        this.adInfo = adInfo;
    }

    public FreeAppsInfo() {
    }

    FreeAppsInfo(Parcel in) {
        // The fields are read back in write order: id, name, logo id, link.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.appName = in.readString();
        this.logoId = in.readInt();
        this.loginLink = in.readString();
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    public void setLogoId(int logoId) {
        this.logoId = logoId;
    }

    public void setLoginLink(String loginLink) {
        this.loginLink = loginLink;
    }

    /**
     * FreeAppsInfoDao.readEntity uses this constructor, and adInfo and flag keep their defaults,
     * null and 0.
     */
    public FreeAppsInfo(Long id, String appName, int logoId, String loginLink) {
        this.id = id;
        this.appName = appName;
        this.logoId = logoId;
        this.loginLink = loginLink;
    }

    public static final Creator CREATOR = new FreeAppsInfoCreator();
}
