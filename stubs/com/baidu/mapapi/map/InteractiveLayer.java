// Stand-in for the Baidu map SDK's interactive layer (library not served): a layer the host makes
// active; the maker of a layer answers its hit test.
package com.baidu.mapapi.map;

public abstract class InteractiveLayer {
    MapOverlayHost host;

    public abstract OverlayHitResult hitTest(int x, int y, int level);

    void detach() {
    }

    void release() {
    }
}
