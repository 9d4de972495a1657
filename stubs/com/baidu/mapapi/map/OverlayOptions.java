// Stand-in for the Baidu map SDK's OverlayOptions (library not served): options build their overlay.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay toOverlay();
}
