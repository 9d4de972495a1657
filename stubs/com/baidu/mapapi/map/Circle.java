// Stand-in for the Baidu map SDK's Circle overlay (library not served): fill color, center,
// radius, stroke.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    int fillColor;
    LatLng center;
    int radius;
    Stroke stroke;
}
