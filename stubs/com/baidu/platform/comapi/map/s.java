// Stand-in for the Baidu map SDK's obfuscated gesture settings (library not served), kept as given:
// q/dz scroll, v/dx zoom, Hl/dA rotate, Hm/dy overlook, w/h compass.
package com.baidu.platform.comapi.map;

public class s {
    private boolean scroll = true;
    private boolean zoom = true;
    private boolean rotate = true;
    private boolean overlook = true;
    private boolean compass = true;

    public boolean q() {
        return scroll;
    }

    public void dz(boolean enabled) {
        scroll = enabled;
    }

    public boolean v() {
        return zoom;
    }

    public void dx(boolean enabled) {
        zoom = enabled;
    }

    public boolean Hl() {
        return rotate;
    }

    public void dA(boolean enabled) {
        rotate = enabled;
    }

    public boolean Hm() {
        return overlook;
    }

    public void dy(boolean enabled) {
        overlook = enabled;
    }

    public boolean w() {
        return compass;
    }

    public void h(boolean enabled) {
        compass = enabled;
    }
}
