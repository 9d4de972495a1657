// Stand-in for the Baidu map SDK's overlay item options (library not served): the layer config for
// the engine and the item it creates.
package com.baidu.mapapi.map;

import android.os.Bundle;

public class OverlayItemOptions {
    private final OverlayItem item;
    private final Bundle layerConfig;

    public OverlayItemOptions(OverlayItem item, Bundle layerConfig) {
        this.item = item;
        this.layerConfig = layerConfig;
    }

    Bundle getLayerConfig() {
        return layerConfig;
    }

    OverlayItem createItem(MapOverlayHost host) {
        item.host = host;
        return item;
    }
}
