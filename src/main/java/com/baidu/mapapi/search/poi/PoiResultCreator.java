/*
 * Turns a Parcel back into a PoiResult for Android parceling; createFromParcel and newArray
 * satisfy the raw Creator interface by forwarding to the typed methods below.
 */
package com.baidu.mapapi.search.poi;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Title: PoiResultCreator</p>
 * <p>Description: poi 检索结果对象 Creator</p>
 */
final class PoiResultCreator implements Parcelable.Creator{
    public PoiResultCreator() {
    }

    public PoiResult createPoiResult(Parcel e) {
        PoiResult result = new PoiResult(e);
        return result;
    }

    /**
     * Returns an array of the requested size filled with nulls.
     */
    public PoiResult[] newPoiResultArray(int size) {
        return new PoiResult[size];
    }

    public Object createFromParcel(Parcel e) {
        return this.createPoiResult(e);
    }

    public Object[] newArray(int size) {
        return this.newPoiResultArray(size);
    }
}
