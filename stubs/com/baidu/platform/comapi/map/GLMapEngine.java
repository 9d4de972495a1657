// Stand-in for the Baidu map SDK's GL map surface (library not served): owns a MapController and
// keeps the capture area and location mode it is given; nothing is drawn or captured.
package com.baidu.platform.comapi.map;

import android.graphics.Rect;

public class GLMapEngine {
    private final MapController controller = new MapController();
    public Rect captureArea;
    public int locationMode;

    public MapController getController() {
        return controller;
    }

    public void requestCapture(String tag, Rect area) {
        captureArea = area;
    }

    public void setLocationMode(int mode) {
        locationMode = mode;
    }
}
