// Stand-in for the Baidu map SDK's district search result (library not served), read from a Parcel:
// city name, city code, centre latitude and longitude.
package com.baidu.mapapi.search.district;

import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;

public class DistrictResult {
    public final String cityName;
    public final int cityCode;
    public final LatLng center;

    DistrictResult(Parcel parcel) {
        cityName = parcel.readString();
        cityCode = parcel.readInt();
        center = new LatLng(parcel.readDouble(), parcel.readDouble());
    }
}
