/*
 * Parcelable factory for FreeAppsInfo: createFromParcel hands the parcel to the package-private
 * constructor, and newArray allocates an empty typed array.
 */
package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class FreeAppsInfoCreator implements Parcelable.Creator<FreeAppsInfo> {
    @Override
    public FreeAppsInfo createFromParcel(Parcel source) {
        return new FreeAppsInfo(source);
    }

    @Override
    public FreeAppsInfo[] newArray(int size) {
        return new FreeAppsInfo[size];
    }
}
