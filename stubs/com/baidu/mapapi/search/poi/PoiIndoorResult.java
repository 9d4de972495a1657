// Stand-in for the Baidu map SDK's indoor POI search result (library not served): read like PoiResult.
package com.baidu.mapapi.search.poi;

import android.os.Parcel;

public class PoiIndoorResult extends PoiResult {
    PoiIndoorResult(Parcel parcel) {
        super(parcel);
    }
}
