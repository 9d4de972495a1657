// Stand-in for the Baidu map SDK's Dot overlay (library not served): color, center, radius.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Dot extends Overlay {
    int color;
    LatLng center;
    int radius;
}
