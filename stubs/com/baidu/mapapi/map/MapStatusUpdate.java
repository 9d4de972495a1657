// Stand-in for the Baidu map SDK's MapStatusUpdate (library not served): a new status, or bounds to
// centre on (their Mercator middle).
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLngBounds;
import com.baidu.mapapi.model.MapProjection;
import com.baidu.mapapi.model.projection.MercatorPoint;
import com.baidu.platform.comapi.map.MapController;

public final class MapStatusUpdate {
    private final MapStatus status;
    private final LatLngBounds bounds;

    MapStatusUpdate(MapStatus status, LatLngBounds bounds) {
        this.status = status;
        this.bounds = bounds;
    }

    MapStatus resolve(MapController controller, MapStatus current) {
        if (status != null) {
            return status;
        }
        MercatorPoint ne = MapProjection.toMercator(bounds.northeast);
        MercatorPoint sw = MapProjection.toMercator(bounds.southwest);
        return new MapStatus.Builder().target(MapProjection.fromMercator((ne.getX() + sw.getX()) / 2,
                (ne.getY() + sw.getY()) / 2)).build();
    }
}
