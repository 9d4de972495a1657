// Stand-in for the Baidu map SDK's arc overlay (library not served): the arc's settings
// (visible, zIndex and extra info are Overlay's).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class ArcOverlayData extends Overlay {
    int color;
    int width;
    LatLng startPoint;
    LatLng middlePoint;
    LatLng endPoint;
}
