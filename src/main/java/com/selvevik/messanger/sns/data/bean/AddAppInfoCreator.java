/*
 * Parcelable factory for AddAppInfo: createFromParcel hands the parcel to the package-private
 * constructor, and newArray allocates an empty typed array.
 */
package com.selvevik.messanger.sns.data.bean;

import android.os.Parcel;
import android.os.Parcelable;

final class AddAppInfoCreator implements Parcelable.Creator<AddAppInfo> {

    @Override
    public AddAppInfo createFromParcel(Parcel source) {
        return new AddAppInfo(source);
    }

    @Override
    public AddAppInfo[] newArray(int size) {
        return new AddAppInfo[size];
    }
}
