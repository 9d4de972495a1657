package com.baidu.mapapi.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.baidu.mapapi.model.LatLng;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;

// Reference values: geodesic distances on WGS-84 (GeographicLib) and BD-09 conversions (gcoord).
public class GeoUtilsTest {
    private static final LatLng BEIJING = new LatLng(39.9042, 116.4074);
    private static final LatLng SHANGHAI = new LatLng(31.2304, 121.4737);

    @Test
    public void distanceBetweenCitiesMatchesGeodesicWithinHalfPercent() {
        // The tolerance is 0.5% of the reference, about 5.3 km here.
        assertEquals(1065846.5, DistanceCalc.distance(BEIJING, SHANGHAI), 1065846.5 * 0.005);
        assertEquals(343923.1, DistanceCalc.distance(new LatLng(51.5074, -0.1278), new LatLng(48.8566, 2.3522)), 343923.1 * 0.005);
        // A null point gives -1, not an exception.
        assertEquals(-1d, DistanceCalc.distance(BEIJING, null), 0);
    }

    @Test
    public void areaOfOneDegreeCellAtEquator() {
        // Geodesic sides 110574.4 m x 111302.6 m.
        assertEquals(1.23072e10, AreaCalc.area(new LatLng(1, 1), new LatLng(0, 0)), 1.23072e10 * 0.01);
        // Two corners on the same longitude make a cell of zero width, so the area is 0.
        assertEquals(0d, AreaCalc.area(new LatLng(1, 0), new LatLng(0, 0)), 0);
    }

    @Test
    public void convertsGpsAndCommonPointsToBd09() {
        LatLng source = new LatLng(39.9075017, 116.3912757);
        LatLng gps = new CoordinateConverter().setSource(source).getConverted();
        // 2e-5 degrees is about 2 m of latitude.
        assertEquals(39.915246294, gps.latitude, 2e-5);
        assertEquals(116.403889649, gps.longitude, 2e-5);
        LatLng common = new CoordinateConverter().setSource(source).setCoordType(CoordinateConverter.CoordType.COMMON).getConverted();
        assertEquals(39.913812589, common.latitude, 2e-5);
        assertEquals(116.397661011, common.longitude, 2e-5);
        // The type is set before the source, and the order of the setters does not matter.
        LatLng shanghai = new CoordinateConverter().setCoordType(CoordinateConverter.CoordType.GPS).setSource(SHANGHAI).getConverted();
        assertEquals(31.234310594, shanghai.latitude, 2e-5);
        assertEquals(121.484781469, shanghai.longitude, 2e-5);
        // With no source set, getConverted gives null.
        assertNull(new CoordinateConverter().getConverted());
    }

    @Test
    public void polygonContainsPoint() {
        // A square with corners (0, 0) and (2, 2), latitude first.
        List<LatLng> square = Arrays.asList(new LatLng(0, 0), new LatLng(0, 2), new LatLng(2, 2), new LatLng(2, 0));
        assertTrue(PolygonUtil.containsPoint(square, new LatLng(1, 1)));
        // A corner counts as inside, and so does the point (2, 1) on an edge below.
        assertTrue(PolygonUtil.containsPoint(square, new LatLng(2, 2)));
        assertFalse(PolygonUtil.containsPoint(square, new LatLng(1, 3)));
        assertFalse(PolygonUtil.containsPoint(square, new LatLng(-0.5, 1)));
        assertTrue(PolygonUtil.containsPoint(square, new LatLng(2, 1)));
        // the vertex (1, -1) west of the point, at its latitude, is one crossing
        List<LatLng> pointed = Arrays.asList(new LatLng(0, 0), new LatLng(1, -1), new LatLng(2, 0), new LatLng(2, 2), new LatLng(0, 2));
        assertTrue(PolygonUtil.containsPoint(pointed, new LatLng(1, 1)));
        // (1, -2) lies west of the pointed vertex and so outside the polygon.
        assertFalse(PolygonUtil.containsPoint(pointed, new LatLng(1, -2)));
    }

    @Test
    public void withinDistanceOfCenter() {
        LatLng center = new LatLng(39.9, 116.4);
        // 444 m and 1110 m due north.
        assertTrue(PolygonUtil.isWithinDistance(center, 1000, new LatLng(39.904, 116.4)));
        assertFalse(PolygonUtil.isWithinDistance(center, 1000, new LatLng(39.91, 116.4)));
        // Radius 0 contains nothing, not even the center itself.
        assertFalse(PolygonUtil.isWithinDistance(center, 0, center));
    }

    @Test
    public void nearestPointOnPolyline() {
        List<LatLng> line = Arrays.asList(new LatLng(0, 0), new LatLng(0, 2));
        // The foot of the perpendicular from (1, 1) onto the segment along latitude 0 is (0, 1).
        LatLng foot = PolygonUtil.nearestPoint(line, new LatLng(1, 1));
        assertEquals(0, foot.latitude, 1e-9);
        assertEquals(1, foot.longitude, 1e-9);
        // (1, 3) lies beyond the segment's end, so the result is clamped to the endpoint (0, 2).
        LatLng end = PolygonUtil.nearestPoint(line, new LatLng(1, 3));
        assertEquals(0, end.latitude, 1e-9);
        assertEquals(2, end.longitude, 1e-9);
        // A single point makes no segment, so the result is null.
        assertNull(PolygonUtil.nearestPoint(Collections.singletonList(BEIJING), SHANGHAI));
    }
}
