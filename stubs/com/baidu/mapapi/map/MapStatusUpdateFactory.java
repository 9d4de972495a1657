// Stand-in for the Baidu map SDK's MapStatusUpdateFactory (library not served).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;

public final class MapStatusUpdateFactory {
    public static MapStatusUpdate fromStatus(MapStatus status) {
        return new MapStatusUpdate(status, null);
    }

    public static MapStatusUpdate fromBounds(LatLngBounds bounds) {
        return new MapStatusUpdate(null, bounds);
    }
}
