package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Rebuilds through AppInfo's Parcel constructor, so checked, type and adInfo stay at their defaults.
 */
final class AppInfoCreator implements Parcelable.Creator<AppInfo> {
    @Override
    public AppInfo createFromParcel(Parcel source) {
        return new AppInfo(source);
    }

    @Override
    public AppInfo[] newArray(int size) {
        return new AppInfo[size];
    }
}
