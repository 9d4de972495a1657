// Stand-in for the Baidu map SDK's info window (library not served): a view or an icon shown at a
// position, lifted by yOffset pixels.
package com.baidu.mapapi.map;

import android.view.View;

import com.baidu.mapapi.model.LatLng;

public class Popup {
    View view;
    BitmapDescriptor icon;
    LatLng position;
    int yOffset;

    public Popup(View view, LatLng position, int yOffset) {
        this.view = view;
        this.position = position;
        this.yOffset = yOffset;
    }

    public Popup(BitmapDescriptor icon, LatLng position, int yOffset) {
        this.icon = icon;
        this.position = position;
        this.yOffset = yOffset;
    }
}
