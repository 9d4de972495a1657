// Stand-in for the Baidu map SDK's texture map surface (library not served): owns a MapController and
// keeps the capture area it is given; nothing is drawn or captured.
package com.baidu.platform.comapi.map;

import android.graphics.Rect;

public class TextureMapEngine {
    private final MapController controller = new MapController();
    public Rect captureArea;

    public MapController getController() {
        return controller;
    }

    public void requestCapture(String tag, Rect area) {
        captureArea = area;
    }
}
