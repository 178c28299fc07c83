/*
 * Describes one tracked app: package name, last time, count, status and a checked flag, which
 * AppInfoDao stores in APP_INFO. It also holds a type and an ad object that live only in memory.
 * The parcel carries id, package name, last time, count and status. equals matches two entries
 * only by their ad object and type. compareTo orders by count, highest first, and treats any
 * type-1 entry as equal in order to everything.
 */
package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import com.message.ads.base.AdBase;

public class AppInfo implements Parcelable, Comparable<AppInfo> {

    private Long id;

    private String pkgName;

    private long lastTime;

    private int count;

    private int status;

    private boolean checked;

    private int type;

    /**
     * Neither the table nor the parcel stores this field, yet equals depends on it.
     */
    private AdBase adInfo;

    public void setId(Long id) {
        this.id = id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getType() {
        return type;
    }

    public int getCount() {
        return count;
    }

    public long getLastTime() {
        return lastTime;
    }

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }

    public void setLastTime(long lastTime) {
        this.lastTime = lastTime;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void setPkgName(String pkgName) {
        this.pkgName = pkgName;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStatus() {
        return status;
    }

    public String getPkgName() {
        return pkgName;
    }

    @NonNull
    @Override
    public String toString() {
        return "AppInfo{" +
                "id='" + id + '\'' +
                ", mAppName=" + pkgName +
                ", mLastTime='" + lastTime + '\'' +
                ", mCount='" + count + '\'' +
                ", mStatus='" + status + '\'' +
                ", isCheck='" + checked + '\'' +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeValue accepts a null id. The Parcel constructor must read the fields in this same
        // order.
        dest.writeValue(this.id);
        dest.writeString(this.pkgName);
        dest.writeLong(this.lastTime);
        dest.writeInt(this.count);
        dest.writeInt(this.status);
    }

    public AdBase getAdInfo() {
        return adInfo;
    }

    public void setAdInfo(AdBase adInfo) {
        this.adInfo = adInfo;
    }

    public AppInfo() {
    }

    AppInfo(Parcel in) {
        // Long's class loader is enough for readValue to restore either a boxed Long or null.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.pkgName = in.readString();
        this.lastTime = in.readLong();
        this.count = in.readInt();
        this.status = in.readInt();
    }

    public AppInfo(Long id, String pkgName, long lastTime, int count, int status,
                   boolean checked) {
        this.id = id;
        this.pkgName = pkgName;
        this.lastTime = lastTime;
        this.count = count;
        this.status = status;
        this.checked = checked;
    }

    public Long getId() {
        return this.id;
    }

    public static final Creator CREATOR = new AppInfoCreator();

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // The exact class check means a subclass instance never equals an AppInfo.
        if (o == null || AppInfo.class != o.getClass()) {
            return false;
        }

        AppInfo that = (AppInfo) o;
        // If either side has no ad object the result is false, so without an ad only the same
        // instance matches, even when every stored field is equal.
        return adInfo != null && that.adInfo != null && adInfo.equals(that.adInfo)
                && this.type == that.type;
    }

    @Override
    public int compareTo(@NonNull AppInfo o) {
        // This returns 0 when either side has type 1 and o.count minus this.count otherwise. For
        // example, with this.count 3 and o.count 5 the result is 2, so this entry sorts after o
        // and higher counts come first.
        return o.getType() == 1 || getType() == 1 ? 0 : o.getCount() - getCount();
    }
}
