/*
 * Holds one ADD_APP_INFO row: a row id, a package name and an app name. AddAppInfoDao builds
 * instances from the database through the three-argument constructor. To pass through an Android
 * Parcel, writeToParcel writes the two names and the package-private Parcel constructor reads them
 * back in the same order. AddAppInfoCreator calls that constructor.
 */
package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

public class AddAppInfo implements Parcelable {

    private Long id;

    private String pkgName;

    private String appName;

    public Long getId() {
        return this.id;
    }

    public String getAppName() {
        return this.appName;
    }

    public String getPkgName() {
        return this.pkgName;
    }

    @Override
    public String toString() {
        return "AppInfo{" +
                "mPkgName=" + pkgName +
                ", mAppName='" + appName + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order must match the reads in the Parcel constructor: package name first, then
        // app name.
        dest.writeString(this.pkgName);
        dest.writeString(this.appName);
    }

    public AddAppInfo() {
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setAppName(String appName) {
        this.appName = appName;
    }

    /**
     * This is reached through AddAppInfoCreator, and id is left null here.
     */
    AddAppInfo(Parcel in) {
        this.pkgName = in.readString();
        this.appName = in.readString();
    }

    /**
     * AddAppInfoDao.readEntity uses this constructor to build an entity from one cursor row.
     */
    public AddAppInfo(Long id, String pkgName, String appName) {
        this.id = id;
        this.pkgName = pkgName;
        this.appName = appName;
    }

    /**
     * Android looks up this exact static field name when it unparcels the class.
     */
    public static final Creator CREATOR = new AddAppInfoCreator();
}
