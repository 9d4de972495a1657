// Stand-in for the Baidu map SDK's Circle overlay (library not served): b fill color, bsn center,
// c radius, bso stroke.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Circle extends Overlay {
    int b;
    LatLng bsn;
    int c;
    Stroke bso;
}
