/*
 * Rebuilds DistrictResult objects from an Android Parcel. The raw Creator callbacks forward to
 * typed helpers, so callers of createFromParcel receive an Object that they must cast.
 */
package com.baidu.mapapi.search.district;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * <p>Title: DistrictResultCreator</p>
 * <p>Description: 行政区划分支检索结果对象 Creator</p>
 */
final class DistrictResultCreator implements Parcelable.Creator{
    
    public DistrictResult createDistrictResult(Parcel e) {
    	DistrictResult result = new DistrictResult(e);
        return result;
    }

    public DistrictResult[] newDistrictResultArray(int size) {
        // Every slot in the new array starts as null.
        return new DistrictResult[size];
    }

    public Object createFromParcel(Parcel e) {
        return this.createDistrictResult(e);
    }

    public Object[] newArray(int size) {
        return this.newDistrictResultArray(size);
    }
}
