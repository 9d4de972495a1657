// Stand-in for the Baidu map SDK's layer manager (library not served): keeps the controller it is given.
package com.baidu.mapapi.map;

import com.baidu.platform.comapi.map.MapController;

public class LayerManager {
    final MapController controller;

    LayerManager(MapController controller) {
        this.controller = controller;
    }
}
