// Stand-in for the Baidu map SDK's BaiduMapOptions (library not served): the map's start status, read
// from a Parcel in the order MapStatus reads it.
package com.baidu.mapapi.map;

import android.os.Parcel;

public class BaiduMapOptions {
    MapStatus mapStatus;

    BaiduMapOptions(Parcel parcel) {
        mapStatus = new MapStatus(parcel);
    }
}
