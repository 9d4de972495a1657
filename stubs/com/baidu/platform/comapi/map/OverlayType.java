// Stand-in for the Baidu map SDK's overlay type tag (library not served).
package com.baidu.platform.comapi.map;

public enum OverlayType {
    popup
}
