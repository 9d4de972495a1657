/*
 * Restores PoiIndoorResult objects from a Parcel; the untyped Creator callbacks call typed helpers
 * that construct one result or allocate an empty array.
 */
package com.baidu.mapapi.search.poi;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiIndoorResultCreator implements Parcelable.Creator{
    public PoiIndoorResultCreator() {
    }

    public PoiIndoorResult createPoiIndoorResult(Parcel e) {
        PoiIndoorResult result = new PoiIndoorResult(e);
        return result;
    }

    /**
     * Array elements start null, and the caller fills them.
     */
    public PoiIndoorResult[] newPoiIndoorResultArray(int size) {
        return new PoiIndoorResult[size];
    }

    public Object createFromParcel(Parcel e) {
        return this.createPoiIndoorResult(e);
    }

    public Object[] newArray(int size) {
        return this.newPoiIndoorResultArray(size);
    }
}
