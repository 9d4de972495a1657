// Stand-in for the Baidu map SDK's Marker overlay (library not served): what MarkerOptions set.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

import java.util.List;

public class Marker extends Overlay {
    LatLng position;
    BitmapDescriptor icon;
    List<BitmapDescriptor> icons;
    int yOffset;
    boolean perspective;

    public LatLng getPosition() {
        return position;
    }
}
