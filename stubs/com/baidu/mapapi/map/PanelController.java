// Stand-in for the Baidu map SDK's panel controller (library not served): holds the panel listener.
package com.baidu.mapapi.map;

public class PanelController {
    Listener listener;

    public PanelController(Listener listener) {
        this.listener = listener;
    }

    public interface Listener {
        void onDismiss();

        void onShow();
    }
}
