// Stand-in for the Baidu map SDK's POI detail result (library not served), read from a Parcel: one POI
// (uid, name, address, city, latitude, longitude) and its phone number.
package com.baidu.mapapi.search.poi;

import android.os.Parcel;

public class PoiDetailResult {
    public final PoiResultItem poi;

    PoiDetailResult(Parcel parcel) {
        poi = PoiResult.readItem(parcel);
        poi.phoneNumber = parcel.readString();
    }
}
