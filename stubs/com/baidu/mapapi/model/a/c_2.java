// Stand-in for the Baidu map SDK's obfuscated Point (library not served): a Mercator point built
// (x, y).
package com.baidu.mapapi.model.a;

public class c_2 {
    private final double x;
    private final double y;

    public c_2(double x, double y) {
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
