/*
 * Supplies the Parcelable.Creator that reads PoiDetailResult objects back from a Parcel, with
 * createFromParcel and newArray delegating to the typed helpers.
 */
package com.baidu.mapapi.search.poi;

import android.os.Parcel;
import android.os.Parcelable;

final class PoiDetailResultCreator implements Parcelable.Creator{

    public PoiDetailResultCreator() {
    }

    public PoiDetailResult createPoiDetailResult(Parcel e) {
        PoiDetailResult result = new PoiDetailResult(e);
        return result;
    }

    public PoiDetailResult[] newPoiDetailResultArray(int size) {
        return new PoiDetailResult[size];
    }

    /**
     * Because the Creator interface is raw, the typed result is returned as Object.
     */
    public Object createFromParcel(Parcel e) {
        return this.createPoiDetailResult(e);
    }

    public Object[] newArray(int size) {
        return this.newPoiDetailResultArray(size);
    }
}
