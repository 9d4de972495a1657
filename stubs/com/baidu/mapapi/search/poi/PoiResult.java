// Stand-in for the Baidu map SDK's POI search result (library not served), read from a Parcel:
// total count, then the number of POIs and for each uid, name, address, city, latitude, longitude.
package com.baidu.mapapi.search.poi;

import android.os.Parcel;

import com.baidu.mapapi.model.LatLng;

import java.util.ArrayList;
import java.util.List;

public class PoiResult {
    public final int totalPoiNum;
    public final List<PoiResultItem> pois = new ArrayList<>();

    PoiResult(Parcel parcel) {
        totalPoiNum = parcel.readInt();
        for (int n = parcel.readInt(); n > 0; n--) {
            pois.add(readItem(parcel));
        }
    }

    static PoiResultItem readItem(Parcel parcel) {
        PoiResultItem item = new PoiResultItem();
        item.uid = parcel.readString();
        item.name = parcel.readString();
        item.address = parcel.readString();
        item.city = parcel.readString();
        item.location = new LatLng(parcel.readDouble(), parcel.readDouble());
        return item;
    }
}
