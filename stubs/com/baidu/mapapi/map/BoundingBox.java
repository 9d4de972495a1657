// Stand-in for the Baidu map SDK's BoundingBox (library not served): an axis-aligned box; edges count
// as inside.
package com.baidu.mapapi.map;

import android.graphics.Point;

class BoundingBox {
    final double minX;
    final double minY;
    final double maxX;
    final double maxY;
    final double midX;
    final double midY;

    BoundingBox(double minX, double maxX, double minY, double maxY) {
        this.minX = minX;
        this.minY = minY;
        this.maxX = maxX;
        this.maxY = maxY;
        this.midX = (minX + maxX) / 2;
        this.midY = (minY + maxY) / 2;
    }

    boolean containsCoordinates(double x, double y) {
        return minX <= x && x <= maxX && minY <= y && y <= maxY;
    }

    boolean contains(Point point) {
        return containsCoordinates(point.x, point.y);
    }

    boolean containsBox(BoundingBox box) {
        return box.minX >= minX && box.maxX <= maxX && box.minY >= minY && box.maxY <= maxY;
    }

    boolean intersects(BoundingBox box) {
        return box.minX <= maxX && minX <= box.maxX && box.minY <= maxY && minY <= box.maxY;
    }
}
