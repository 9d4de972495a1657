// Stand-in for the Baidu map SDK's overlay item layer (library not served): the maker of an item
// answers its hit test.
package com.baidu.mapapi.map;

public abstract class OverlayItem {
    MapOverlayHost host;

    public abstract OverlayHitResult hitTest(int x, int y, int level);

    void detach() {
    }
}
