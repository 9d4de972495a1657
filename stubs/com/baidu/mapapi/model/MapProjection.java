// Stand-in for the Baidu map SDK's projection helper (library not served): spherical Mercator
// (EPSG:3857, radius 6378137 m).
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.projection.MercatorPoint;

public class MapProjection {
    static final double RADIUS = 6378137.0;

    /**
     * The SDK's own Mercator uses other formulas, so values differ.
     */
    public static MercatorPoint toMercator(LatLng latLng) {
        double x = Math.toRadians(latLng.longitude) * RADIUS;
        double y = Math.log(Math.tan(Math.PI / 4 + Math.toRadians(latLng.latitude) / 2)) * RADIUS;
        return new MercatorPoint(x, y);
    }

    public static LatLng fromMercator(double x, double y) {
        double lat = Math.toDegrees(2 * Math.atan(Math.exp(y / RADIUS)) - Math.PI / 2);
        return new LatLng(lat, Math.toDegrees(x / RADIUS));
    }

    // Mercator stretches lengths by 1/cos(latitude).
    public static float metersToMapUnits(LatLng latLng, int meters) {
        return (float) (meters / Math.cos(Math.toRadians(latLng.latitude)));
    }
}
