// Stand-in for the Baidu map SDK's map-state listener of the host (library not served): keeps the host.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.map.MapViewListener;

class MapStateHandler implements MapViewListener {
    final MapOverlayHost host;

    MapStateHandler(MapOverlayHost host) {
        this.host = host;
    }
}
