// Stand-in for the Baidu map SDK's arc overlay (library not served): the arc's settings.
package com.baidu.mapapi.map;

import android.os.Bundle;

import com.baidu.mapapi.model.LatLng;

public class ArcOverlayData extends Overlay {
    boolean visible;
    int zIndex;
    Bundle extraInfo;
    int color;
    int width;
    LatLng startPoint;
    LatLng middlePoint;
    LatLng endPoint;
}
