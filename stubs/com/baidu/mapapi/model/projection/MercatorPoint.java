// Stand-in for the Baidu map SDK's Mercator point (library not served): x/y in spherical Mercator metres.
package com.baidu.mapapi.model.projection;

public class MercatorPoint {
    private final double x;
    private final double y;

    public MercatorPoint(double x, double y) {
        this.x = x;
        this.y = y;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }
}
