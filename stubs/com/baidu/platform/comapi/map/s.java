// Stand-in for the Baidu map SDK's obfuscated gesture settings (library not served): scroll,
// zoom, rotate, overlook and compass flags.
package com.baidu.platform.comapi.map;

public class s {
    private boolean scroll = true;
    private boolean zoom = true;
    private boolean rotate = true;
    private boolean overlook = true;
    private boolean compass = true;

    public boolean isScrollEnabled() {
        return scroll;
    }

    public void setScrollEnabled(boolean enabled) {
        scroll = enabled;
    }

    public boolean isZoomEnabled() {
        return zoom;
    }

    public void setZoomEnabled(boolean enabled) {
        zoom = enabled;
    }

    public boolean isRotateEnabled() {
        return rotate;
    }

    public void setRotateEnabled(boolean enabled) {
        rotate = enabled;
    }

    public boolean isOverlookEnabled() {
        return overlook;
    }

    public void setOverlookEnabled(boolean enabled) {
        overlook = enabled;
    }

    public boolean isCompassEnabled() {
        return compass;
    }

    public void setCompassEnabled(boolean enabled) {
        compass = enabled;
    }
}
