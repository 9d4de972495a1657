// Stand-in for the Baidu map SDK's engine map state (library not served): zoom level, scale, rotation,
// overlook, centre (Mercator metres) and the screen point the centre is drawn at.
package com.baidu.platform.comapi.map;

import android.graphics.Point;

public class MapState {
    public float level;
    public double metersPerPixel;
    public float rotation;
    public float overlook;
    public double centerX;
    public double centerY;
    public Point targetScreen;

    MapState copy() {
        MapState state = new MapState();
        state.level = level;
        state.metersPerPixel = metersPerPixel;
        state.rotation = rotation;
        state.overlook = overlook;
        state.centerX = centerX;
        state.centerY = centerY;
        state.targetScreen = targetScreen == null ? null : new Point(targetScreen);
        return state;
    }
}
