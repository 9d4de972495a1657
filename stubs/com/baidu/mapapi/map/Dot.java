// Stand-in for the Baidu map SDK's Dot overlay (library not served): b color, bsn center, c radius.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class Dot extends Overlay {
    int b;
    LatLng bsn;
    int c;
}
