// Stand-in for the Baidu map SDK's obfuscated GeoPoint (library not served): a Mercator point built
// (y, x).
package com.baidu.mapapi.model.a;

public class a_2 {
    private final double y;
    private final double x;

    public a_2(double y, double x) {
        this.y = y;
        this.x = x;
    }

    public double getY() {
        return y;
    }

    public double getX() {
        return x;
    }
}
