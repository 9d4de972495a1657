// Stand-in for the Baidu map SDK's obfuscated coordinate utility (library not served). Written from
// the published WGS-84 -> GCJ-02 (Krasovsky 1940) and GCJ-02 -> BD-09 formulas; Mercator is MapProjection's.
//   a(lng, lat, mode): "wgs84" or "gcj02" source -> BD-09 Mercator point (null for another mode)
//   f(point): Mercator point -> LatLng;  p/q(latLng): LatLng -> Mercator point
//   a(p1, p2): great-circle (haversine) distance in metres between two Mercator points
package com.baidu.mapapi.model;

import com.baidu.mapapi.model.a.c_2;
import com.baidu.mapapi.model.projection.MercatorPoint;

public class a_2 {
    private static final double KRASOVSKY_A = 6378245.0;
    private static final double KRASOVSKY_EE = 0.00669342162296594323;
    private static final double BD_X_PI = Math.PI * 3000.0 / 180.0;
    private static final double EARTH_MEAN_RADIUS = 6371008.8;

    /**
     * The point comes from spherical Mercator, not the SDK's own Mercator, so it differs from what
     * the SDK returns.
     */
    public static c_2 a(float longitude, float latitude, String mode) {
        double[] ll = {latitude, longitude};
        if ("wgs84".equals(mode)) {
            ll = wgs84ToGcj02(ll[0], ll[1]);
        } else if (!"gcj02".equals(mode)) {
            return null;
        }
        ll = gcj02ToBd09(ll[0], ll[1]);
        return q(new LatLng(ll[0], ll[1]));
    }

    public static LatLng f(com.baidu.mapapi.model.a.a_2 point) {
        return MapProjection.fromMercator(point.getX(), point.getY());
    }

    public static c_2 q(LatLng latLng) {
        MercatorPoint m = MapProjection.toMercator(latLng);
        return new c_2(m.getX(), m.getY());
    }

    public static com.baidu.mapapi.model.a.a_2 p(LatLng latLng) {
        MercatorPoint m = MapProjection.toMercator(latLng);
        return new com.baidu.mapapi.model.a.a_2(m.getY(), m.getX());
    }

    public static double a(c_2 first, c_2 second) {
        LatLng p1 = MapProjection.fromMercator(first.getX(), first.getY());
        LatLng p2 = MapProjection.fromMercator(second.getX(), second.getY());
        double dLat = Math.toRadians(p2.latitude - p1.latitude);
        double dLng = Math.toRadians(p2.longitude - p1.longitude);
        double h = Math.sin(dLat / 2) * Math.sin(dLat / 2) + Math.cos(Math.toRadians(p1.latitude))
                * Math.cos(Math.toRadians(p2.latitude)) * Math.sin(dLng / 2) * Math.sin(dLng / 2);
        return 2 * EARTH_MEAN_RADIUS * Math.asin(Math.min(1, Math.sqrt(h)));
    }

    // GCJ-02 is only defined inside China; outside it equals WGS-84.
    private static double[] wgs84ToGcj02(double lat, double lng) {
        if (lng < 72.004 || lng > 137.8347 || lat < 0.8293 || lat > 55.8271) {
            return new double[] {lat, lng};
        }
        double x = lng - 105.0, y = lat - 35.0;
        double dLat = -100.0 + 2.0 * x + 3.0 * y + 0.2 * y * y + 0.1 * x * y + 0.2 * Math.sqrt(Math.abs(x))
                + ripple(x) + (20.0 * Math.sin(y * Math.PI) + 40.0 * Math.sin(y / 3.0 * Math.PI)) * 2.0 / 3.0
                + (160.0 * Math.sin(y / 12.0 * Math.PI) + 320.0 * Math.sin(y * Math.PI / 30.0)) * 2.0 / 3.0;
        double dLng = 300.0 + x + 2.0 * y + 0.1 * x * x + 0.1 * x * y + 0.1 * Math.sqrt(Math.abs(x))
                + ripple(x) + (20.0 * Math.sin(x * Math.PI) + 40.0 * Math.sin(x / 3.0 * Math.PI)) * 2.0 / 3.0
                + (150.0 * Math.sin(x / 12.0 * Math.PI) + 300.0 * Math.sin(x / 30.0 * Math.PI)) * 2.0 / 3.0;
        double radLat = Math.toRadians(lat);
        double magic = 1 - KRASOVSKY_EE * Math.sin(radLat) * Math.sin(radLat);
        double sqrtMagic = Math.sqrt(magic);
        dLat = (dLat * 180.0) / ((KRASOVSKY_A * (1 - KRASOVSKY_EE)) / (magic * sqrtMagic) * Math.PI);
        dLng = (dLng * 180.0) / (KRASOVSKY_A / sqrtMagic * Math.cos(radLat) * Math.PI);
        return new double[] {lat + dLat, lng + dLng};
    }

    private static double ripple(double x) {
        return (20.0 * Math.sin(6.0 * x * Math.PI) + 20.0 * Math.sin(2.0 * x * Math.PI)) * 2.0 / 3.0;
    }

    private static double[] gcj02ToBd09(double lat, double lng) {
        double z = Math.sqrt(lng * lng + lat * lat) + 0.00002 * Math.sin(lat * BD_X_PI);
        double theta = Math.atan2(lat, lng) + 0.000003 * Math.cos(lng * BD_X_PI);
        return new double[] {z * Math.sin(theta) + 0.006, z * Math.cos(theta) + 0.0065};
    }
}
