// Stand-in for the Baidu map SDK's map view type (library not served).
package com.baidu.platform.comapi.map;

public enum MapViewType {
    GLSurfaceView, TextureView
}
